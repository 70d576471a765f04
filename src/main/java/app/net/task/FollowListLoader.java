/*
 * Builds a paged follows or followers request, runs it on the shared thread-pool executor, and on
 * success converts each returned user body into a UserInfo appended to the listening
 * FollowActivity's list. The task field marks a request in flight: load refuses to start while it
 * is set, and both callbacks clear it while holding this object's monitor, so one loader runs one
 * request at a time.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.follow.FollowListResponse;
import com.brivoro.android.paint.tablet.model.user.UserInfo;
import com.brivoro.android.paint.tablet.model.user.UserInfoResponseBody;
import com.brivoro.android.paint.tablet.ui.activity.FollowActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowListLoader
{

    public AsyncTask task;
    public FollowListener listener;

    public interface FollowListener
    {
    }

    public synchronized void load(Context context, int page, int perPage, String userId, final boolean follows, FollowListener listener)
            throws IllegalStateException, IllegalArgumentException
    {

        // The checks run in this order, so a busy loader reports IllegalStateException even when
        // the arguments are also bad; page 0 is accepted, while perPage must be at least 1.
        if (this.task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (page < 0) {
            throw new IllegalArgumentException("page must be positive number or 0.");
        }

        if (perPage <= 0) {
            throw new IllegalArgumentException("perPage must be positive number.");
        }

        this.listener = listener;

        ApiRequestTask3<FollowListResponse> task = new ApiRequestTask3<>(FollowListResponse.class, new ApiRequestTask3.ResponseCallback<FollowListResponse>()
        {

            @Override
            public void onSuccess(FollowListResponse result)
            {

                // Locks the same monitor that load holds, so listener and task are read and
                // cleared consistently with a concurrent load call.
                synchronized (FollowListLoader.this) {

                    if (FollowListLoader.this.listener != null) {

                        // The follows flag that chose the URL segment also picks which list is
                        // read from the body.
                        List<UserInfoResponseBody> bodies = follows ? result.getBody().getFollows() : result.getBody().getFollowers();
                        List<UserInfo> infos = new ArrayList<>();

                        for (UserInfoResponseBody body : bodies) {
                            UserInfo info = new UserInfo();
                            info.setId(body.getId());
                            info.setAvatarImage(body.getAvatarImage());
                            info.setCrownWord(body.getCrownWord());
                            info.setDescription(body.getDescription());
                            info.setHandleName(body.getHandleName());
                            info.setIsFollow(body.getIsFollow());
                            info.setJobType(body.getJobType());
                            info.setJobTypeLabel(body.getJobTypeLabel());
                            info.setFollowCount(body.getFollowCount());
                            info.setFollowerCount(body.getFollowerCount());
                            info.setHeaderImage(body.getHeaderImage());

                            // A missing isFollow value is set to "1" before the entry is added.
                            if (info.getIsFollow() == null) {
                                info.setIsFollow("1");
                            }
                            infos.add(info);
                        }

                        // True when the returned page is the last one, treating page as
                        // zero-based: with numPages 3, page 2 gives 3 - 1 <= 2, true, and page 0
                        // gives 2 <= 0, false; a numPages of 0 yields true for any non-negative
                        // page.
                        boolean refreshing = result.getBody().getNumPages() - 1 <= result.getBody().getPage();

                        // Throws ClassCastException unless the listener is a
                        // FollowActivity.FollowListCallback; new entries are appended after
                        // earlier pages, not substituted for them.
                        FollowActivity.FollowListCallback callback = (FollowActivity.FollowListCallback) FollowListLoader.this.listener;
                        FollowActivity activity = callback.activity;
                        activity.isRefreshing = refreshing;
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                        activity.adapter.addAll(infos);
                        activity.mViewAnimator.setDisplayedChild(1);
                        activity.adapter.notifyDataSetChanged();
                    }

                    // Cleared even when no listener is set, so a later load can start.
                    FollowListLoader.this.task = null;
                }
            }

            @Override
            public void onFailure(ErrorInfo error)
            {

                synchronized (FollowListLoader.this) {

                    if (FollowListLoader.this.listener != null) {

                        FollowActivity activity = ((FollowActivity.FollowListCallback) FollowListLoader.this.listener).activity;
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                        // On failure the view animator shows its third child instead of the list
                        // at index 1.
                        activity.mViewAnimator.setDisplayedChild(2);
                    }

                    FollowListLoader.this.task = null;
                }
            }
        });

        // For example, userId "42", follows true, page 1 and perPage 20 give
        // "/pub-api/v1/users/42/follows/?page=1&per_page=20"; a null userId gives
        // "/pub-api/v1/follows/?page=1&per_page=20". The userId is inserted as given.
        String path = "/pub-api/v1/";
        String params = "";

        if (userId != null) {
            path = "/pub-api/v1/users/" + userId + "/";
        }

        if (follows) {
            path += "follows/";
        } else {
            path += "followers/";
        }

        params += "?page=" + page + "&per_page=" + perPage;
        path = path + params;

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, path, "");
        // Assigned after execution starts, but because load holds this object's monitor, a
        // callback cannot clear task until this assignment is made.
        this.task = task;
    }
}
