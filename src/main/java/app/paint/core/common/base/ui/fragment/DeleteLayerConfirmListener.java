/*
 * Handles the delete button of the layer delete confirmation dialog. A ticked checkbox first
 * stores the opt-out preference, then the engine deletes its active layer, and finally the canvas
 * and the palette are refreshed.
 */
package app.paint.core.common.base.ui.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.cloud.listener.LayerPaletteHandler;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

/**
 * The delete button of the layer delete confirmation: deletes the active layer. A ticked box
 * turns the confirmation off.
 */
public class DeleteLayerConfirmListener implements DialogInterface.OnClickListener {

    public final LayerPaletteHandler handler;
    public final CheckBox checkBox;

    public DeleteLayerConfirmListener(LayerPaletteHandler handler, CheckBox checkBox) {
        this.handler = handler;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The preference is only ever written as false, and only when the box is ticked; an
        // unticked box leaves the stored value unchanged.
        if (checkBox.isChecked()) {
            FileUtils.putBoolean(handler.fragment.getActivity().getApplicationContext(),
                    "pref_delete_layer_confirm", false);
        }
        // Deletes whichever layer is active at the moment of the click; no layer id is captured
        // when the dialog opens.
        PaintActivity.nDeleteLayer();
        handler.updateCanvas();
        handler.refreshPalette();
    }
}
