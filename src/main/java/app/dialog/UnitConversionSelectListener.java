package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.FileUtils;

import app.common.text.util.StringUtils2;

import java.math.BigDecimal;

/**
 * Keeps the width field in the unit picked on the width spinner: position 0 converts it into
 * pixels and position 1 back out of pixels, at the dpi typed in dpiEdit. The same unit is then
 * mirrored onto the height spinner.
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
        if (mParent.widthUnitChanged) {
            mParent.widthUnitChanged = false;
            return;
        }
        switch (position) {
            case 0:
                // If either field is empty, nothing is converted and the selection is not
                // re-applied.
                if (StringUtils2.isEmpty(mParent.widthEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(mParent.dpiEdit)) {
                    return;
                }

                // dpiEdit must hold an integer, or parseInt throws NumberFormatException.
                mParent.widthEdit.setText(FileUtils
                        .convertToPixels(StringUtils2.readNumber(mParent.widthEdit),
                                Integer.parseInt(mParent.dpiEdit.getText().toString()))
                        .toString());

                break;
            case 1:
                if (StringUtils2.isEmpty(mParent.widthEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(mParent.dpiEdit)) {
                    return;
                }

                BigDecimal centimetres = FileUtils
                        .convertPixelToCm(StringUtils2.readNumber(mParent.widthEdit),
                                Integer.parseInt(mParent.dpiEdit.getText().toString()));
                mParent.widthEdit.setText(centimetres.toString());

                break;
        }

        // Reached after a conversion, or for any position other than 0 and 1.
        mParent.heightUnitSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
