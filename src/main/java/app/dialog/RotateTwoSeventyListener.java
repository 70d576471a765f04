/*
 * Clicking fills the text tool dialog's rotation field with 270, replacing whatever was typed
 * there.
 */
package app.dialog;

import android.view.View;

public class RotateTwoSeventyListener implements View.OnClickListener {
    public final TextToolDialog owner;

    public RotateTwoSeventyListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.rotateEdit.setText("270");
    }
}
