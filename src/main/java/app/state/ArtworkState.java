package app.state;

import android.content.Context;

import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponse;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponseBody;
import com.brivoro.drive.api.json.comics.items.list.response.ComicItemsListResponse;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * One cloud comic as the preview shows it: its detail (title, page direction) and its pages in
 * their order, read from the drive API. The listener hears when both are in, or why not.
 */
public class ArtworkState {

    /** What the preview does with the loaded comic. */
    public interface Listener {
        void onLoaded(ArtworkState state);

        void onLoadFailed(String message);
    }

    /** The comic to read. */
    public Long artworkId;

    /** The comic's detail and pages, once loaded (null before). */
    public ComicsDetailResponseBody detail;
    public List<ComicItem> pages;

    public Listener listener;

    /** Reads the comic's detail, then its items; the pages are its items of type page. */
    public void load(final Context context) {
        new ApiRequestTask<>(ComicsDetailResponse.class, new ApiRequestTask.ResponseCallback<ComicsDetailResponse>() {
            @Override
            public void onSuccess(ComicsDetailResponse response) {
                detail = response.getBody();
                loadPages(context);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onLoadFailed(errorMessage);
                }
            }
        }).execute(context, StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/", artworkId, "/"),
                "{\"body\":{}}");
    }

    public void loadPages(Context context) {
        new ApiRequestTask<>(ComicItemsListResponse.class, new ApiRequestTask.ResponseCallback<ComicItemsListResponse>() {
            @Override
            public void onSuccess(ComicItemsListResponse response) {
                List<ComicItem> list = new ArrayList<>();
                for (ComicItem item : response.getBody().getItems()) {
                    if (ComicItemType.PAGE.equals(item.getComicItemType())) {
                        list.add(item);
                    }
                }
                pages = list;
                if (listener != null) {
                    listener.onLoaded(ArtworkState.this);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onLoadFailed(errorMessage);
                }
            }
        }).execute(context, StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/", artworkId, "/items/"),
                "{\"body\":{}}");
    }
}
