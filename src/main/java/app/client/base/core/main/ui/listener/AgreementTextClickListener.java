package app.client.base.core.main.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * The agreement text beside the check box on the sign-up screen: a tap on it ticks or clears the
 * box.
 */
public class AgreementTextClickListener implements View.OnClickListener {

    public final NewAccountActivity activity;

    public AgreementTextClickListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCheckAgreement.toggle();
    }
}
