/*
 * On a unit selection, converts the height text to pixels (position 0) or from pixels back
 * (position 1) at the typed dpi, then selects the same position in the width spinner. A pending
 * heightUnitChanged flag from PaperSizeSelectListener absorbs one call without converting.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.FileUtils;
import app.common.text.util.StringUtils2;

import java.math.BigDecimal;

public class UnitSelectListener implements AdapterView.OnItemSelectedListener {
    public final CreateCanvasDialog owner;

    public UnitSelectListener(CreateCanvasDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clearing the flag skips only one selection; this early return also leaves the width
        // spinner untouched.
        if (owner.heightUnitChanged) {
            owner.heightUnitChanged = false;
            return;
        }
        switch (position) {
            case 0:
                // An empty height or dpi returns before the width spinner is synced, so nothing
                // changes at all.
                if (StringUtils2.isEmpty(owner.heightEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(owner.dpiEdit)) {
                    return;
                }
                BigDecimal result = FileUtils.convertToPixels(StringUtils2.readNumber(owner.heightEdit)
                        , Integer.parseInt(owner.dpiEdit.getText().toString()));
                owner.heightEdit.setText(result.toString());
                break;
            case 1:
                if (StringUtils2.isEmpty(owner.heightEdit)) {
                    return;
                }
                if (StringUtils2.isEmpty(owner.dpiEdit)) {
                    return;
                }
                BigDecimal result1 = FileUtils.convertPixelToCm(StringUtils2.readNumber(owner.heightEdit)
                        , Integer.parseInt(owner.dpiEdit.getText().toString()));
                owner.heightEdit.setText(result1.toString());
                break;
            default:
                break;
        }
        // Runs for any other position too, so the width spinner follows whatever was picked.
        owner.widthUnitSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
