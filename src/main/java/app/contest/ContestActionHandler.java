package app.contest;

import android.os.AsyncTask;

import app.api.state.CategoryCode;
import app.api.state.HistoryResponse;
import app.net.task.ApiRequestTask3;
import app.net.task.ErrorInfo;
import app.util.AnalyticsLogger;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.model.contest.Contest;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.activity.ContestsActivity;

/**
 * The buttons of a contest row: its detail page, watching it and entering it.
 */
public class ContestActionHandler implements ContestsActivity.ContestAdapter.ContestItemListener {

    public final ContestsActivity activity;

    public ContestActionHandler(ContestsActivity activity) {
        this.activity = activity;
    }

    public void onDetailLinkClick(Contest contest) {
        AnalyticsLogger.sendWebPageOpenEvent(7);
        ContestsActivity.openDetailPage(activity, contest);
    }

    /**
     * Tells the pub-api whether the signed-in user watches the contest, then reloads the list so
     * the row shows the server's state.
     */
    public void setWatched(Contest contest, boolean watched) {
        AsyncTask request = new ApiRequestTask3<>(HistoryResponse.class,
                new ApiRequestTask3.ResponseCallback<HistoryResponse>() {
                    @Override
                    public void onSuccess(HistoryResponse response) {
                        ContestsActivity.reloadContests(activity);
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        ToastHelper.show(activity, errorInfo.message);
                    }
                });
        String path = "/pub-api/v1/contests/" + contest.getContestMasterCode() + "/watch/";
        String body = "{\"body\": {\"isWatched\": " + watched + "}}";
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity, path, body);
    }

    /**
     * An illustration contest is entered from the posting screen; the others take entries on the
     * web only, which the user is asked about first.
     */
    public void subscribe(Contest contest) {
        if (contest.getCategoryCode() == CategoryCode.ILLUSTRATION) {
            activity.startActivity(ArtworkPostActivity.createContestIntent(activity, contest));
        } else {
            ContestsActivity.showWebOnlyDialog(activity, contest);
        }
    }
}
