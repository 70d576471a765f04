package app.paint.listener;

/**
 * Told by the hue, saturation and value bars (HueBarView, SaturationBarView, ValueBarView) while
 * the user drags them: the drag starts, the colour changes, the drag stops. hsv is hue 0-360,
 * saturation 0-1 and value 0-1.
 */
public interface HueBarListener {

    void onStartTracking();

    void onColorChanged(float[] hsv);

    void onStopTracking();
}
