/*
 * Binds the bitmap-brush options layout to the shared brush object inherited from
 * BrushSettingDialog. setupViews looks up five seek bars and two check boxes, copies the brush's
 * current option values into them, and only then attaches listeners, so the initial copy never
 * writes back or calls updatePreview. Seek bars commit their value to the brush only when a drag
 * ends, while check boxes commit on every toggle, and each commit is followed by updatePreview.
 * The layout named by getLayoutResId must contain every id looked up here, since each found view
 * is used without a null check.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class BitmapOptionsFragment extends BrushSettingDialog {

    /**
     * Public so other code can reach these controls after setupViews has filled them; each stays
     * null until then.
     */
    public BrivoroSeekBar intervalSeekBar;
    public CheckBox rotateCheckBox;
    public BrivoroSeekBar angleSeekBar;
    public BrivoroSeekBar randomSeekBar;
    public CheckBox applyCheckBox;
    public BrivoroSeekBar cjSeekBar;
    public BrivoroSeekBar hjSeekBar;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_bitmap;
    }

    @Override
    public void setupViews(View view) {
        // The superclass setup runs first, before any field of brush is read below.
        super.setupViews(view);

        intervalSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_interval);
        rotateCheckBox = (CheckBox) view.findViewById(R.id.checkbox_bitmap_rotate);
        angleSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_angle);
        randomSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_random);
        applyCheckBox = (CheckBox) view.findViewById(R.id.checkbox_bitmap_apply);
        cjSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_cj);
        hjSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_hj);

        // Initial sync. Options stored as int flags show as checked only when they are exactly 1,
        // so a stored 0 or any other value appears unchecked.
        intervalSeekBar.setProgress(brush.mOptionBmp0_Interval);
        rotateCheckBox.setChecked(brush.mOptionBmp1_Rotate == 1);
        angleSeekBar.setProgress(brush.mOptionBmp1_Angle);
        randomSeekBar.setProgress(brush.mOptionBmp2_Random);
        applyCheckBox.setChecked(brush.mOptionBmp3_Apply == 1);
        cjSeekBar.setProgress(brush.mOptionBmp4_CJ);
        hjSeekBar.setProgress(brush.mOptionBmp5_HJ);

        // onProgressChanged and onStartTrackingTouch are left empty, so intermediate drag
        // positions never reach the brush; only the released position is stored.
        intervalSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                // Reads the bar's final progress, so a drag released at 40 stores 40 in
                // mOptionBmp0_Interval and refreshes the preview once.
                brush.mOptionBmp0_Interval = intervalSeekBar.getProgress();
                updatePreview();
            }
        });
        rotateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The boolean is stored back in the same 1/0 int encoding that the initial sync
                // reads.
                brush.mOptionBmp1_Rotate = isChecked?1:0;
                updatePreview();
            }
        });
        angleSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBmp1_Angle = angleSeekBar.getProgress();
                updatePreview();
            }
        });
        randomSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBmp2_Random = randomSeekBar.getProgress();
                updatePreview();
            }
        });
        applyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brush.mOptionBmp3_Apply = isChecked ? 1:0;
                updatePreview();
            }
        });
        // Same commit-on-release pattern as the other bars, here writing to mOptionBmp4_CJ.
        cjSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBmp4_CJ = cjSeekBar.getProgress();
                updatePreview();
            }
        });
        hjSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBmp5_HJ = hjSeekBar.getProgress();
                updatePreview();
            }
        });
    }
}
