package app.paint.core.common.base.ui.listener;

import android.app.DialogFragment;
import android.os.Bundle;

import app.api.state.LayerItem;
import app.cloud.listener.LayerPaletteHandler;
import app.dialog.ColorPickerDialog;
import app.paint.core.common.base.ui.adapter.LayerItemAdapter;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

/**
 * The buttons on a layer row: the eye shows or hides the layer; the edit button opens the colour
 * and name dialog for that layer, which becomes the active layer first.
 */
public class LayerItemActionListener implements LayerItemAdapter.LayerItemListener {

    public final LayerPalette palette;

    public LayerItemActionListener(LayerPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onVisibilityClicked(int position) {
        LayerItem item = palette.adapter.getItem(position);
        PaintActivity.nSetLayerVisible(item.layerId, !item.visible);
        palette.refreshLayers();
        if (palette.listener != null) {
            ((LayerPaletteHandler) palette.listener).updateCanvas();
        }
    }

    @Override
    public void onEditClicked(int position) {
        if (palette.listener == null) {
            return;
        }
        LayerItem item = palette.adapter.getItem(position);
        if (PaintActivity.nGetActiveLayer() != item.layerId) {
            PaintActivity.nSetActiveLayer(item.layerId);
            palette.refreshLayers();
        }
        // PaintFragment.onLayerNamePicked applies the result to the active layer.
        DialogFragment dialog = ColorPickerDialog.newInstance(item.color);
        dialog.getArguments().putString("layer_name", item.name);
        PaintFragment.showDialogIfResumed(((LayerPaletteHandler) palette.listener).fragment, dialog);
    }
}
