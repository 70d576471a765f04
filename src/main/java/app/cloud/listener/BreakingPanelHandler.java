package app.cloud.listener;

import android.app.Activity;

import app.api.state.ads.ProductId;
import app.util.AppSetup;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

import java.io.Serializable;

/**
 * The paint screen's side of the filter, transform, material and comment panel (BreakingPanel):
 * it redraws the canvas after a preview and puts the screen's menus back when the panel closes.
 */
public class BreakingPanelHandler implements BreakingPanel.Listener {

    public final PaintFragment fragment;

    public BreakingPanelHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Redraws the canvas from the engine after a preview or a change.
     */
    public void refreshCanvas() {
        fragment.mCanvasView.repaint();
    }

    /**
     * Closes the panel: the menus and palettes come back and the canvas is redrawn.
     */
    public void exitFilterMode() {
        fragment.showPanelsForLayout();
        fragment.mCanvasView.repaint();
    }

    /**
     * A panel that changed the layers (a pasted picture, line art, a layer's opacity or blend)
     * was fixed or cancelled: the panel closes and the layer list is read again.
     */
    public void onLayerAction(int viewId) {
        fragment.showPanelsForLayout();
        fragment.mLayerPalette.refreshLayers();
        fragment.mCanvasView.repaint();
    }

    /**
     * A paid filter's OK button. The filter and its parameters are kept on the paint screen,
     * which applies them for request 913 only when AppSetup reports the filter unlocked; while it
     * is locked the purchase screen for product is opened and its result comes back as 913.
     */
    public void applyFilter(int source, ProductId product, BreakingPanel.FilterType filterType,
                            Object params) {
        fragment.filterMode = filterType;
        fragment.pendingFilterParam = (Serializable) params;
        Activity activity = fragment.getActivity();
        boolean unlocked;
        switch (filterType) {
            case TONE_CURVE:
                unlocked = AppSetup.isToneCurveUnlocked(activity);
                break;
            case CHROMATIC_ABERRATION:
                unlocked = AppSetup.isChromaticUnlocked(activity);
                break;
            default:
                unlocked = AppSetup.isPremiumFilterUnlocked(activity);
                break;
        }
        if (unlocked) {
            fragment.onActivityResult(913, Activity.RESULT_OK, null);
        } else {
            fragment.startActivityForResult(BillingActivity.createIntent(activity, product), 913);
        }
    }
}
