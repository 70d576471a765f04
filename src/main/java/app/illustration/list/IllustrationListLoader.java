/*
 * Loads public illustration content page by page into contents, 48 items per page. load works out
 * the next page from how many items are already held, attaches a PageListener to loaderTask and
 * starts one ApiRequestTask3 on the thread pool, whose response goes through
 * IllustrationListCallback. Only one request may be pending per loader at a time. reset cancels
 * loaderTask, empties contents and clears loading, so the next load starts again at page 0.
 */
package app.illustration.list;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.net.task.ApiRequestTask3;
import app.net.task.ErrorInfo;
import app.net.task.ApiError;
import app.net.task.IllustrationListCallback;

import com.brivoro.android.paint.tablet.model.IllustrationParameter;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.indevice.PublicIllustrationListResponse;
import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class IllustrationListLoader {

    /**
     * Used to build every page URL; load throws IllegalArgumentException while it is null.
     */
    public IllustrationParameter parameter;
    public boolean loading;
    public List<Content> contents = new ArrayList<>();
    /**
     * Shared with the response callback and also used as the lock that keeps requests from
     * overlapping.
     */
    public app.net.task.IllustrationListLoader loaderTask = new app.net.task.IllustrationListLoader();

    public interface LoadCallback{
        void onLoaded(List<Content> contents);
    }

    /**
     * Receives one page for its owner: IllustrationListCallback appends the page to owner.contents
     * and hands the whole list to contentsListener; errors arrive in onFailure.
     */
    public abstract static class PageListener implements app.net.task.IllustrationListLoader.IllustrationListListener {
        public final IllustrationListLoader owner;
        public final LoadCallback contentsListener;

        public PageListener(IllustrationListLoader owner, LoadCallback contentsListener) {
            this.owner = owner;
            this.contentsListener = contentsListener;
        }

        public abstract void onFailure(ErrorInfo e);
    }

    public IllustrationListLoader(IllustrationParameter parameter) {
        this.parameter = parameter;
    }

    public void reset() {
        loaderTask.cancel();
        contents.clear();
        loading = false;
    }

    public void load(final Context context, final LoadCallback callback) throws IllegalStateException {
        // While loading is set (the last page has arrived), the current contents are handed back
        // without a new request. callback must be a ContentListActivity.ContentListCallback, both
        // here and in onFailure.
        if (loading) {
            ((ContentListActivity.ContentListCallback) callback).onLoaded(contents);
            return;
        }

        int itemPerPage = 48;
        // The page index comes from the item count by integer division: 96 items give page 2, and
        // so do 100.
        int loadedPages = contents.size() / itemPerPage;
        PageListener listener = new PageListener(this, callback) {
            public void onFailure(ErrorInfo e) {
                // Failures only change the screen while nothing has been loaded and a callback was
                // given; once contents holds items, an error on a later page leaves the list as
                // shown.
                if (contents.size() == 0 && callback != null) {
                    ContentListActivity.ContentListCallback listCallback = (ContentListActivity.ContentListCallback) callback;
                    ContentListActivity activity = listCallback.activity;
                    if (e instanceof ApiError) {
                        ApiError error = (ApiError) e;
                        if ("E004001".equals(error.code)) {
                            // For this code the message carried by the error itself is shown
                            // instead of the generic network text.
                            activity.binding.networkErrorLayout.errorDescription.setText(e.message);
                        } else {
                            if ("E500002".equals(error.code)) {
                                // No content: show the empty state instead of an error
                                activity.contentAdapter.clear();
                                activity.loadingFooter.setVisibility(View.GONE);
                                activity.binding.swipeRefreshLayout.setRefreshing(false);
                                if (listCallback.shouldNotify) {
                                    ContentListActivity.scrollToTop(activity);
                                }
                                activity.binding.viewAnimatorMain.setDisplayedChild(1);
                                // Returns here so the error view below is not shown; the
                                // activity's pageIndex goes back to 0.
                                activity.pageIndex = 0;
                                return;
                            }
                            activity.binding.networkErrorLayout.errorDescription.setText(R.string.message_network_error);
                        }
                    } else {
                        activity.binding.networkErrorLayout.errorDescription.setText(R.string.message_network_error);
                    }
                    // Every other failure ends on the error view, child 2, with the refresh
                    // spinner stopped.
                    activity.binding.viewAnimatorMain.setDisplayedChild(2);
                    activity.binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        };

        // The check of loaderTask.task and the setup of the new request share one lock, so two
        // concurrent load calls can't both find no task and start two requests.
        synchronized (loaderTask) {
            if (loaderTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (context == null) {
                throw new IllegalArgumentException("context must not be null.");
            }
            if (loadedPages < 0) {
                throw new IllegalArgumentException("page must be positive number or 0.");
            }
            if (parameter == null) {
                throw new IllegalArgumentException("parameter must not be null.");
            }
            // The listener is installed before the task is created so the response is routed to
            // this call's callback.
            loaderTask.callback = listener;
            AsyncTask task = new ApiRequestTask3<>(PublicIllustrationListResponse.class, new IllustrationListCallback(loaderTask));
            String url = loaderTask.buildUrl(loadedPages, itemPerPage, parameter);
            // executeOnExecutor puts the request on the shared thread pool rather than the serial
            // default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, "");
            // While task is set, a further load throws IllegalStateException instead of starting a
            // second request.
            loaderTask.task = task;
        }
    }

}
