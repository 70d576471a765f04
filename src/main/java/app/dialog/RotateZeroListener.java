/*
 * Clicking writes 0 into the text tool dialog's rotation field, replacing whatever was typed
 * there.
 */
package app.dialog;

import android.view.View;

public class RotateZeroListener implements View.OnClickListener {
    public final TextToolDialog owner;

    public RotateZeroListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rotateEdit.setText("0");
    }
}
