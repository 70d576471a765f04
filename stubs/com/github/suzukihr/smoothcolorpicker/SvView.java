package com.github.suzukihr.smoothcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replaces the SmoothColorPicker library's saturation/value box (the library is served by no
 * registry here): a square in the middle of the view, half its shorter side, white to the hue's
 * full colour from left to right and darkening to black from top to bottom.
 */
public class SvView extends View {

    /** The box's side as a part of the view's shorter side; the overlay uses the same. */
    public static final float BOX_SCALE = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue;

    public SvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        this.hue = hue;
        invalidate();
    }

    /** The box of a view of width x height. */
    public static RectF box(int width, int height) {
        float side = Math.min(width, height) * BOX_SCALE;
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = box(getWidth(), getHeight());
        if (box.width() <= 0) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        Shader saturation = new LinearGradient(box.left, 0, box.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader value = new LinearGradient(0, box.top, 0, box.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(box, paint);
    }
}
