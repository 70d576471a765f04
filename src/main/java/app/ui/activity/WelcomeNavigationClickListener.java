/*
 * Closes the welcome screen when its back button is tapped, so the screen below it in the task
 * shows again.
 */
package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

/**
 * The welcome screen's back button.
 */
public class WelcomeNavigationClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeNavigationClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
