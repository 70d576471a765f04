/*
 * Handles the positive button of a brush setting dialog. An empty name is refused with a toast.
 * When the dialog was opened with an image uri and holds a bitmap, the bitmap is saved first. The
 * working brush is then copied into the original, which is sent with its list index to the target
 * fragment, and the dialog closes.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.simpledraw.tool.R;

import app.util.FileUtils;

public class BrushSaveListener implements View.OnClickListener {
    public final BrushSettingDialog dialog;

    public BrushSaveListener(BrushSettingDialog brushSettingDialog) {
        dialog = brushSettingDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.titleEdit.getText().toString().isEmpty()) {
            Toast.makeText(dialog.getActivity().getApplicationContext(), R.string.message_warning_empty_name, Toast.LENGTH_LONG).show();
            return;
        }
        dialog.brush.mName = dialog.titleEdit.getText().toString();

        // ブラシ番号取得
        int index = dialog.getArguments().getInt("index");
        // ブラシ設定更新
        if (dialog.getArguments().getString("uri") != null && dialog.brush.mBitmap != null) {
            // The bitmap is saved as "b" followed by the current milliseconds. If the save fails,
            // the dialog stays open and the original brush is left as it was.
            String filename = "b" + System.currentTimeMillis();
            if (!FileUtils.saveBitmap(dialog.getActivity(), filename, dialog.brush.mBitmap)) {
                Toast.makeText(dialog.getActivity().getApplicationContext(), R.string.message_warning_cannot_save_in_device, Toast.LENGTH_LONG).show();
                return;
            }
            dialog.brush.mBitmapName = filename;
        }
        // The copy goes into the original object, so the callback receives the same instance that
        // was passed in through the arguments.
        dialog.originalBrush.getProperty(dialog.brush);
        ((BrushSettingDialog.BrushSettingCallback) dialog.getTargetFragment()).onBrushUpdated(index, dialog.originalBrush);

        dialog.dismiss();
    }
}
