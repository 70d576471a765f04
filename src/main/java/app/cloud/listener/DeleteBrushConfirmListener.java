package app.cloud.listener;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.util.FileUtils;

/**
 * The delete button of the brush delete confirmation: removes the checked brush. A ticked box
 * turns the confirmation off.
 */
public class DeleteBrushConfirmListener implements DialogInterface.OnClickListener {

    public final BrushPaletteHandler handler;
    public final CheckBox checkBox;

    public DeleteBrushConfirmListener(BrushPaletteHandler handler, CheckBox checkBox) {
        this.handler = handler;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (checkBox.isChecked()) {
            FileUtils.putBoolean(handler.fragment.getActivity().getApplicationContext(),
                    "pref_delete_brush_confirm", false);
        }
        handler.fragment.mBrushPalette.removeBrush();
    }
}
