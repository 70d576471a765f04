/*
 * Switches the canvas dialog between a transparent checkerboard background and a chosen solid
 * color by hiding or showing the color row, preview and transparency hint. The chosen mode is kept
 * in owner.checkerBg, which CanvasCreateListener later saves and applies.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.simpledraw.tool.R;

public class BackgroundColorRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateCanvasDialog owner;

    public BackgroundColorRadioListener(CreateCanvasDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radioButton_background_color_clear:
                owner.colorRow.setVisibility(View.GONE);
                owner.colorPreview.setVisibility(View.GONE);

                owner.transparentHint.setVisibility(View.VISIBLE);
                owner.checkerBg = true;
                break;
            case R.id.radioButton_background_color_specification:
                owner.colorRow.setVisibility(View.VISIBLE);
                owner.colorPreview.setVisibility(View.VISIBLE);

                owner.transparentHint.setVisibility(View.GONE);
                owner.checkerBg = false;
                break;
            // Any other id leaves the views and checkerBg unchanged.
            default:
                break;
        }
    }
}
