/*
 * Passes each change of the transform toggle straight to the native transform setting. The new
 * checked state is sent as is, and no other panel state is read or changed.
 */
package app.paint.listener;

import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

public class TransformParseToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BreakingPanel panel;

    public TransformParseToggleListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PaintActivity.nSetTransformParse(isChecked);
    }
}
