/*
 * Runs when the text tool's bitmap download finishes and turns the text dialog's current settings
 * into one native text render call. If the dialog has arguments, a text layer is added first and
 * positioned at x and y. After rendering, the same settings are saved in the dialog's TextToolInfo
 * and reported to the target fragment, and the dialog closes. On failure, the message is shown and
 * the loading view is hidden.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.brivoro.android.paint.tablet.model.Font;
import com.brivoro.android.paint.tablet.model.TextToolInfo;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import app.net.task.BitmapDownloadTask;

public class TextRenderListener implements BitmapDownloadTask.BitmapCallback {
    public final TextToolDialog dialog;

    public TextRenderListener(TextToolDialog textToolDialog) {
        dialog = textToolDialog;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        float x = 0;
        float y = 0;

        // Without arguments, no text layer is added and no offset is set.
        if (dialog.getArguments() != null) {
            x = dialog.getArguments().getFloat("x");
            y = dialog.getArguments().getFloat("y");
            PaintActivity.nAddLayerText();
            // The coordinates are truncated toward zero. For example, 12.7 becomes 12.
            PaintActivity.nSetTextOffset(((int) x), ((int) y));
        }

        // Each line of the text becomes one string. For example, "ab\ncd" gives ["ab","cd"].
        // String.split drops trailing empty lines.
        String[] strings = dialog.textEdit.getText().toString().split("\n");
        int bitmapDeg = 0;
        try {
            // Empty or non-numeric input leaves the angle at 0. The value is then clamped to the
            // range 0 to 360, so "-30" gives 0, "400" gives 360, and 90 gives about 1.5708
            // radians.
            bitmapDeg = Integer.valueOf(dialog.rotateEdit.getText().toString());
        } catch (NumberFormatException ignore) {
        }
        if (bitmapDeg < 0) bitmapDeg = 0;
        else if (bitmapDeg > 360) bitmapDeg = 360;
        double bitmapRad = bitmapDeg * (Math.PI / 180.0);

        int color = dialog.foregroundColor;
        // The align codes are 0 for left, 1 for center and 2 for right. Any other checked id,
        // including no selection, keeps 0.
        int align = 0;

        switch (dialog.alignGroup.getCheckedRadioButtonId()) {
            case R.id.radio_text_align_left:
                align = 0;
                break;
            case R.id.radio_text_align_center:
                align = 1;
                break;
            case R.id.radio_text_align_right:
                align = 2;
                break;
        }

        boolean bold = dialog.boldToggle.isChecked();
        boolean italic = dialog.italicToggle.isChecked();
        boolean vertical = dialog.verticalToggle.isChecked();
        boolean antiAlias = dialog.antiAliasCheck.isChecked();
        double textSize = dialog.textSizeSeekBar.getProgress();
        double letterSpacing = dialog.letterSpacingSeekBar.getProgress();
        double lineSpacing = dialog.lineSpacingSeekBar.getProgress();
        // This cast needs a selected Font in the spinner.
        String fontName = ((Font) dialog.fontSpinner.getSelectedItem()).getName();

        PaintActivity.nSetText(bitmap, strings, color, align, bold, italic, vertical, antiAlias,
                textSize, letterSpacing, lineSpacing, fontName, dialog.edgeColor,
                dialog.edgeWidthSeekBar.getProgress(),
                bitmapRad, dialog.edgeRoundCheck.isChecked());

        TextToolDialog.TextToolListener textToolListener = ((TextToolDialog.TextToolListener) dialog.getTargetFragment());
        final TextToolInfo textInfo;
        // The settings object is created on first use and stored back on the dialog, so later
        // renders reuse the same instance.
        if (dialog.textInfo == null) {
            dialog.textInfo = textInfo = new TextToolInfo();
        } else {
            textInfo = dialog.textInfo;
        }
        textInfo.vertical = dialog.verticalToggle.isChecked();
        textInfo.antiAlias = dialog.antiAliasCheck.isChecked();
        textInfo.fontIndex = dialog.fontSpinner.getSelectedItemPosition();
        textInfo.italic = dialog.italicToggle.isChecked();
        textInfo.bold = dialog.boldToggle.isChecked();
        textInfo.textSize = dialog.textSizeSeekBar.getProgress();
        textInfo.letterSpacing = dialog.letterSpacingSeekBar.getProgress();
        textInfo.lineSpacing = dialog.lineSpacingSeekBar.getProgress();
        textInfo.alignId = dialog.alignGroup.getCheckedRadioButtonId();
        textInfo.color = dialog.foregroundColor;
        textInfo.edgeColor = dialog.edgeColor;
        textInfo.edgeRound = dialog.edgeRoundCheck.isChecked();
        int rotation;
        try {
            // The rotation is parsed again for storage, and bad input is stored as 0.
            rotation = Integer.valueOf(dialog.rotateEdit.getText().toString());
        } catch (NumberFormatException e) {
            rotation = 0;
        }
        textInfo.rotation = rotation;
        textInfo.edgeWidth = dialog.edgeWidthSeekBar.getProgress();
        textToolListener.onToolInfoChanged(dialog.textInfo);

        // dismissAllowingStateLoss is used because the download callback may arrive after the
        // activity has saved its state. A plain dismiss would throw in that case.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(dialog.getActivity(), message, Toast.LENGTH_SHORT).show();
        // The dialog stays open after a failure, so the user can try again.
        dialog.loadingView.setVisibility(View.GONE);
    }
}
