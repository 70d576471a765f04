package core.paint.android.tablet.common.api;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;

import core.image.loader.ThumbnailResult;

/** A material's file, downloaded: the item takes its name, then its picture is checked. */
public class MaterialFileCallback {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public MaterialFileCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }

    public void onSuccess(String fileName) {
        item.setFileName(fileName);
        ThumbnailResult result = new ThumbnailResult(
                FileUtils.getMaterialDir(service.getApplicationContext()) + "/" + fileName);
        MaterialDownloadService.downloadMaterialThumbnail(service, result, item);
    }

    public void onFailure(String errorMessage) {
        MaterialDownloadService.onItemFinished(service, false, null);
    }
}
