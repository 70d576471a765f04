package app.net.task;

import com.brivoro.android.paint.tablet.model.auth.AuthScreenInfoResponse;

/**
 * Hands the auth screen's information to the holder's listener; failures leave the screen as it
 * is.
 */
public class AuthInfoCallback implements ApiRequestTask3.ResponseCallback<AuthScreenInfoResponse> {

    public final AuthScreenInfoHolder holder;

    public AuthInfoCallback(AuthScreenInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(AuthScreenInfoResponse response) {
        synchronized (holder) {
            if (holder.callback != null) {
                holder.callback.onAuthScreenInfoReceived(response);
            }
            holder.task = null;
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        synchronized (holder) {
            holder.task = null;
        }
    }
}
