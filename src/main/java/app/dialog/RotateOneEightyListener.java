/*
 * Clicking fills the text tool dialog's rotation field with 180, replacing whatever was typed
 * there.
 */
package app.dialog;

import android.view.View;

public class RotateOneEightyListener implements View.OnClickListener {
    public final TextToolDialog owner;

    public RotateOneEightyListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rotateEdit.setText("180");
    }
}
