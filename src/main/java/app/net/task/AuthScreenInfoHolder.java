/*
 * Holds a background task that yields an AuthScreenInfoResponse, together with a callback for
 * receiving that response; nothing here starts, runs or links the two.
 */
package app.net.task;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.auth.AuthScreenInfoResponse;

public class AuthScreenInfoHolder
{
    public AsyncTask<Object, Void, AuthScreenInfoResponse> task;

    public interface AuthScreenInfoCallback
    {
        void onAuthScreenInfoReceived(AuthScreenInfoResponse authScreenInfo);
    }

    public AuthScreenInfoCallback callback;
}
