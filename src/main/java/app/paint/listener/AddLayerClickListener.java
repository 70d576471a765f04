/*
 * Opens the halftone dialog from the layer palette's add-layer button. The dialog is parented to
 * the fragment held by the palette's LayerPaletteHandler, which becomes the dialog's target
 * fragment.
 */
package app.paint.listener;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import app.cloud.listener.LayerPaletteHandler;
import app.dialog.HalfToneDialogFragment;

import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

/**
 * レイヤーパレットの中にある「レイヤー追加」ボタンが押されたときの処理<br>
 * 
 */
public class AddLayerClickListener implements android.view.View.OnClickListener {

    /**
     * The listener is read from this palette on each click, so a listener attached after
     * construction is still used.
     */
    public final LayerPalette palette;

    public AddLayerClickListener(LayerPalette palette) {
        this.palette = palette;
    }
    
    @Override
    public void onClick(View v) {
        // Without a listener there is no fragment to host the dialog, so the click is ignored.
        if (this.palette.listener == null) {
            return;
        }
        LayerPaletteHandler handler = (LayerPaletteHandler) this.palette.listener;

        // ダイアログを表示する
        new HalfToneDialogFragment();
        DialogFragment fragment = new HalfToneDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives "layer_add" set to false and is shown with request code 0 and no
        // tag.
        bundle.putBoolean("layer_add", false);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(handler.fragment, 0);
        fragment.show(handler.fragment.getFragmentManager(), null);
    }
}
