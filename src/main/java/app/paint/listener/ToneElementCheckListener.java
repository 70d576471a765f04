/*
 * Maps the checked channel tab to the tone curve manager's current channel, then clears the
 * selected control point and redraws the graph so that the new channel's points are shown.
 */
package app.paint.listener;

import android.widget.RadioGroup;

import app.api.state.tonecurve.Channel;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.simpledraw.tool.R;

/**
 * The tone curve's channel tabs: RGB edits the common curve, R, G and B their own.
 */
public class ToneElementCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BreakingPanel panel;

    public ToneElementCheckListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the three colour buttons falls to COMMON, and that includes the RGB
        // tab.
        switch (checkedId) {
            case R.id.radioButton_red:
                panel.toneCurveManager.currentChannel = Channel.R;
                break;
            case R.id.radioButton_green:
                panel.toneCurveManager.currentChannel = Channel.G;
                break;
            case R.id.radioButton_blue:
                panel.toneCurveManager.currentChannel = Channel.B;
                break;
            default:
                panel.toneCurveManager.currentChannel = Channel.COMMON;
                break;
        }
        // Sets the selection to -1, meaning none, before the redraw, so no control point index
        // from the previous channel stays selected.
        panel.toneCurveManager.selectedIndex = -1;
        panel.toneCurveManager.refreshGraph();
    }
}
