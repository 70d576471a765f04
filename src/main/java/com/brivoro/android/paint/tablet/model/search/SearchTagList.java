/*
 * Holds one process-wide list of search tags fetched from the illustration search view endpoint.
 * load starts a background request through a fresh IllustrationTagsLoader, then detaches and
 * cancels whichever loader ran before, so only the newest loader stays in mTask. That loader's
 * success callback replaces mItems and tells the listener. clear detaches and cancels the current
 * loader and drops the list.
 */
package com.brivoro.android.paint.tablet.model.search;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask3;
import app.net.task.ErrorInfo;
import app.net.task.IllustrationTagsCallback;
import app.net.task.IllustrationTagsLoader;

import com.brivoro.android.paint.tablet.model.indevice.Tag;

import java.util.ArrayList;
import java.util.List;

public class SearchTagList {
    public static SearchTagList mInstance = new SearchTagList();

    public List<Tag> mItems = new ArrayList<>();
    public IllustrationTagsLoader mTask = null;

    public interface SearchTagListListener {
        void onSuccess(List<Tag> items);
    }
    public SearchTagListListener mListener = null;

    public static SearchTagList getInstance() {
        return mInstance;
    }

    /**
     * The callback is nulled under the loader's lock before cancel, and cancel(false) does not
     * interrupt a request that is already running. After clear, getList returns null until a later
     * load succeeds.
     */
    public void clear() {
        if (mTask != null) {
            synchronized (mTask) {
                mTask.callback = null;
                if (mTask.task != null) {
                    mTask.task.cancel(false);
                }
                mTask.task = null;
            }
        }
        mTask = null;
        mItems = null;
    }

    public List<Tag> getList() {
        return mItems;
    }

    public void load(Context context) {
        IllustrationTagsLoader loader = new IllustrationTagsLoader();
        IllustrationTagsLoader.Callback callback = new IllustrationTagsLoader.Callback() {
            @Override
            public void onSuccess(List<Tag> items) {
                // The list is replaced, not merged, and a failed request leaves the previous list
                // in place.
                mItems = items;
                if (mListener != null) {
                    mListener.onSuccess(items);
                }
            }
            @Override
            public void onFailure(ErrorInfo info) {
            }
        };

        synchronized (loader) {
            if (loader.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (context == null) {
                throw new IllegalArgumentException("context must not be null.");
            }
            loader.callback = callback;
            ApiRequestTask3<IllustrationSearchViewResponse> task
                    = new ApiRequestTask3<>(
                    IllustrationSearchViewResponse.class,
                    new IllustrationTagsCallback(loader));
            // The thread pool executor lets this request run alongside other AsyncTasks instead of
            // queueing behind them on the serial executor.
            task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    context,
                    "/pub-api/v1/illust_search_view/",
                    "");
            loader.task = task;
        }
        // The previous loader is stopped only after the new one is running. Its callback and task
        // are cleared under its own lock, the same way clear does it.
        IllustrationTagsLoader previous = mTask;
        if (previous != null) {
            synchronized (previous) {
                previous.callback = null;
                if (previous.task != null) {
                    previous.task.cancel(false);
                }
                previous.task = null;
            }
        }
        mTask = loader;
    }

    public void setListener(SearchTagListListener listener) {
        mListener = listener;
    }
}
