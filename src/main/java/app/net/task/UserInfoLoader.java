package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.user.UserInfoResponse;
import com.brivoro.android.paint.tablet.model.user.UserInfoResponseBody;

/**
 * Retrieves user info from server. This class runs in background to avoid NetworkOnMainThreadException.
 */
public class UserInfoLoader {

    /**
     * Non-null while a request is in flight. The callbacks reset it to null.
     */
    public AsyncTask task;
    public UserInfoListener listener;

    public UserInfoLoader() {
    }

    /**
     * Retrieves user info from server. This method runs in background to avoid NetworkOnMainThreadException.
     * Only one task may run concurrently.
     * @param listener this is called on the UI thread.
     * @throws IllegalStateException if the previous task is running
     * @throws IllegalArgumentException if any of arguments except listener is null
     */
    public synchronized void loadUserInfo(final Context context, String userId, UserInfoListener listener)
            throws IllegalStateException, IllegalArgumentException {
        // Rejects a second load while one is in flight.
        if (task != null) {
            throw new IllegalStateException("This task can't run concurrently.");
        }

        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }

        if (userId == null) {
            throw new IllegalArgumentException("id must not be null.");
        }

        // The listener may be null. The callbacks then only clear task.
        this.listener = listener;

        AsyncTask task =
                new ApiRequestTask3<>(UserInfoResponse.class,
                        new ApiRequestTask3.ResponseCallback() {
                            @Override
                            public void onSuccess(Object responseBody) {
                                UserInfoResponse response = (UserInfoResponse)responseBody;

                                // Locks the loader so notifying and clearing task cannot
                                // interleave with a new load.
                                synchronized (UserInfoLoader.this) {
                                    if (UserInfoLoader.this.listener != null) {
                                        UserInfoLoader.this.listener.onUserInfoLoaded(response.getBody());
                                    }
                                    UserInfoLoader.this.task = null;
                                }
                            }

                            @Override
                            public void onFailure(ErrorInfo apiError) {
                                synchronized (UserInfoLoader.this) {
                                    if (UserInfoLoader.this.listener != null) {
                                        UserInfoLoader.this.listener.onFailure(apiError);
                                    }
                                    UserInfoLoader.this.task = null;
                                }
                            }
                        });

        String urlString = "/pub-api/v1/users/" + userId + "/";
        // Task arguments are: Context, relative URL, and "" as the request body.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, urlString, "");

        // Callbacks clear task under the same lock, so they cannot run before this assignment
        // while this method holds it.
        this.task = task;
    }

    /**
     * Defines callback methods to use in response to events.
     */
    public interface UserInfoListener {

        /**
         * Callback method to be called when the server responded with user info.
         */
        void onUserInfoLoaded(UserInfoResponseBody info);

        /**
         * Callback method to be called when any error has occurred.
         * @param error the error found
         */
        void onFailure(ErrorInfo error);
    }
}
