/*
 * Rewrites each size field in the newly checked unit by going through pixels at the page
 * resolution. mSelectedIndex holds the unit shown and changes only once a resolution is known.
 */
package app.ui.activity;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The size unit (px, cm, inch): the sizes shown are converted to it at the page resolution; the
 * unit stays as it was while the resolution is no number.
 */
public class SizeUnitCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ComicProjectSettingActivity activity;

    public SizeUnitCheckListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking cm gives 1 and inch gives 2; any other id counts as px (0).
        int unit = checkedId == R.id.radioButton_size_cm ? 1 : checkedId == R.id.radioButton_size_inch ? 2 : 0;
        int from = activity.mSelectedIndex;
        if (unit == from) {
            return;
        }
        double dpi;
        try {
            dpi = Double.parseDouble(activity.mEdittextPageResolution.getText().toString());
        } catch (NumberFormatException e) {
            dpi = 0;
        }
        if (dpi <= 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_input_width_height_dpi, Toast.LENGTH_LONG).show();
            // Checking the old button again calls this listener once more, and with mSelectedIndex
            // unchanged it returns at the first check.
            group.check(from == 1 ? R.id.radioButton_size_cm : from == 2 ? R.id.radioButton_size_inch : R.id.radioButton_size_px);
            return;
        }
        activity.mSelectedIndex = unit;
        for (EditText field : SettingValues.sizeFields(activity)) {
            try {
                double value = Double.parseDouble(field.getText().toString());
                // For example, 1000 px at 350 dpi becomes 1000 * 2.54 / 350 = 7.257..., shown as
                // "7.26" cm, and going back to px gives 1000.39..., shown as "1000".
                field.setText(SettingValues.fromPixels(SettingValues.toPixels(value, from, dpi), unit, dpi));
            } catch (NumberFormatException e) {
                // An empty field stays empty.
            }
        }
    }
}
