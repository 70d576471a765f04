/*
 * Closes the sign-up finished screen when its close control is tapped, by finishing the activity
 * given at construction; nothing else runs.
 */
package app.client.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountFinishActivity;

/**
 * "Close" on the sign-up finished screen.
 */
public class FinishCloseClickListener implements View.OnClickListener {

    public final NewAccountFinishActivity activity;

    public FinishCloseClickListener(NewAccountFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
