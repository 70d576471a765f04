package app.paint.listener;

import android.content.DialogInterface;

import app.api.state.tonecurve.Channel;
import app.api.state.tonecurve.CurveChannel;
import app.api.state.tonecurve.CurveEditor;
import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

/**
 * The tone curve's delete-point confirmation: removes the control point at index from the channel
 * being edited, then previews the curves again.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final ToneCurveGraphListener graphListener;
    public final int index;

    public DeleteClickListener(ToneCurveGraphListener graphListener, int index) {
        this.graphListener = graphListener;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CurveEditor editor = graphListener.fragment.toneCurveManager;
        CurveChannel channel = editor.getCurrentChannel();
        // The end points at x 0 and 255 always stay, as the touch handling never picks them.
        if (index > 0 && index < channel.points.size() - 1) {
            channel.points.remove(index);
            // As when a point is dragged: an edit of the common curve is copied to R, G and B.
            if (editor.currentChannel == Channel.COMMON) {
                Channel[] targets = {Channel.R, Channel.G, Channel.B};
                for (Channel target : targets) {
                    editor.channelMap.get(target).setPoints(channel.getPoints());
                    editor.channelMap.get(target).active = false;
                }
            }
        }
        editor.selectedIndex = -1;
        editor.refreshGraph();
        PaintActivity.nFilterTonePreview(
                editor.getCurveValues(Channel.R),
                editor.getCurveValues(Channel.G),
                editor.getCurveValues(Channel.B));
        if (graphListener.fragment.listener != null) {
            ((BreakingPanelHandler) graphListener.fragment.listener).refreshCanvas();
        }
    }
}
