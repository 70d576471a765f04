/*
 * Loads the tile material list page by page through its shared static instance. A call is skipped
 * while a request runs; otherwise the next page is requested. On success the tiles are appended to
 * the shared list and the whole list goes to the callback. A failure forwards its message.
 */
package app.loader;

import android.content.Context;

import app.cloud.listener.MaterialListListener;
import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;

import com.brivoro.drive.api.json.materials.tiles.list.response.TilesListResponse;
import com.brivoro.drive.api.json.resources.Tile;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import java.util.ArrayList;
import java.util.List;

/**
 * タイルのローダー
 */
public class TileLoader extends MaterialLoader{

    public static TileLoader INSTANCE = new TileLoader();

    @Override
    public void load(final Context context) {
        // Returning early keeps at most one request in flight for this loader, so a page is not
        // fetched twice at once.
        if(isLoading()) return;

        String url = new StringBuilder()
                .append("/drive-api/v1/materials/").append(MaterialType.TILE.toString()).append("s/")
                .toString();

        final  String json = ApiClient.buildTilesListJson(pageSize,
                true, getPageCount());

        task = new ApiRequestTask<TilesListResponse>(TilesListResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                TilesListResponse data = (TilesListResponse) result;
                // The page is only appended when a callback is set; without one, the same page is
                // requested again on the next load.
                totalCount = data.getBody().getTotalItems().intValue();
                if (callback != null) {
                    if (items == null) {
                        items = new ArrayList<Tile>();
                    }
                    List<Tile> _items = data.getBody().getItems();
                    items.addAll(_items);
                    ((MaterialListListener) callback).onLoaded(items);
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    ((MaterialListListener) callback).onError(message);
                }
            }
        });
        task.execute(context, url, json);
    }
}
