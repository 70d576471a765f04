/*
 * Adds a soft-edge checkbox to the shared brush settings dialog for the eraser layout. The box
 * starts from brush.mSoftEdge, and each toggle writes the value back and refreshes the preview.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.simpledraw.tool.R;

public class EraserOptionsDialog extends BrushSettingDialog {

    public CheckBox softEdgeCheck;

    @Override
    public void setupViews(View view) {
        // Base setup runs first, before this layout's own checkbox is bound.
        super.setupViews(view);
        softEdgeCheck = (CheckBox) view.findViewById(R.id.checkbox_soft_edge);
        softEdgeCheck.setChecked(brush.mSoftEdge);

        softEdgeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                brush.mSoftEdge = softEdgeCheck.isChecked();
                updatePreview();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_eraser;
    }

}
