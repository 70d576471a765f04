package com.brarorix.sonarpen;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * An activity's SonarPen helper. While it runs, is enabled and not paused, and the pen is
 * connected (state 2 or 3), a touch is the pen's: its first pointer becomes a stylus pointer
 * carrying the pen's pressure, and the headset-button keys the pen makes through the audio jack
 * are the pen's own and consumed.
 */
public class SonarPenUtilities {

    public final Context context;
    public boolean defaultEnabled = true;
    public boolean enabled = true;
    public boolean paused;
    public boolean running;

    public SonarPenUtilities(Context context) {
        this.context = context;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isPenActive() {
        int state = SonarPenSensor.getState();
        return enabled && !paused && running && (state == 2 || state == 3);
    }

    public MotionEvent processTouchEvent(MotionEvent event) {
        if (!isPenActive()) {
            return event;
        }
        int count = event.getPointerCount();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            coords[i] = new MotionEvent.PointerCoords();
            event.getPointerProperties(i, properties[i]);
            event.getPointerCoords(i, coords[i]);
        }
        properties[0].toolType = MotionEvent.TOOL_TYPE_STYLUS;
        coords[0].pressure = SonarPenSensor.getPressure();
        return MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), count,
                properties, coords, event.getMetaState(), event.getButtonState(), event.getXPrecision(),
                event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(), event.getSource(),
                event.getFlags());
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return isPenActive()
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }
}
