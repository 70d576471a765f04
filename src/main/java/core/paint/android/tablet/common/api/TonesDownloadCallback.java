package core.paint.android.tablet.common.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponse;

import org.apache.commons.lang.StringUtils;

/** Handles a tone's detail response: it updates the item, then starts the file download. */
public class TonesDownloadCallback implements ApiRequestTask.ResponseCallback<TonesDetailResponse> {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public TonesDownloadCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onSuccess(TonesDetailResponse response) {
        if (StringUtils.isEmpty(item.getLabel())) {
            item.setLabel(response.getBody().getTitle());
        }
        MaterialDownloadService.onItemFinished(service, true, null);
        MaterialDownloadService.downloadMaterialFile(service, item, response.getBody().getFile().getUrl().toString());
    }

    @Override
    public void onFailure(String errorMessage) {
        MaterialDownloadService.onItemFinished(service, false, null);
        MaterialDownloadService.onItemFinished(service, false, null);
    }
}
