/*
 * Fetches the item material list one page at a time through a shared static instance. Each page is
 * appended to the cumulative list, which is then reported to the callback. A call made while an
 * earlier request is still running is ignored.
 */
package app.loader;

import android.content.Context;

import app.cloud.listener.MaterialListListener;
import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;

import com.brivoro.drive.api.json.materials.items.list.response.ItemsListResponse;
import com.brivoro.drive.api.json.resources.MaterialItem;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import java.util.ArrayList;
import java.util.List;

/**
 * アイテムのローダー
 */
public class ItemLoader extends MaterialLoader{

    public static ItemLoader INSTANCE = new ItemLoader();

    @Override
    public void load(final Context context) {
        if(isLoading()) return;

        String url = new StringBuilder()
                .append("/drive-api/v1/materials/").append(MaterialType.ITEM.toString()).append("s/")
                .toString();

        // The page number comes from how many items are already held, so repeated loads move
        // forward one page at a time.
        final  String json = ApiClient.buildItemsListJson(pageSize,
                true, getPageCount());

        task = new ApiRequestTask<ItemsListResponse>(ItemsListResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ItemsListResponse data = (ItemsListResponse) result;
                // The total is recorded even without a callback, but the page is only kept when a
                // callback is set. A page that arrives with no callback is therefore requested
                // again on the next load.
                totalCount = data.getBody().getTotalItems().intValue();
                if (callback != null) {
                    if (items == null) {
                        items = new ArrayList<MaterialItem>();
                    }
                    List<MaterialItem> _items = data.getBody().getItems();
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
