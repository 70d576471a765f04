/*
 * Controls the wand leak setting from a seek bar. The button label follows every move with the raw
 * progress, while the native value is set only once, on release.
 */
package app.paint.listener;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

public class WandLeakSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final ToolMenu menu;

    public WandLeakSeekListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        // The label shows the bare progress with no unit, and it is updated even for changes not
        // made by the user, because fromUser is not checked.
        menu.wandLeakButton.setText(menu.getContext().getString(R.string.leak_close) + "\n" + progress);
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
        // The position is converted through toLeakValue before sending, so the native level can
        // differ from the number shown.
        PaintActivity.nSetWandLeak(FileUtils.toLeakValue(seekBar.getProgress()));
    }

}
