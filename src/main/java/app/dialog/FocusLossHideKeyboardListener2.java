package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the watched view loses focus. The fragment must be attached, since
 * its activity supplies the input service.
 */
public class FocusLossHideKeyboardListener2 implements View.OnFocusChangeListener {
    public final TextToolDialog fragment;

    public FocusLossHideKeyboardListener2(TextToolDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            InputMethodManager im = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
            im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
