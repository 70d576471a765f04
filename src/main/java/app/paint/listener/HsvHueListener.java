package app.paint.listener;

import android.graphics.Color;

import com.brivoro.android.paint.tablet.ui.widget.HsvShortcut;

/**
 * The listener of each of HsvShortcut's three bars (hue, saturation, value): every bar reports
 * the whole colour, so all three are set to it and the shortcut's listener hears of the drag.
 */
public class HsvHueListener implements HueBarListener {

    public final HsvShortcut shortcut;

    public HsvHueListener(HsvShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void onStartTracking() {
        if (shortcut.listener != null) {
            shortcut.listener.onHsvStarted();
        }
    }

    @Override
    public void onColorChanged(float[] hsv) {
        shortcut.hueBarView.setHSV(hsv);
        shortcut.saturationBarView.setHSV(hsv);
        shortcut.valueBarView.setHSV(hsv);
        shortcut.hueBarView.invalidate();
        shortcut.saturationBarView.invalidate();
        shortcut.valueBarView.invalidate();
        if (shortcut.listener != null) {
            shortcut.listener.onHsvChanged(hsv, Color.HSVToColor(hsv));
        }
    }

    @Override
    public void onStopTracking() {
        if (shortcut.listener != null) {
            shortcut.listener.onHsvDismissed();
        }
    }
}
