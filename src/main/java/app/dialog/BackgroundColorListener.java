package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.simpledraw.tool.R;

/**
 * Switches the background color panel display depending on which one is checked.
 */
public class BackgroundColorListener implements RadioGroup.OnCheckedChangeListener {

    // ================================================================
    // Member variables
    // ================================================================

    /**
     * The background color panel whose views are switched
     */
    public final BackgroundColorPanel   panel;

    /**
     * Constructor
     * @param panel the background color panel whose views are switched
     */
    public BackgroundColorListener(BackgroundColorPanel panel) {
        this.panel = panel;
    }

    /**
     * After either button exactly one group is visible: preview and picker for a chosen colour, or
     * the transparent preview for a clear background. Any other id leaves the views unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton_background_color_specification: {
                panel.colorPreview.setVisibility(View.VISIBLE);
                panel.colorPicker.setVisibility(View.VISIBLE);
                panel.transparentPreview.setVisibility(View.GONE);
                break;
            }
            case R.id.radioButton_background_color_clear: {
                panel.colorPreview.setVisibility(View.GONE);
                panel.colorPicker.setVisibility(View.GONE);
                panel.transparentPreview.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
