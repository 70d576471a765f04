/*
 * Saves the dialog's edited brush: an empty name is refused with a toast, otherwise the working
 * copy is copied into sourceBrush and reported with the "index" argument to the target fragment.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.simpledraw.tool.R;

public class BrushSettingsSaveListener implements View.OnClickListener {
    public final BrushSettingsDialog owner;
    public BrushSettingsSaveListener(BrushSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.titleEdit.getText().toString().isEmpty()) {
            Toast.makeText(owner.getActivity().getApplicationContext(), R.string.message_warning_empty_name, Toast.LENGTH_LONG).show();
            // Returning without dismiss keeps the dialog open for correction.
            return;
        }

        owner.brush.mName = owner.titleEdit.getText().toString();
        owner.sourceBrush.getProperty(owner.brush);

        int current = owner.getArguments().getInt("index");

        BrushSettingDialog.BrushSettingCallback callback = (BrushSettingDialog.BrushSettingCallback) owner.getTargetFragment();
        callback.onBrushUpdated(current, owner.sourceBrush);
        // Dismissal comes after onBrushUpdated, so the target sees the update before
        // onBrushDialogDismissed.
        owner.dismiss();
    }
}
