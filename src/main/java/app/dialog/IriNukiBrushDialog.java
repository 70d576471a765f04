/*
 * Adds one checkbox, mapped to brush.mIriNuki, to the shared brush settings dialog for the pen
 * layout. The box starts from the brush value, and each toggle writes it back and refreshes the
 * preview.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.simpledraw.tool.R;

public class IriNukiBrushDialog extends BrushSettingDialog {
    public CheckBox irinukiCheck;

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        irinukiCheck = (CheckBox) view.findViewById(R.id.checkbox_irinuki);
        irinukiCheck.setChecked(brush.mIriNuki);

        irinukiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the box itself rather than the callback flag; both hold the new checked
                // state.
                brush.mIriNuki = irinukiCheck.isChecked();
                updatePreview();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_pen;
    }

}
