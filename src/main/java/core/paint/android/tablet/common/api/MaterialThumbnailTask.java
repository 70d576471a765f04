package core.paint.android.tablet.common.api;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;

import core.image.loader.ThumbnailResult;

/**
 * Reads the size of a downloaded material's picture; the item is finished when it is a picture,
 * and failed otherwise.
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
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.path, options);
        result.width = options.outWidth;
        result.height = options.outHeight;
        return options.outWidth > 0 && options.outHeight > 0;
    }

    @Override
    public void onPostExecute(Boolean isPicture) {
        MaterialDownloadService.onItemFinished(service, isPicture, isPicture ? item : null);
    }
}
