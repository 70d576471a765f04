package app.cloud.listener;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * The canvas view's listener: it names the paint fragment the canvas belongs to, and shows the
 * zoom status while a two-finger gesture changes the view.
 */
public class CanvasViewHandler implements CanvasView.CanvasViewListener {

    public final PaintFragment paintFragment;

    public CanvasViewHandler(PaintFragment paintFragment) {
        this.paintFragment = paintFragment;
    }

    /**
     * Shows the zoom status text; CanvasView.setViewMatrix keeps it up to date while the gesture
     * runs.
     */
    public void onZoomStart() {
        TextView statusView = paintFragment.mTextViewCircleSeekBarStatus;
        if (statusView == null) {
            return;
        }
        statusView.setText((int) (PaintActivity.nViewZoom() * 100) + " %");
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the zoom status text, fading it out when fade is true.
     */
    public void onZoomEnd(boolean fade) {
        TextView statusView = paintFragment.mTextViewCircleSeekBarStatus;
        if (statusView == null) {
            return;
        }
        if (fade && paintFragment.getActivity() != null) {
            statusView.startAnimation(AnimationUtils.loadAnimation(
                    paintFragment.getActivity().getApplicationContext(), android.R.anim.fade_out));
        }
        statusView.setVisibility(View.INVISIBLE);
    }
}
