/*
 * Keeps the home screen activity for logout callbacks to act on.
 */
package app.ui.listener;

import app.cloud.account.LogoutCallback;

import com.brivoro.android.paint.tablet.ui.activity.MainActivity;

/**
 * The home screen's logout task listener.
 */
public class LogoutTaskListener implements LogoutCallback {

    public final MainActivity activity;

    public LogoutTaskListener(MainActivity activity) {
        this.activity = activity;
    }
}
