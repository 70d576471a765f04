/*
 * Handles the add-layer popup menu, mapping each item id to an action. Three layer kinds and the
 * folder item are added by native calls, and the palette then names them. Stencil and mask layers
 * go through static LayerPalette helpers. The picture, camera and halftone items hand off to the
 * LayerPaletteHandler or to a dialog, and return at once. Items that fall through end with a
 * refresh of the layer list, and every path returns false.
 */
package app.paint.listener;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.dialog.HalfToneDialogFragment;
import app.cloud.listener.LayerPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.simpledraw.tool.R;

public class LayerPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public LayerPopupMenuListener(LayerPalette palette) {
        this.palette = palette;
    }

    public final LayerPalette palette;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.popup_add_layer_32) {
            PaintActivity.nAddLayer();
            // After each native add, the palette updates its layer name.
            palette.updateLayerName();
        }

        if (id == R.id.popup_add_layer_1) {
            PaintActivity.nAddLayer1();
            palette.updateLayerName();
        }

        if (id == R.id.popup_add_layer_8) {
            PaintActivity.nAddLayer8(1);
            palette.updateLayerName();
        }

        if (id == R.id.popup_add_layer_folder) {
            PaintActivity.nAddLayerFolder();
            // A folder is named through renameAsFolder instead of updateLayerName.
            palette.renameAsFolder();
        }
        // Picture and camera make the same handler call with the menu id, so the handler can tell
        // them apart. Both return before the refresh at the end.
        if (id == R.id.popup_add_layer_picture) {
            // Without a handler there is nowhere to send the request, so the item is dropped.
            if (palette.listener == null) {
                return false;
            }
            ((LayerPaletteHandler) palette.listener).requestImageLayer(id);
            return false;
        }

        if (id == R.id.popup_add_layer_camera) {
            if (palette.listener == null) {
                return false;
            }
            ((LayerPaletteHandler) palette.listener).requestImageLayer(id);
            return false;
        }

        if (id == R.id.popup_add_layer_half_tone) {
            if (palette.listener == null) {
                return false;
            }
            LayerPaletteHandler handler = (LayerPaletteHandler) palette.listener;
            new HalfToneDialogFragment();
            DialogFragment fragment = new HalfToneDialogFragment();
            // The dialog is told, through its arguments, that it is adding a layer of type 1. It
            // is targeted at the handler's fragment, which is the target for its result.
            Bundle bundle = new Bundle();
            bundle.putBoolean("layer_add", true);
            bundle.putInt("layer_type", 1);
            fragment.setArguments(bundle);
            fragment.setTargetFragment(handler.fragment, 0);
            fragment.show(handler.fragment.getFragmentManager(), null);
            return false;
        }

        if (id == R.id.popup_add_layer_stencil) {
            LayerPalette.addStencilLayer(palette);
        }
        if (id == R.id.popup_add_layer_mask) {
            LayerPalette.addMaskLayer(palette);
        }

        // This refresh is reached only by the native add, folder, stencil and mask items and by
        // ids that match no branch.
        palette.refreshLayers();

        // Returning false tells the PopupMenu the click was not consumed.
        return false;
    }
}
