/*
 * Deletes the selected brush from the brush palette, refusing when it is the last one. When the
 * "pref_delete_brush_confirm" preference is on (its default), a confirm dialog names the brush and
 * offers a remember checkbox, and DeleteBrushConfirmListener does the deletion with that checkbox.
 * Otherwise the brush is removed at once.
 */
package app.paint.listener;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.cloud.listener.BrushPaletteHandler;
import app.cloud.listener.DeleteBrushConfirmListener;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.simpledraw.tool.R;

/**
 * ブラシパレットのブラシ削除ボタンが押されたときの処理
 */
public class DeleteBrushClickListener implements View.OnClickListener {

    public final BrushPalette palette;
    
    public DeleteBrushClickListener(BrushPalette palette) {
        this.palette = palette;
    }
    
    @Override
    public void onClick(View v) {
        // At least one brush must remain, so with a count of 1 only a toast is shown.
        if (BrushPalette.peekBrushAdapter(palette).getCount() == 1) {
            Toast.makeText(this.palette.getContext(),
                    R.string.message_brush_not_empty, Toast.LENGTH_SHORT)
            .show();
        } else {
            // 確認ダイアログを出す設定かどうか
            if(FileUtils.getBooleanPref(
                    this.palette.getContext()
                    .getApplicationContext(),
                    "pref_delete_brush_confirm",
                    true)) {
                // The checked list position indexes the adapter, so the dialog names the brush
                // that is about to be deleted.
                int index = BrushPalette.peekCurrentListView(this.palette)
                        .getCheckedItemPosition();
                Brush item = (Brush) BrushPalette.peekBrushAdapter(this.palette)
                        .getItem(index);
                String dialogDescription = item.mName;
                
                BrushPaletteHandler handler = (BrushPaletteHandler) palette.listener;
                // A null root inflates the layout unattached, and the AlertDialog then adds it
                // through setView.
                View dialogView = handler.fragment.getActivity().getLayoutInflater()
                        .inflate(R.layout.layout_dialog_with_checkbox, null);
                CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.check_with_dialog);
                checkBox.setText(handler.fragment.getString(R.string.remember_text));
                TextView descriptionView = (TextView) dialogView.findViewById(R.id.text_view_description);
                // When the brush has no name, the description row keeps the visibility its layout
                // gives it.
                if (!TextUtils.isEmpty(dialogDescription)) {
                    descriptionView.setText(dialogDescription);
                    descriptionView.setVisibility(View.VISIBLE);
                }
                // A null negative-button listener just dismisses the dialog. The checkbox is read
                // by the confirm listener, not here.
                new AlertDialog.Builder(handler.fragment.getActivity())
                        .setMessage(handler.fragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.message_agree_delete))
                        .setView(dialogView)
                        .setPositiveButton(handler.fragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.delete), new DeleteBrushConfirmListener(handler, checkBox))
                        .setNegativeButton(handler.fragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.cancel), null)
                        .show();
            } else {
                // With confirmation turned off, the palette deletes its current brush directly.
                palette.removeBrush();
            }
        }
    }
}
