/*
 * Binds the single intensity seek bar in the blur-brush settings layout to the inherited brush's
 * mOptionBlur_Strong. The bar is first set from the stored value, and the listener is attached
 * only afterwards. The value is written back, followed by updatePreview, only when the user
 * releases the thumb, so intermediate drag positions are never stored.
 */
package app.dialog;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

public class BlurOptionsFragment extends BrushSettingDialog {

    public BrivoroSeekBar intensitySeekBar;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_brush_blur;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        intensitySeekBar = (BrivoroSeekBar) view.findViewById(R.id.seekbar_blur_intensity);
        intensitySeekBar.setProgress(brush.mOptionBlur_Strong);
        intensitySeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionBlur_Strong = intensitySeekBar.getProgress();
                updatePreview();
            }
        });
    }
}
