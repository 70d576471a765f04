package app.client.base.core.main.ui.listener;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;

/**
 * The eye button next to the password on the sign-up screen: shows or hides the password. The
 * button is grey while the password is hidden.
 */
public class PasswordVisibleClickListener implements View.OnClickListener {

    public final NewAccountActivity activity;

    public PasswordVisibleClickListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText edit = activity.mEditTextPassword;
        int selection = edit.getSelectionEnd();
        if (edit.getInputType() == activity.passwordInputType) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.mPasswordVisible.clearColorFilter();
        } else {
            edit.setInputType(activity.passwordInputType);
            activity.mPasswordVisible.setColorFilter(
                    activity.getResources().getColor(android.R.color.darker_gray));
        }
        edit.setSelection(Math.max(selection, 0));
    }
}
