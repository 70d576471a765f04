/*
 * Switches the layer palette into or out of multi-select mode when the folder toggle changes.
 * Turning it on stops early if PremiumChecker says the premium reward should be shown. Otherwise
 * the adapter mode is set and the active layer becomes the first selected layer. The up/down
 * buttons are then swapped for the folder move buttons, and the list is refreshed.
 */
package app.paint.listener;

import android.view.View;
import android.widget.CompoundButton;

import ad.sdk.support.PremiumChecker;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

public class LayerFolderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public LayerFolderCheckListener(LayerPalette palette) {
        this.palette = palette;
    }

    public final LayerPalette palette;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only turning the mode on is gated; turning it off always goes through.
        if (isChecked && PremiumChecker.shouldShowPremiumReward(palette.getContext())) {
            return;
        }

        palette.adapter.multiSelectMode = isChecked;
        // Setting the active layer to itself and adding it to the selection seeds the selection
        // with the current layer.
        PaintActivity.nSetActiveLayer(PaintActivity.nGetActiveLayer());
        PaintActivity.nAddSelectedLayer(PaintActivity.nGetActiveLayer());
        // The two button pairs are shown one at a time: checking hides up/down and shows the
        // folder move buttons, and unchecking reverses this.
        palette.mButtonUpperLayer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        palette.mButtonLowerLayer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        palette.mButtonMoveInNewFolder.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        palette.mButtonMoveInExistingFolder.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        palette.refreshLayers();
    }
}
