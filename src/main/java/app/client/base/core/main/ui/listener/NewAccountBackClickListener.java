/*
 * Finishes the sign-up activity given at construction when its back button is tapped, without
 * checking or saving anything typed into the form.
 */
package app.client.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * The sign-up screen's back button.
 */
public class NewAccountBackClickListener implements View.OnClickListener {

    public final NewAccountActivity activity;

    public NewAccountBackClickListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
