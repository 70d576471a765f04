/*
 * Air-brush variant of the brush setting dialog that reuses the parent's view setup and supplies
 * only its own layout.
 */
package app.dialog;

import android.view.View;

import com.simpledraw.tool.R;

public class BrushAirDialog extends BrushSettingDialog {
    
    @Override
    public void setupViews(View view) {
        super.setupViews(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_air;
    }
}
