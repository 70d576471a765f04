package core.paint.android.tablet.common.api;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;

import core.image.loader.ThumbnailResult;

import java.io.File;

/**
 * Reads a downloaded material picture at a quarter of its size (the size the material palette
 * shows it at). A file that is no picture is removed and the item counts as failed; otherwise the
 * item is finished and kept.
 */
public class MaterialThumbnailTask extends AsyncTask<Void, Void, Boolean> {

    public final MaterialDownloadService service;
    public final ThumbnailResult result;
    public final MaterialItem item;

    public MaterialThumbnailTask(MaterialDownloadService service, ThumbnailResult result, MaterialItem item) {
        this.service = service;
        this.result = result;
        this.item = item;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        result.thumbnail = BitmapFactory.decodeFile(result.getPath(), options);
        if (result.thumbnail == null) {
            new File(result.getPath()).delete();
            return false;
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean ok) {
        if (ok) {
            MaterialDownloadService.onItemFinished(service, true, item);
        } else {
            MaterialDownloadService.onItemFinished(service, false, null);
        }
    }
}
