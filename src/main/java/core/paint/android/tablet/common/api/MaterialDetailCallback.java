package core.paint.android.tablet.common.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.resources.AbstractMaterial;

import org.apache.commons.lang.StringUtils;

/**
 * Handles a material detail response: the item gets its dpi and label (the title when it has
 * none), its first step is finished and its file download starts. A failure finishes both of the
 * item's steps as failed.
 */
public abstract class MaterialDetailCallback implements ApiRequestTask.ResponseCallback {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public MaterialDetailCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }

    public final void onDetail(AbstractMaterial body) {
        String fileUrl = body.getFile().getUrl().toString();
        item.setDpi(body.getFile().getDpi());
        if (StringUtils.isEmpty(item.getLabel())) {
            item.setLabel(body.getTitle());
        }
        MaterialDownloadService.onItemFinished(service, true, null);
        MaterialDownloadService.downloadMaterialFile(service, item, fileUrl);
    }

    @Override
    public void onFailure(String errorMessage) {
        MaterialDownloadService.onItemFinished(service, false, null);
        MaterialDownloadService.onItemFinished(service, false, null);
    }
}
