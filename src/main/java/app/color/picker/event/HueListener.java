package app.color.picker.event;

/**
 * Told by the hue ring of a colour picker while the user drags on it; hue is 0-360.
 */
public interface HueListener {
    void onStart();

    void onEnd();

    void onHueChanged(float hue, boolean fromUser);
}
