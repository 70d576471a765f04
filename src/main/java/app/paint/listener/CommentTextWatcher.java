package app.paint.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * The comment field: the send button can be pressed only while the field is usable and holds
 * text.
 */
public class CommentTextWatcher implements TextWatcher {
    public final BreakingPanel panel;

    public CommentTextWatcher(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        panel.commentSendButton.setEnabled(panel.commentEditText.isEnabled() && s.toString().trim().length() > 0);
    }
}
