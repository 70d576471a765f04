/*
 * Receives an item material's detail reply and hands its body to onDetail in
 * MaterialDetailCallback.
 */
package core.paint.android.tablet.common.api;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponse;

/**
 * Handles the detail response of a item material.
 */
public class ItemsDownloadCallback extends MaterialDetailCallback {

    public ItemsDownloadCallback(MaterialDownloadService service, MaterialItem item) {
        super(service, item);
    }

    @Override
    public void onSuccess(Object b) {
        // A reply of any other type throws ClassCastException here.
        onDetail(((ItemsDetailResponse) b).getBody());
    }
}
