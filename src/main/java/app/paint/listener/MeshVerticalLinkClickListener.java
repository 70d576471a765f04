/*
 * Keeps the vertical and horizontal mesh transform links from both being on. The vertical box's
 * state goes to native code, and checking it clears the horizontal box and its native flag.
 */
package app.paint.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class MeshVerticalLinkClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public MeshVerticalLinkClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        PaintActivity.nSetMeshTransFormVLink(panel.transformLinkVerticalCheckBox.isChecked());
        // Unchecking the vertical box leaves the horizontal link untouched.
        if(panel.transformLinkVerticalCheckBox.isChecked()){
            panel.transformLinkHorizontalCheckBox.setChecked(false);
            PaintActivity.nSetMeshTransFormHLink(false);
        }
    }
}
