/*
 * Asks for a fill border mode and a line width; the positive button passes the checked radio id
 * and the line-width bar's progress to the target fragment as FillSelectCallback.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class FillSelectDialog extends DialogFragment {
    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Cast while the dialog is built, so a target that does not implement FillSelectCallback
        // throws here rather than on OK.
        final FillSelectCallback callback = (FillSelectCallback) getTargetFragment();

        View layout = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_fill_select_border, null);

        final RadioGroup radioGroup1 = layout.findViewById(R.id.radioGroup_fill_select_border);
        // The listener does nothing; the choice is read from the group only when OK is pressed.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // Each time the dialog is created it starts at the on-boundary option and a line width of
        // 1.
        radioGroup1.check(R.id.radioButton_on_boundary);

        final BrivoroSeekBar lineWidthBar = layout.findViewById(R.id.seekbar_line_width);
        lineWidthBar.setProgress(1);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onFillSelected(radioGroup1.getCheckedRadioButtonId(), lineWidthBar.getProgress());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        // Requested before the dialog is shown, since window features cannot be changed once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public interface FillSelectCallback {
        void onFillSelected(int checkedRadioButtonId, int lineWidth);
    }
}
