/*
 * Answers the positive button of the logout dialog by calling the home screen's static logout with
 * the activity, then closing its navigation drawer.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.brivoro.android.paint.tablet.ui.activity.MainActivity;

/**
 * "Yes" on the logout question: logs out.
 */
public class LogoutConfirmClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.logout(activity);
        // The drawer is closed only after the logout call returns.
        activity.drawerLayout.closeDrawer(activity.navigationDrawerView);
    }
}
