/*
 * Settings screen for the bitmap brush with a variant layout. It has the same interval, rotate,
 * angle and random controls as the plain bitmap options, plus two seek bars that write
 * mOptionWcMix and mOptionWcLoad on the inherited brush. setupViews finds the views, fills them
 * from the brush, and then attaches listeners, so filling them never triggers a write-back or
 * updatePreview. Every control writes straight into the shared brush and calls updatePreview: the
 * seek bars only on release, and the rotate box on each toggle.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class WcBitmapOptionsFragment extends BrushSettingDialog {

    /**
     * Null until setupViews runs; public so code holding the dialog can reach the controls
     * afterwards.
     */
    public BrivoroSeekBar intervalSeekBar;
    public CheckBox rotateCheckBox;
    public BrivoroSeekBar angleSeekBar;
    public BrivoroSeekBar randomSeekBar;
    public BrivoroSeekBar mixSeekBar;
    public BrivoroSeekBar loadSeekBar;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_bitmap_wc;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);

        // The ids for the four shared controls are the same as in the plain bitmap layout.
        // dialog_brush_bitmap_wc must therefore define them too, since no lookup is null-checked.
        intervalSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_interval);
        rotateCheckBox = (CheckBox) view.findViewById(R.id.checkbox_bitmap_rotate);
        angleSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_angle);
        randomSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_random);
        mixSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_wc_mix);
        loadSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_wc_load);

        intervalSeekBar.setProgress(brush.mOptionBmp0_Interval);
        // Rotation is stored as an int, and only the value 1 displays as checked.
        rotateCheckBox.setChecked(brush.mOptionBmp1_Rotate == 1);
        angleSeekBar.setProgress(brush.mOptionBmp1_Angle);
        randomSeekBar.setProgress(brush.mOptionBmp2_Random);
        mixSeekBar.setProgress(brush.mOptionWcMix);
        loadSeekBar.setProgress(brush.mOptionWcLoad);

        // Progress changes during a drag are ignored and the value is committed once in
        // onStopTrackingTouch. For example, releasing at 30 stores 30 and calls updatePreview
        // once.
        intervalSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBmp0_Interval = intervalSeekBar.getProgress();
                updatePreview();
            }
        });
        rotateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes 1 or 0 back, the encoding the initial sync expects.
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
        mixSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionWcMix = mixSeekBar.getProgress();
                updatePreview();
            }
        });
        loadSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                // Load is committed the same way as mix, so the preview refreshes once per release
                // rather than once per step.
                brush.mOptionWcLoad = loadSeekBar.getProgress();
                updatePreview();
            }
        });
    }
}
