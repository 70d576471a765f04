package app.api.state;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.Font;
import com.brivoro.android.paint.tablet.model.FontListResponse;
import com.brivoro.android.paint.tablet.model.FontListResponseBody;
import com.brivoro.android.paint.tablet.model.FontPreviewImage;

import app.dialog.TextStyleListener;
import app.net.task.ApiRequestTask;

import java.util.List;

/**
 * The text tool's font list and the shared preview image its rows are cut from, fetched once from
 * the text API and kept for the app's life (PaintFragment clears fontList to fetch it again).
 * When a fetch ends, a text tool dialog waiting as the listener gets the fonts.
 */
public class FontPreviewCache {

    /**
     * Waits for the font list; the cache hands the result to the dialog the listener holds.
     */
    public interface TextSelectionListener {
    }

    public static final FontPreviewCache instance = new FontPreviewCache();

    public FontPreviewImage previewImage;
    public List<Font> fontList;
    public TextSelectionListener listener;
    public ApiRequestTask<FontListResponse> task;

    /**
     * Fetches the font list unless a fetch is already running.
     */
    public void loadFonts(Context context) {
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        task = new ApiRequestTask<>(FontListResponse.class,
                new ApiRequestTask.ResponseCallback<FontListResponse>() {
                    @Override
                    public void onSuccess(FontListResponse response) {
                        task = null;
                        FontListResponseBody body = response.getBody();
                        if (body == null) {
                            return;
                        }
                        previewImage = body.getPreviewImage();
                        fontList = body.getItems();
                        if (listener instanceof TextStyleListener) {
                            ((TextStyleListener) listener).owner.populateFonts(previewImage, fontList);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // The dialog keeps the default font it started with.
                        task = null;
                    }
                });
        task.execute(context, "/text-api/v1/fonts/", null);
    }
}
