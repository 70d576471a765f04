/*
 * Opens the paid-feature detail screen for the multi-layer lock when the lock is clicked, but only
 * if PremiumChecker says the premium reward should be shown. The intent is started from the
 * handler's fragment and built with its activity's application context.
 */
package app.paint.listener;

import android.app.Fragment;
import android.view.View;

import app.feature.PaidFeature;
import app.cloud.listener.LayerPaletteHandler;
import ad.sdk.support.PremiumChecker;

import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionDetailActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

public class MultiLayerLockClickListener implements View.OnClickListener {
    public MultiLayerLockClickListener(LayerPalette palette) {
        this.palette = palette;
    }

    public final LayerPalette palette;

    @Override
    public void onClick(View v) {
        // When no premium reward applies, the click does nothing.
        if (!PremiumChecker.shouldShowPremiumReward(palette.getContext())) {
            return;
        }
        if (palette.listener != null) {
            Fragment fragment = ((LayerPaletteHandler) palette.listener).fragment;
            // getActivity returns null while the fragment is not attached, and then nothing is
            // launched.
            if (fragment.getActivity() != null) {
                fragment.startActivity(PaidFunctionDetailActivity.createIntent(
                        fragment.getActivity().getApplicationContext(),
                        PaidFeature.PAINT_LOCK_MULTI_LAYER.value));
            }
        }
    }
}
