package core.paint.android.tablet.common.api;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;

import core.image.loader.ThumbnailResult;

/**
 * A material's file arrived: the item takes its name and the picture is checked by reading its
 * thumbnail. A failed download finishes the item's second step as failed.
 */
public class MaterialFileCallback implements MaterialFileDownloadTask.FileCallback {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public MaterialFileCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onSuccess(ThumbnailResult result) {
        item.setFileName(result.fileName);
        MaterialDownloadService.downloadMaterialThumbnail(service, result, item);
    }

    @Override
    public void onFailure(String errorMessage) {
        MaterialDownloadService.onItemFinished(service, false, null);
    }
}
