/*
 * Handles the reply to a tile-detail request for one material item. On success it copies the
 * file's dpi onto the item, and copies the title when the item has no label. It then reports the
 * item as finished and starts downloading the file from the URL in the reply. The service and item
 * are fixed at construction.
 */
package app.net.task;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponse;

import org.apache.commons.lang.StringUtils;

public class TilesDownloadCallback implements ApiRequestTask.ResponseCallback {
    public final MaterialDownloadService service;
    public final MaterialItem item;

    public TilesDownloadCallback(MaterialDownloadService service, MaterialItem item) {
        this.service = service;
        this.item = item;
    }


    @Override
    public void onSuccess(Object b) {
        TilesDetailResponse response = (TilesDetailResponse)b;
        // The download URL is read before the item is modified and passed to downloadMaterialFile
        // at the end.
        String	fileUrl = response.getBody().getFile().getUrl().toString();
        item.setDpi(response.getBody().getFile().getDpi());
        // An existing label is kept; the server title is used only when the label is null or
        // empty.
        if (StringUtils.isEmpty(item.getLabel())) {
            item.setLabel(response.getBody().getTitle());
        }
        // The item is reported finished successfully before its file download is started.
        MaterialDownloadService.onItemFinished(service, true, null);

        // ファイルダウンロード開始
        MaterialDownloadService.downloadMaterialFile(service, item, fileUrl);
    }

    @Override
    public void onFailure(String errorMessage) {
        MaterialDownloadService.onItemFinished(service, false, null);
        MaterialDownloadService.onItemFinished(service, false, null);
    }
}
