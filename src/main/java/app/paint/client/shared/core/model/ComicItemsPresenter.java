package app.paint.client.shared.core.model;

import android.content.Context;

import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;
import app.net.task.ComicPublishTask;

import com.brivoro.drive.api.json.comics.items.delete.response.ComicItemsDeleteResponse;
import com.brivoro.drive.api.json.comics.items.list.response.ComicItemsListResponse;
import com.brivoro.drive.api.json.resources.ComicItem;

import java.util.List;

/**
 * The items (pages) of one cloud comic, for its page list: loads them and holds the requests the
 * list starts (a new page, a copy, the order, a page's details, a deletion); each answer reaches the list
 * through {@link #listener}.
 */
public class ComicItemsPresenter {

    /** The page list, or null once it went away. */
    public interface Listener {
        void onItemsLoaded(List<ComicItem> items);

        void onFailure(String message);

        /** A copy of a page was made. */
        void onPublished();
    }

    public Long comicId;
    public Long ownerId;
    public Listener listener;
    /** The application context of the last load, for the requests an answer starts. */
    public Context context;

    public ApiRequestTask listTask;
    public ApiRequestTask createTask;
    public ApiRequestTask reorderTask;
    public ApiRequestTask updateTask;
    public ApiRequestTask deleteTask;
    public ComicPublishTask publishTask;

    /** Requests the comic's items, in their order. */
    public void load(Context context) {
        this.context = context;
        listTask = new ApiRequestTask<>(ComicItemsListResponse.class,
                new ApiRequestTask.ResponseCallback<ComicItemsListResponse>() {
                    @Override
                    public void onSuccess(ComicItemsListResponse response) {
                        if (listener != null) {
                            listener.onItemsLoaded(response.getBody().getItems());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        fail(errorMessage);
                    }
                });
        listTask.execute(context, StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/",
                comicId, "/items/"), "{\"body\":{}}");
    }

    /** Loads the items again after a change (pull to refresh, a page saved or edited). */
    public void refresh(Context context) {
        load(context);
    }

    /** Deletes the item, then loads the items again. */
    public void delete(Context context, Long itemId) {
        deleteTask = new ApiRequestTask<>(ComicItemsDeleteResponse.class,
                new ApiRequestTask.ResponseCallback<ComicItemsDeleteResponse>() {
                    @Override
                    public void onSuccess(ComicItemsDeleteResponse response) {
                        refresh(context);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        fail(errorMessage);
                    }
                });
        deleteTask.execute(context, StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/",
                comicId, "/items/", itemId, "/_delete/"), "{\"body\":{}}");
    }

    public void fail(String message) {
        if (listener != null) {
            listener.onFailure(message);
        }
    }
}
