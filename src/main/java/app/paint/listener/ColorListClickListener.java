/*
 * Opens the color list dialog from the brush palette's color button, but only while the handler's
 * fragment is resumed. That fragment becomes both the dialog's target and its listener.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.BrushPaletteHandler;

import com.brivoro.android.paint.tablet.ui.dialog.ColorListDialogFragment;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * ブラシパレットの色ボタンをクリックしたときの処理
 * 
 */
public class ColorListClickListener implements View.OnClickListener {

    public final BrushPalette palette;

    public ColorListClickListener(BrushPalette palette) {
        this.palette = palette;
    }
    @Override
    public void onClick(View mImageViewColorForeground) {
        // No listener means there is no fragment to host the dialog, so the click is dropped.
        if (this.palette.listener == null) {
            return;
        }
        // A click while the fragment is not resumed is simply skipped, not queued, so it has no
        // effect.
        if (((BrushPaletteHandler) this.palette
                .listener).fragment.resumed) {
            // 色リストのダイアログを表示する
            ColorListDialogFragment dialog = ColorListDialogFragment.newInstance();
            dialog.setTargetFragment(
                    ((BrushPaletteHandler) this.palette
                            .listener).fragment, 0);
            dialog.listener =
                    ((BrushPaletteHandler) this.palette
                            .listener).fragment;
            // The dialog is shown with an empty tag on the fragment's own manager.
            dialog.show(((BrushPaletteHandler) this.palette
                    .listener).fragment
                    .getFragmentManager(), "");
        }
    }
}
