package app.paint.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * The comment field's keyboard: it opens while the field has focus and closes when the focus
 * leaves (the hide-keyboard button clears the focus).
 */
public class CommentFocusListener implements View.OnFocusChangeListener {
    public final BreakingPanel panel;

    public CommentFocusListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager manager = (InputMethodManager) panel.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
