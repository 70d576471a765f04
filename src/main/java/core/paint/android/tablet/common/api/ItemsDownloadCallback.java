package core.paint.android.tablet.common.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponse;

import org.apache.commons.lang.StringUtils;

/** Handles an item's detail response: it updates the item, then starts the file download. */
public class ItemsDownloadCallback implements ApiRequestTask.ResponseCallback<ItemsDetailResponse> {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public ItemsDownloadCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void onSuccess(ItemsDetailResponse response) {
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
