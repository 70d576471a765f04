package app.paint.main.common.core.ui.listener;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;

/**
 * The eye button next to the password on the log-in screen: shows or hides the password. The
 * button is grey while the password is hidden.
 */
public class PasswordVisibleClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public PasswordVisibleClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText edit = activity.passwordEdit;
        int selection = edit.getSelectionEnd();
        if (edit.getInputType() == activity.passwordInputType) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.passwordVisibleButton.clearColorFilter();
        } else {
            edit.setInputType(activity.passwordInputType);
            activity.passwordVisibleButton.setColorFilter(
                    activity.getResources().getColor(android.R.color.darker_gray));
        }
        edit.setSelection(Math.max(selection, 0));
    }
}
