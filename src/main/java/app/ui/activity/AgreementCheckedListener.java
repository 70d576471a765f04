package app.ui.activity;

import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.activity.SnsSignUpActivity;

/**
 * The terms-of-use check box on the social sign-up screen: registering is possible only while it
 * is checked.
 */
public class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SnsSignUpActivity activity;

    public AgreementCheckedListener(SnsSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.mButtonRegister.setEnabled(isChecked);
    }
}
