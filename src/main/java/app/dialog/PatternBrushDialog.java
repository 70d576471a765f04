/*
 * Adds three checkboxes and two seek bars to the shared brush settings dialog for pattern brushes.
 * setupViews binds the controls and loads them from the brush fields before attaching any
 * listener, so the initial values do not fire a write. After that, each user change writes one
 * brush field and refreshes the preview. mSoftEdge is a boolean, while the two pattern switches
 * are int fields stored as 1 or 0.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class PatternBrushDialog extends BrushSettingDialog {
    public CheckBox softEdgeCheck;
    public CheckBox patternApplyCheck;
    public CheckBox directionFixCheck;
    public BrivoroSeekBar randomSeekBar;
    public BrivoroSeekBar directionSeekBar;

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        softEdgeCheck = (CheckBox) view.findViewById(R.id.checkbox_soft_edge);
        patternApplyCheck = (CheckBox) view.findViewById(R.id.checkbox_pattern_apply);
        directionFixCheck = (CheckBox) view.findViewById(R.id.checkbox_pattern_direction_fix);
        randomSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_pattern_ramdom);
        directionSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_pattern_direction);

        softEdgeCheck.setChecked(brush.mSoftEdge);
        // An int option counts as on only when it is exactly 1; 0 or any other value leaves the
        // box unchecked.
        patternApplyCheck.setChecked(brush.mOptionPtn_Apply == 1);
        directionFixCheck.setChecked(brush.mOptionPtn_Direction_fix == 1);
        randomSeekBar.setProgress(brush.mOptionPtn_Random);
        // Seek bar progress is taken straight from the brush ints, without scaling.
        directionSeekBar.setProgress(brush.mOptionPtn_Direction);

        softEdgeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                brush.mSoftEdge = softEdgeCheck.isChecked();
                updatePreview();
            }
        });

        patternApplyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored as 1 or 0 to match the int read when the box was set up.
                brush.mOptionPtn_Apply = b ? 1 : 0;
                updatePreview();
            }
        });

        directionFixCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                brush.mOptionPtn_Direction_fix = b ? 1 : 0;
                updatePreview();
            }
        });

        // The brush is written only when a drag ends, so the preview is redrawn once per gesture
        // and not on every progress step; programmatic setProgress calls write nothing.
        randomSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
                // The raw progress value is stored without scaling.
                brush.mOptionPtn_Random = randomSeekBar.getProgress();
                updatePreview();
            }
        });

        // Follows the same drag-end rule as the random seek bar.
        directionSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
                brush.mOptionPtn_Direction = directionSeekBar.getProgress();
                updatePreview();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_pattern;
    }

}
