package app.color.picker.event;

/**
 * Told by a colour picker view while the user picks: a drag starts, the colour changes (also when
 * set from code, then fromUser is false) and the drag ends on the chosen colour. hsv is hue 0-360,
 * saturation 0-1 and value 0-1.
 */
public interface ColorPickerCallback {
    void onDragStart();

    void onColorChanged(int color, float[] hsv, boolean fromUser);

    void onDragEnd(int color, float[] hsv);
}
