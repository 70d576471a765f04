package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

/**
 * The hand-shake correction slider of the pen: the button shows the level and the engine gets it
 * on every change, the stored level included when the menu restores it.
 */
public class HandBlurSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final ToolMenu menu;

    public HandBlurSeekListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        menu.handBlurPopupButton.setText(menu.getContext().getString(R.string.hand_blur) + "\n" + progress);
        PaintActivity.nSetHandBlur(progress);
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {

    }
}
