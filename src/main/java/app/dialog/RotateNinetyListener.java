/*
 * Clicking fills the text tool dialog's rotation field with 90, replacing whatever was typed
 * there.
 */
package app.dialog;

import android.view.View;

public class RotateNinetyListener implements View.OnClickListener {
    public final TextToolDialog owner;

    public RotateNinetyListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rotateEdit.setText("90");
    }
}
