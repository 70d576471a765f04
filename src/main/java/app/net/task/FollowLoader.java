/*
 * Starts a request for one user's follows path, choosing between two JSON task types by
 * applyUserToken, with both parsing a HistoryResponse. While holding this object's monitor, load
 * validates its input, builds the task and records it in task; each callback only checks callback
 * and then clears task, so a new load is accepted once the previous request finishes.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.api.state.HistoryResponse;

public class FollowLoader
{

    public interface Callback
    {
    }


    public AsyncTask task;

    /**
     * One shared empty instance, so callback is non-null unless the public field is set to null
     * elsewhere.
     */
    public static Callback defaultCallback = new Callback() {};

    public Callback callback = defaultCallback;

    public void load(Context context, String username, boolean applyUserToken, Callback callback)
            throws IllegalStateException, IllegalArgumentException
    {

        synchronized (FollowLoader.this) {

            // The busy check comes first, so an in-flight request is reported even when context or
            // username is also null.
            if (this.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }

            if (context == null) {
                throw new IllegalArgumentException("context must not be null.");
            }

            if (username == null) {
                throw new IllegalArgumentException("id must not be null.");
            }

            // Each load resets callback to the shared default.
            this.callback = defaultCallback;
            AsyncTask task;

            // With applyUserToken true, the request goes through JsonRequestTask; otherwise it
            // goes through JsonResponseTask, whose callback has the same shape.
            if (applyUserToken) {
                task = new JsonRequestTask<>(HistoryResponse.class, new JsonRequestTask.JsonRequestCallback<HistoryResponse>()
                {

                    @Override
                    public void onSuccess(HistoryResponse response)
                    {
                        // Throws when callback has been set to null, in which case task is not
                        // cleared.
                        if (FollowLoader.this.callback == null) {
                            throw new NullPointerException();
                        }
                        FollowLoader.this.task = null;
                    }

                    @Override
                    public void onFailure(String errorMessage)
                    {
                        if (FollowLoader.this.callback == null) {
                            throw new NullPointerException();
                        }
                        FollowLoader.this.task = null;
                    }
                });

            } else {
                task = new JsonResponseTask<>(HistoryResponse.class, new JsonResponseTask.ResponseCallback<HistoryResponse>()
                {

                    @Override
                    public void onSuccess(HistoryResponse response)
                    {
                        if (FollowLoader.this.callback == null) {
                            throw new NullPointerException();
                        }
                        FollowLoader.this.task = null;
                    }

                    @Override
                    public void onFailure(String errorMessage)
                    {
                        if (FollowLoader.this.callback == null) {
                            throw new NullPointerException();
                        }
                        FollowLoader.this.task = null;
                    }
                });
            }

            // For example, username "abc" gives "/pub-api/v1/follows/abc/"; the name is inserted
            // as given.
            String path = "/pub-api/v1/follows/" + username + "/";

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, path, "");
            this.task = task;
        }
    }


}
