package app.cloud.listener;

import android.app.AlertDialog;
import android.widget.Toast;

import app.api.state.AppSession;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.simpledraw.tool.R;

/**
 * The paint screen as the session sees it: loading ends by showing the canvas, and messages and
 * errors of the session's tasks are shown on the screen.
 */
public class ArtworkErrorView implements AppSession.ArtworkView {

    public final PaintFragment fragment;

    public ArtworkErrorView(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the canvas (child 1 of the animator) in place of the loading view, with the layers
     * of the loaded artwork, and ends a progress dialog.
     */
    @Override
    public void showContent() {
        if (fragment.mViewAnimator != null) {
            fragment.mViewAnimator.setDisplayedChild(1);
        }
        if (fragment.mLayerPalette != null) {
            fragment.mLayerPalette.refreshLayers();
        }
        if (fragment.mCanvasView != null) {
            PaintFragment.restoreAfterConnect(fragment);
        }
    }

    @Override
    public void showMessage(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends a progress dialog and shows the message in a dialog.
     */
    @Override
    public void showError(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.mCanvasView != null) {
            PaintFragment.restoreAfterConnect(fragment);
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
