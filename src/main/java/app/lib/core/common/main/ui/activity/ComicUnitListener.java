package app.lib.core.common.main.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

import java.math.BigDecimal;

/**
 * A unit spinner of the new comic screen's detail page (0 px, 1 cm): its field's value is
 * converted into the unit picked, at the resolution typed. A paper preset moves the spinner
 * itself with its values already in the new unit; that move (the activity's flag for this
 * spinner, cleared here) is not converted.
 */
public abstract class ComicUnitListener implements AdapterView.OnItemSelectedListener {

    public final ComicCreateActivity activity;
    public final EditText field;
    /** The unit the field's value is in; -1 until the spinner's first selection. */
    public int unit = -1;

    protected ComicUnitListener(ComicCreateActivity activity, EditText field) {
        this.activity = activity;
        this.field = field;
    }

    /** Whether this selection is the preset's move; clears the activity's flag for it. */
    protected abstract boolean takePresetMove();

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean presetMove = takePresetMove();
        int from = unit;
        unit = position;
        if (presetMove || from < 0 || from == position) {
            return;
        }
        try {
            double value = Double.parseDouble(field.getText().toString());
            int dpi = Integer.parseInt(activity.mEdittextDpi.getText().toString());
            field.setText(BigDecimal.valueOf(FileUtils.convertUnit(value, dpi, from, position))
                    .stripTrailingZeros().toPlainString());
        } catch (NumberFormatException e) {
            // An empty value or resolution: nothing to convert.
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
