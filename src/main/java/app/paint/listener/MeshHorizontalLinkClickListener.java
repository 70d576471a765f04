/*
 * Keeps the horizontal and vertical mesh transform links from both being on. The horizontal box's
 * state goes to native code, and checking it clears the vertical box and its native flag.
 */
package app.paint.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class MeshHorizontalLinkClickListener implements View.OnClickListener {
    public final BreakingPanel panel;

    public MeshHorizontalLinkClickListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        PaintActivity.nSetMeshTransFormHLink(panel.transformLinkHorizontalCheckBox.isChecked());
        // Unchecking the horizontal box leaves the vertical link as it was.
        if(panel.transformLinkHorizontalCheckBox.isChecked()){
            panel.transformLinkVerticalCheckBox.setChecked(false);
            PaintActivity.nSetMeshTransFormVLink(false);
        }
    }
}
