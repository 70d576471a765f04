package app.client.base.core.main.ui.listener;

import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * The terms-of-use check box on the sign-up screen: signing up is possible only while it is
 * checked.
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final NewAccountActivity activity;

    public AgreementCheckListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.mNewAccountButton.setEnabled(isChecked);
    }
}
