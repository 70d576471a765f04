/*
 * Keeps a BrivoroSeekBar's reported value at or above its startValue while passing on the platform
 * bar's events. A progress change updates the text and goes to both simpleListener and listener
 * with the clamped value. Start and stop go to listener only. On stop, the platform bar is moved
 * back up if it sits below the floor.
 */
package app.paint.listener;

import android.widget.SeekBar;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

/**
 * Adapts a platform SeekBar to a BrivoroSeekBar and forwards its events to the bar's listeners.
 */
public class SeekBarChangeForwarder implements SeekBar.OnSeekBarChangeListener {
    public SeekBarChangeForwarder(BrivoroSeekBar bar) {
        this.bar = bar;
    }

    public final BrivoroSeekBar bar;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Clamps to startValue: with startValue 5, a progress of 3 is reported as 5 and a progress
        // of 7 stays 7.
        int tempI = (bar.getProgress() < bar.startValue) ? bar.startValue : bar.getProgress();
        BrivoroSeekBar.updateProgressText(bar, tempI);
        if (bar.simpleListener != null) {
            bar.simpleListener.onProgressChanged(bar, tempI, fromUser);
        }
        if (bar.listener != null) {
            bar.listener.onProgressChanged(bar, tempI, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The text on touch start shows the raw platform progress plus minValue, without the
        // startValue clamp.
        int i = seekBar.getProgress() + bar.minValue;
        BrivoroSeekBar.updateProgressText(bar, i);
        if (bar.listener != null) {
            bar.listener.onStartTrackingTouch(bar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A startValue of 0 means there is no floor, so no snapping is done.
        if (bar.startValue != 0) {
            int tempI = (bar.getProgress() < bar.startValue) ? bar.startValue : bar.getProgress();
            // Subtracting minValue turns the bar value back into platform progress: with minValue
            // 1 and startValue 5, a value of 3 is clamped to 5 and setProgress gets 4. This
            // happens before the listener's stop callback, so the listener sees the snapped bar.
            seekBar.setProgress(tempI - bar.minValue);
        }
        if (bar.listener != null) {
            bar.listener.onStopTrackingTouch(bar);
        }
    }
}
