package app.paint.listener;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

/**
 * The bucket's gap-closing (leak) slider: the button follows the slider, and the engine gets the
 * converted level when the slider is let go.
 */
public class BucketLeakSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final ToolMenu menu;

    public BucketLeakSeekListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        menu.bucketLeakButton.setText(menu.getContext().getString(R.string.leak_close) + "\n" + progress);
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        PaintActivity.nSetFillBucketLeak(FileUtils.toLeakValue(seekBar.getProgress()));
    }
}
