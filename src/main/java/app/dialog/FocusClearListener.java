/*
 * Click handler that clears focus from the text field of its owning TextToolDialog.
 */
package app.dialog;

import android.view.View;

public class FocusClearListener implements View.OnClickListener {

    public final TextToolDialog owner;

    public FocusClearListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.textEdit.clearFocus();
    }
}
