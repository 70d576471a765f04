/*
 * Produces a thumbnail bitmap for a drawing file on a background thread through PaintActivity's
 * native methods, then sets it on the file adapter item's image view. Files larger than 15,728,640
 * bytes (15 MiB) use the size and pixels stored in the file's own thumbnail, while smaller files
 * go through the full rendering path. Any exception yields null, and the view then keeps its
 * current image.
 */
package app.net.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

import java.io.File;

public class ThumbnailTask extends AsyncTask<Object, Void, Bitmap> {

    public ThumbnailCallback callback;

    public ThumbnailTask(ThumbnailCallback callback) {
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(Object[] params) {

        Bitmap bitmap = null;
        String path = (String) params[0];

        try {
            File file = new File(path);

            // Before anything is read, the native side is given the file's directory, with a
            // trailing slash, as its temporary folder.
            PaintActivity.nSetTmpFolder(file.getParent() + "/");

            // large files only get the embedded thumbnail
            if (file.length() > 15728640L) {
                int[] sizes = PaintActivity.nGetThumbSizeMDP(file.getPath());

                // The native size query returns width then height, which are used to allocate the
                // ARGB_8888 bitmap that the native call fills.
                bitmap = Bitmap.createBitmap(sizes[0], sizes[1], Bitmap.Config.ARGB_8888);

                PaintActivity.nGetThumbMDP(bitmap);

            } else {
                int[] sizes = PaintActivity.nGetThumbSizeMDPFull(file.getPath());

                bitmap = Bitmap.createBitmap(sizes[0], sizes[1], Bitmap.Config.ARGB_8888);

                PaintActivity.nGetThumbMDPFull(file.getPath(), false, 72, bitmap);
            }

        } catch (Exception e) {
            // Native calls or bitmap allocation can throw; the task then returns null rather than
            // a partly filled bitmap.
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (callback != null) {
            ContentPreviewPagerActivity.FileAdapter.ThumbnailListener listener =
                    (ContentPreviewPagerActivity.FileAdapter.ThumbnailListener) callback;
            if (bitmap != null) {
                listener.imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onCancelled() {
        // Cleared on cancel so that the listener and its view are no longer held.
        callback = null;
        super.onCancelled();
    }

    public interface ThumbnailCallback {
    }
}
