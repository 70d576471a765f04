/*
 * Shows stylus pressure while the view is being pressed. Touch events store the position and
 * pressure of the first stylus pointer and widen a running minimum and maximum. onDraw draws a
 * black disc at that point and a reference disc of the same size near the top centre, with both
 * radii scaled by pressure.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalibrateView extends View {
    /**
     * Position of the last stylus sample, in view coordinates. It is kept after lift, so the last
     * disc stays drawn.
     */
    public float touchX;
    public float touchY;

    /**
     * Both values at zero means no sample yet. A real sample of exactly 0 leaves them at zero, and
     * the next sample is then taken as the first.
     */
    public float maxPressure;
    public float minPressure;
    public float currentPressure;

    public CalibrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The view height is split into 12 parts, and the reference disc's centre sits one part
        // below the top.
        float partSize = getHeight() / 12f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Text
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(partSize / 2f);

        // Selected pressure
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The radius is 200 dp times the pressure: at density 2 and pressure 0.5, it is 200 px.
        canvas.drawCircle(touchX, touchY,
                getResources().getDisplayMetrics().density * 200f * currentPressure, paint);

        // Pressure reference
        canvas.drawCircle(getWidth()/ 2, partSize,
                getResources().getDisplayMetrics().density * 200f * currentPressure, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only press and move events are sampled; all other actions except lift fall through to
        // the final return.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN ||
                event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {

            MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
            MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();

            for (int i = 0; i < event.getPointerCount(); i++) {
                event.getPointerProperties(i, pointerProperties);
                event.getPointerCoords(i, pointerCoords);

                // Finger and other tool pointers are skipped. Only the first stylus pointer in the
                // event is sampled, because the return ends the loop.
                if (pointerProperties.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                    touchX = pointerCoords.x;
                    touchY = pointerCoords.y;
                    currentPressure = pointerCoords.pressure;

                    // first pressure sample
                    if (maxPressure == 0 && minPressure == 0) {

                        maxPressure = currentPressure;
                        minPressure = currentPressure;

                    } else if (maxPressure < currentPressure) {
                        maxPressure = currentPressure;
                    } else if (minPressure > currentPressure) {
                        minPressure = currentPressure;
                    }

                    invalidate();
                    return true;
                }
            }

            // Returning true for events with no stylus still claims the gesture, so its later
            // events keep arriving here.
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting only redraws. The last position and pressure are kept, so the disc remains
            // on screen.
            invalidate();
            return true;
        }
        return true;
    }
}
