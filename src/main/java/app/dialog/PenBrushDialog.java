package app.dialog;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

/**
 * Settings of the watercolour brush: the common settings plus how much colour it mixes and how
 * much it loads.
 */
public class PenBrushDialog extends BrushSettingDialog {

    public BrivoroSeekBar mixSeekBar;
    public BrivoroSeekBar loadSeekBar;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_wc;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        mixSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_wc_mix);
        loadSeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_wc_load);

        mixSeekBar.setProgress(brush.mOptionWcMix);
        loadSeekBar.setProgress(brush.mOptionWcLoad);

        // Both bars write their value to the brush when a drag ends.
        BrivoroSeekBar.OnSeekBarChangeListener listener = new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionWcMix = mixSeekBar.getProgress();
                brush.mOptionWcLoad = loadSeekBar.getProgress();
                updatePreview();
            }
        };
        mixSeekBar.setOnSeekBarChangeListener(listener);
        loadSeekBar.setOnSeekBarChangeListener(listener);
    }
}
