/*
 * Requests the contest list from the pub-api with ApiRequestTask3 on the thread pool and passes
 * the contests, or the ErrorInfo, to the caller's callback. No reference to the task is kept, so
 * each load call starts another request, and none can be cancelled or checked here.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.contest.Contest;
import com.brivoro.android.paint.tablet.model.contest.ContestListResponse;

import java.util.List;

/**
 * Loads the contest list from the pub-api and hands it to the given callback on the UI thread.
 */
public class ContestTask {

    public interface ContestCallback {
        void onSuccess(List<Contest> list);

        void onFailure(ErrorInfo errorInfo);
    }

    /**
     * callback is used without a null check in both outcomes, so it must be non-null.
     */
    public void load(Context context, final ContestCallback callback) {
        AsyncTask request = new ApiRequestTask3<>(ContestListResponse.class,
                new ApiRequestTask3.ResponseCallback<ContestListResponse>() {
                    @Override
                    public void onSuccess(ContestListResponse response) {
                        // Passes only the contests from the response body.
                        callback.onSuccess(response.getBody().getContests());
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        callback.onFailure(errorInfo);
                    }
                });
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, "/pub-api/v1/contests/", "");
    }
}
