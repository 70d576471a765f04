package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.FileUtils;

import common.base.text.util.StringUtils2;

import java.math.BigDecimal;

/**
 * Converts the value in valueEdit when the unit spinner changes: position 0 converts to
 * millimeters and position 1 to inches. The integer from countEdit is passed to the conversion.
 */
public class UnitConversionSelectListener implements AdapterView.OnItemSelectedListener {

    public final CreateCanvasDialog mParent;

    public UnitConversionSelectListener(CreateCanvasDialog parent) {
        mParent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skips exactly one event. The flag is cleared here, so the following selection converts
        // again.
        if (mParent.ignoreNextSelection) {
            mParent.ignoreNextSelection = false;
            return;
        }
        switch (position) {
            case 0:
                // If either field is empty, nothing is converted and the selection is not
                // re-applied.
                if (StringUtils2.isEmpty(mParent.valueEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(mParent.countEdit)) {
                    return;
                }

                // countEdit must hold an integer, or parseInt throws NumberFormatException.
                mParent.valueEdit.setText(FileUtils
                        .convertToMillimeters(StringUtils2.getText(mParent.valueEdit),
                                Integer.parseInt(mParent.countEdit.getText().toString()))
                        .toString());

                break;
            case 1:
                if (StringUtils2.isEmpty(mParent.valueEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(mParent.countEdit)) {
                    return;
                }

                BigDecimal inches = FileUtils
                        .convertToInches(StringUtils2.getText(mParent.valueEdit),
                                Integer.parseInt(mParent.countEdit.getText().toString()));
                mParent.valueEdit.setText(inches.toString());

                break;
        }

        // Reached after a conversion, or for any position other than 0 and 1.
        mParent.unitSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
