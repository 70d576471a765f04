/*
 * Loads the tone material list page by page through its shared static instance. A call made while
 * a request is running is dropped; otherwise the next page is requested. Each successful page is
 * appended to the cumulative list, which is then handed to the callback. A failure passes its
 * message on.
 */
package app.loader;

import android.content.Context;

import app.cloud.listener.MaterialListListener;
import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;

import com.brivoro.drive.api.json.materials.tones.list.response.TonesListResponse;
import com.brivoro.drive.api.json.resources.Tone;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import java.util.ArrayList;
import java.util.List;

/**
 * トーンのローダー
 */
public class ToneLoader extends MaterialLoader{

    public static ToneLoader INSTANCE = new ToneLoader();

    @Override
    public void load(final Context context) {
        if(isLoading()) return;

        String url = new StringBuilder()
                .append("/drive-api/v1/materials/").append(MaterialType.TONE.toString()).append("s/")
                .toString();

        // The page number follows from the count already loaded, e.g. 700 held tones give page 3.
        final  String json = ApiClient.buildTonesListJson(pageSize,
                true, getPageCount());

        task = new ApiRequestTask<TonesListResponse>(TonesListResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                TonesListResponse data = (TonesListResponse) result;
                // totalCount updates on every success, but tones are only kept when a callback is
                // set.
                totalCount = data.getBody().getTotalItems().intValue();
                if (callback != null) {
                    if (items == null) {
                        items = new ArrayList<Tone>();
                    }
                    List<Tone> _items = data.getBody().getItems();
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
