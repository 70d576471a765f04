/*
 * Fills the canvas dialog's width, height and unit spinners from a preset chosen in a size
 * spinner. Before changing the unit spinners it records in widthUnitChanged and heightUnitChanged
 * whether each unit actually changes, and UnitSelectListener reads heightUnitChanged to skip
 * converting the height text written here. Positions 15 to 17 also set dpi to 72; the others keep
 * the current dpi.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public class PaperSizeSelectListener implements AdapterView.OnItemSelectedListener {
    public final CreateCanvasDialog owner;

    public PaperSizeSelectListener(CreateCanvasDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 changes nothing, leaving the fields as the user typed them.
        if (position == 0) {
            return;
        }

        // Presets before index 7 are given in the physical unit (index 1), the rest in pixels (index 0)
        int unit = position < 7 ? 1 : 0;

        // True only when the preset's unit differs from the current spinner position: picking
        // position 3 while the spinner shows pixels sets it, picking position 9 while it shows
        // pixels clears it.
        if (unit != owner.widthUnitSpinner.getSelectedItemPosition()) {
            owner.widthUnitChanged = true;
        } else {
            owner.widthUnitChanged = false;
        }
        // Tracked apart from width because the spinners can hold different units; with width in
        // pixels and height at index 1, a preset with unit 1 sets only widthUnitChanged.
        if (unit != owner.heightUnitSpinner.getSelectedItemPosition()) {
            owner.heightUnitChanged = true;
        } else {
            owner.heightUnitChanged = false;
        }

        // Every case applies unit to both spinners, then writes width and height.
        switch (position) {
            case 1:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                // Cases 1 to 6 write decimal text in unit 1, which CanvasCreateListener later
                // converts with the dpi.
                owner.widthEdit.setText("21.0");
                owner.heightEdit.setText("29.7");
                break;
            case 2:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("14.8");
                owner.heightEdit.setText("21.0");
                break;
            case 3:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("10.5");
                owner.heightEdit.setText("14.8");
                break;
            case 4:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("18.2");
                owner.heightEdit.setText("25.7");
                break;
            case 5:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("12.8");
                owner.heightEdit.setText("18.2");
                break;
            case 6:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("10.0");
                owner.heightEdit.setText("14.8");
                break;
            case 7:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                // Cases 7 to 17 write whole numbers as pixels, which CanvasCreateListener uses
                // unconverted.
                owner.widthEdit.setText("2100");
                owner.heightEdit.setText("2800");
                break;
            case 8:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("1024");
                owner.heightEdit.setText("280");
                break;
            case 9:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("370");
                owner.heightEdit.setText("320");
                break;
            case 10:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("740");
                owner.heightEdit.setText("640");
                break;
            case 11:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("1480");
                owner.heightEdit.setText("1280");
                break;
            case 12:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("600");
                owner.heightEdit.setText("800");
                break;
            case 13:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("1500");
                owner.heightEdit.setText("500");
                break;
            case 14:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("400");
                owner.heightEdit.setText("400");
                break;
            case 15:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("300");
                owner.heightEdit.setText("400");
                // Any dpi typed earlier is replaced by 72.
                owner.dpiEdit.setText("72");
                break;
            case 16:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("810");
                owner.heightEdit.setText("1440");
                owner.dpiEdit.setText("72");
                break;
            case 17:
                owner.widthUnitSpinner.setSelection(unit);
                owner.heightUnitSpinner.setSelection(unit);
                owner.widthEdit.setText("810");
                owner.heightEdit.setText("810");
                owner.dpiEdit.setText("72");
                break;
            // Positions past 17 only update the unit flags and leave every field unchanged.
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
