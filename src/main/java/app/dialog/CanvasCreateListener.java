/*
 * Validates the width, height and dpi typed in CreateCanvasDialog, converts physical units to
 * pixels, and on success stores the results in the dialog, saves the inputs as preferences, sets
 * the native background and hands the size to a callback. A failed check shows a toast and returns
 * before anything is saved or reported. Analytics events are sent last.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Toast;

import app.util.AnalyticsLogger;
import app.util.FileUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class CanvasCreateListener implements DialogInterface.OnClickListener {
    public final CreateCanvasDialog owner;

    public CanvasCreateListener(CreateCanvasDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared by the first failing check; owner.widthPx, heightPx and dpi are written only
        // while it stays true.
        boolean res = true;

        String width = owner.widthEdit.getText().toString();
        String height = owner.heightEdit.getText().toString();
        String dpi = owner.dpiEdit.getText().toString();

        String verifyErrorMessage = "";
        // Checks run in order and only the first failure is shown: empty fields, then number
        // format, then the FileUtils limits for width and height, then for dpi.
        if (StringUtils.isEmpty(width) || StringUtils.isEmpty(height) || StringUtils.isEmpty(dpi)) {
            res = false;
            verifyErrorMessage = owner.getResources().getString(R.string.message_input_width_height_dpi);
            Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
        } else if (!NumberUtils.isNumber(width) || !NumberUtils.isNumber(height) || !NumberUtils.isDigits(dpi)) {
            res = false;
            verifyErrorMessage = owner.getResources().getString(R.string.message_confirm_input);
            Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
        } else if (!FileUtils.isWithinLimit(owner.getActivity().getApplicationContext(), width) || !FileUtils.isWithinLimit(owner.getActivity().getApplicationContext(), height)) {
            res = false;
            verifyErrorMessage = owner.getResources().getString(R.string.message_over_width_height);
            Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
        } else if (!FileUtils.isWithinLimit(owner.getActivity().getApplicationContext(), dpi)) {
            res = false;
            verifyErrorMessage = owner.getResources().getString(R.string.message_over_dpi);
            Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
        } else {
            double dbWidth = Double.parseDouble(width);
            double dbHeight = Double.parseDouble(height);
            int dbDpi = Integer.parseInt(dpi);

            int widthUnit = owner.widthUnitSpinner.getSelectedItemPosition();
            int heightUnit = owner.heightUnitSpinner.getSelectedItemPosition();

            // Unit index 1 is a physical unit converted with the typed dpi, and intValue drops any
            // fractional pixel; index 0 keeps the number as pixels.
            if (widthUnit == 1) {
                int val = FileUtils.convertToPixels(dbWidth, dbDpi).intValue();
                dbWidth = val;
            }
            if (heightUnit == 1) {
                int val = FileUtils.convertToPixels(dbHeight, dbDpi).intValue();
                dbHeight = val;
            }

            // These caps apply after conversion, so a physical size is judged by its pixel count:
            // an 8000-pixel width, or a height converting above 7016, is refused; a dpi above 600
            // is refused before either.
            if (dbDpi > 600) {
                res = false;
                verifyErrorMessage = owner.getResources().getString(R.string.message_over_dpi);
                Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
            } else if (dbWidth > 7016 || dbHeight > 7016) {
                res = false;
                verifyErrorMessage = owner.getResources().getString(R.string.message_over_width_height);
                Toast.makeText(owner.getActivity().getApplicationContext(), verifyErrorMessage, Toast.LENGTH_LONG).show();
            } else {
                owner.widthPx = (int) dbWidth;
                owner.heightPx = (int) dbHeight;
                owner.dpi = dbDpi;
            }
        }
        if (!res) {
            return;
        }

        // The raw texts and unit indices are saved as typed, not the converted pixels, together
        // with the background color and checker flag.
        String createCanvasWidth = owner.widthEdit.getText().toString();
        String createCanvasHeight = owner.heightEdit.getText().toString();
        String createCanvasDpi = owner.dpiEdit.getText().toString();
        int widthUnitIndex = owner.widthUnitSpinner.getSelectedItemPosition();
        int heightUnitIndex = owner.heightUnitSpinner.getSelectedItemPosition();

        FileUtils.putStringPref(owner.getActivity().getApplicationContext(), "pref_create_canvas_width", createCanvasWidth);
        FileUtils.putInt(owner.getActivity().getApplicationContext(), "pref_create_canvas_width_unit", widthUnitIndex);
        FileUtils.putStringPref(owner.getActivity().getApplicationContext(), "pref_create_canvas_height", createCanvasHeight);
        FileUtils.putInt(owner.getActivity().getApplicationContext(), "pref_create_canvas_height_unit", heightUnitIndex);
        FileUtils.putStringPref(owner.getActivity().getApplicationContext(), "pref_create_canvas_dpi", createCanvasDpi);
        FileUtils.putInt(owner.getActivity().getApplicationContext(), "pref_create_canvas_bg_color", owner.bgColor);
        FileUtils.putBoolean(owner.getActivity().getApplicationContext(), "pref_checker_bg", owner.checkerBg);

        // A clear background turns the checker on with a white default color; a chosen color
        // passes only its red, green and blue parts, so bgColor's alpha is not used. Nothing is
        // set if neither button is checked.
        switch (owner.backgroundRadioGroup.getCheckedRadioButtonId()) {
            case R.id.radioButton_background_color_clear:
                PaintActivity.nSetCheckerBG(true);
                PaintActivity.nSetDefaultBGColor(255, 255, 255, true);
                break;
            case R.id.radioButton_background_color_specification:
                PaintActivity.nSetCheckerBG(false);
                PaintActivity.nSetDefaultBGColor(Color.red(owner.bgColor), Color.green(owner.bgColor), Color.blue(owner.bgColor), false);
                break;
            default:
                break;
        }

        // Without an explicit callback the target fragment must implement CanvasCreateCallback or
        // the cast throws; it receives only the pixel size and dpi.
        if (owner.callback == null) {
            CreateCanvasDialog.CanvasCreateCallback callback = (CreateCanvasDialog.CanvasCreateCallback) owner.getTargetFragment();
            callback.onSizeSelected(owner.widthPx, owner.heightPx, owner.dpi);
        } else {
            // The explicit callback also gets the raw texts, the width unit index, the checker
            // flag and the color.
            owner.callback.onCanvasCreate(owner.widthPx, owner.heightPx, owner.dpi,
                    owner.widthEdit.getText().toString(),
                    owner.heightEdit.getText().toString(),
                    owner.dpiEdit.getText().toString(),
                    owner.widthUnitSpinner.getSelectedItemPosition(),
                    owner.checkerBg,
                    owner.bgColor);
        }

        // Logged after the callback has run, so the canvas is already reported whatever happens
        // here; only the dpi event below sits inside the try.
        AnalyticsLogger.sendCanvasSizeEvent(owner.widthPx, owner.heightPx);

        int focusDpi = owner.dpi;
        try {
            String evtDpi = String.valueOf(focusDpi);
            String category = "MainActivity";
            String action = "Canvas dpi";
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(evtDpi)
                    .build());
            AnalyticsLogger.logSelectContentEvent(category, action, evtDpi);
        } catch (Exception e) {
            // Analytics failures are ignored
        }
    }
}
