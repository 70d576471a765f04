package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.SnsSignUpActivity;

/**
 * The agreement text beside the check box on the social sign-up screen: a tap on it ticks or
 * clears the box.
 */
public class TermsClickListener implements View.OnClickListener {

    public final SnsSignUpActivity activity;

    public TermsClickListener(SnsSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCheckAgreement.toggle();
    }
}
