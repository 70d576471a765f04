/*
 * Receives a tone material's detail reply and passes its body on to the shared onDetail handling.
 */
package core.paint.android.tablet.common.api;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponse;

/**
 * Handles the detail response of a tone material.
 */
public class TonesDownloadCallback extends MaterialDetailCallback {

    public TonesDownloadCallback(MaterialDownloadService service, MaterialItem item) {
        super(service, item);
    }

    @Override
    public void onSuccess(Object b) {
        // The cast expects a tone detail reply; any other reply type throws ClassCastException.
        onDetail(((TonesDetailResponse) b).getBody());
    }
}
