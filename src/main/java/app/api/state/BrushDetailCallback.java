/*
 * Turns the answer to a cloud brush detail request into exactly one report to the
 * BrushDownloader's listener. The downloader's listener is read at report time, and each report is
 * dropped when it is null. A bitmap brush with a file URL triggers a second download, stored in
 * downloader.task, and is reported only once its image arrives. A failure of either request
 * reaches the listener's onFailure.
 */
package app.api.state;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponse;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;
import com.brivoro.drive.api.json.resources.enums.BrushType;

import app.net.task.ApiRequestTask;
import app.net.task.BitmapDownloadTask;

/**
 * Ends a cloud brush download for the brush dialog: a brush of a kind the app knows is handed to
 * the downloader's listener, with its image first fetched when it has one; a brush of an unknown
 * kind is reported as unsupported.
 */
public class BrushDetailCallback implements ApiRequestTask.ResponseCallback<BrushesDetailResponse> {

    public final BrushDownloader downloader;
    public final Context context;

    public BrushDetailCallback(BrushDownloader downloader, Context context) {
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public void onSuccess(BrushesDetailResponse response) {
        final BrushesDetailResponseBody body = response.getBody();
        // A missing body, default settings or type counts as unsupported, not as a failure. The
        // checks run in this order so that the chained getters never run on null.
        if (body == null || body.getDefaultSettings() == null || body.getDefaultSettings().getType() == null) {
            if (downloader.listener != null) {
                downloader.listener.onUnsupported();
            }
            return;
        }
        BrushType type = body.getDefaultSettings().getType();
        // Only these five bitmap kinds fetch an image; any other type goes straight to onSuccess.
        boolean hasImage = type == BrushType.BITMAP || type == BrushType.BITMAP_PATTERN
                || type == BrushType.BITMAP_SCATTER || type == BrushType.BITMAP_SCATTER_WATER_COLOR
                || type == BrushType.BITMAP_WATER_COLOR;
        // A bitmap kind without a file or URL is still a success, with a null image, so the
        // listener must accept null.
        if (!hasImage || body.getFile() == null || body.getFile().getUrl() == null) {
            if (downloader.listener != null) {
                downloader.listener.onSuccess(body, null);
            }
            return;
        }
        // body is final so this callback can hand it on together with the loaded bitmap.
        downloader.task = new BitmapDownloadTask(new BitmapDownloadTask.BitmapCallback() {
            @Override
            public void onFailure(String message) {
                if (downloader.listener != null) {
                    downloader.listener.onFailure(message);
                }
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (downloader.listener != null) {
                    downloader.listener.onSuccess(body, bitmap);
                }
            }
        }).execute(context, body.getFile().getUrl().toString());
    }

    @Override
    public void onFailure(String errorMessage) {
        if (downloader.listener != null) {
            downloader.listener.onFailure(errorMessage);
        }
    }
}
