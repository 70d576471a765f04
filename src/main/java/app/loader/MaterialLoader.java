/*
 * Shared paging state for the material loaders: the total count, the page size, the items fetched
 * so far and the request in flight.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask;

import java.util.List;

/**
 * MDRIVEの素材　ローダーの親クラス
 */
public abstract class MaterialLoader {
    /**
     * -1 until a response reports the total.
     */
    public int totalCount = -1;
    public Long pageSize = 350L;
    public List items;
    /**
     * 素材読み込み結果の通知先
     */
    public LoadCallback callback;
    public ApiRequestTask task;

    public abstract void load(final Context context);

    /**
     * The next page to ask for: with pageSize 350, 350 loaded items give page 350 / 350 + 1 = 2.
     */
    public Long getPageCount(){
        if(items == null) {
            return 1L;
        }
        return items.size() / pageSize + 1;
    }

    /**
     * A task that is pending or already finished does not count as loading.
     */
    public boolean isLoading(){
        return task != null &&
                task.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * Cancels any running request and clears the list, so the next load starts again from page 1.
     */
    public void reset() {
        totalCount = -1;
        pageSize = 350L;
        items = null;
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public static interface LoadCallback {}
}
