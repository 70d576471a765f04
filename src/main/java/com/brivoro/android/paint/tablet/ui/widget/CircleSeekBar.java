/*
 * Draws a brush-size preview: a filled circle whose diameter follows brushWidth relative to
 * maxBrushSize, in the current brush color and alpha, above a label TextView from an inflated
 * layout. Vertical drags are turned into whole-dp steps and sent to a BrushSizeListener. The
 * widget never changes brushWidth from a drag itself; it changes only through setWidth, state
 * restore or the default set in onSizeChanged. onSizeChanged stores the view size, a vertical
 * offset and a circular checkered bitmap that onDraw shows behind the circle only at maximum size.
 * That bitmap is freed on detach and rebuilt on reattach.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simpledraw.tool.R;

public class CircleSeekBar extends LinearLayout {

    /**
     * Listener to listen changes on the brush size.
     */
    public interface BrushSizeListener {

        /**
         * The user started dragging.
         */
        void onTrackingStarted();

        /**
         * The user stopped dragging.
         */
        void onTrackingStopped();

        /**
         * This method is called when a value to adjust the brush size is returned.
         *
         * @param adjustment value to adjust
         */
        void onSizeDragged(int adjustment);

    }

    /**
     * Raw Y in pixels where the last drag step was reported; it moves only when a step is sent, so
     * motion smaller than one dp adds up across MOVE events.
     */
    public float lastTouchY;
    /**
     * Size in the same units as maxBrushSize; 0 means unset and is replaced by the maximum on the
     * next onSizeChanged.
     */
    public int brushWidth;
    public float maxBrushSize;

    public int viewHeight;
    public int viewWidth;

    /**
     * Circular checkered image, null before the first size change and after detach.
     */
    public Bitmap previewBitmap;

    public Paint paint;
    public TextView progressText;
    /**
     * Density cut to whole pixels, e.g. 1.5 gives 1 and 2.0 gives 2; the checkered image shrinks
     * by this much and is shifted by half of it, which keeps it centred horizontally.
     */
    public int densityOffset;
    public BrushSizeListener listener;
    public double density;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ViewGroups skip onDraw by default, so drawing must be switched on for the preview circle
        // to appear.
        setWillNotDraw(false);
        inflate(getContext(), R.layout.layout_circle_seek_bar, this);

        maxBrushSize = getResources().getInteger(R.integer.max_brush_size);

        progressText = (TextView) findViewById(R.id.textView_progress);

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        density = getResources().getDisplayMetrics().density;
        densityOffset = (int)(1.0 * density);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A reattach at the same size gets no onSizeChanged call, so the bitmap is rebuilt here.
        if (previewBitmap == null && viewWidth > 0) {
            onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Recycling frees the pixel memory; clearing the field is what makes onAttachedToWindow
        // rebuild it.
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw preview circle
        float ratio = brushWidth / maxBrushSize;
        // The diameter is 80% of the width scaled by the ratio, but never below 10% of the width;
        // with width 200, ratio 0.5 gives radius 40, while ratio 0.05 gives 8, so the floor of 20
        // wins and the radius is 10.
        int previewRadius = (int) (Math.max(viewWidth * ratio * 0.8, viewWidth * 0.1) / 2.0);

        // Draw checkered pattern at the maximum brush size
        if (ratio == 1.0f) {
            // A margin of 10% of the width on each side frames the image, which is 80% wide: width
            // 200 and densityOffset 2 give a left edge at 21 and an image 158 wide.
            float checkeredSize = (float)(viewWidth * 0.2 / 2.0);
            canvas.drawBitmap(previewBitmap,
                    checkeredSize + densityOffset / 2f,
                    checkeredSize + densityOffset / 2f + verticalOffset * 2,
                    null);
        }

        canvas.drawCircle(viewWidth / 2, viewHeight / 2 + verticalOffset, previewRadius, paint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; color is set before alpha because
        // setColor also replaces the alpha, so the saved alpha must be applied last.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("instance_state");
            brushWidth = bundle.getInt("brush_width");
            progressText.setText(bundle.getString("text"));
            paint.setColor(bundle.getInt("color"));
            paint.setAlpha(bundle.getInt("alpha"));
            invalidate();

            // The superclass must receive the state it saved, not this wrapper Bundle.
            state = parcelable;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putInt("brush_width", brushWidth);
        bundle.putString("text", progressText.getText().toString());
        bundle.putInt("color", paint.getColor());
        bundle.putInt("alpha", paint.getAlpha());
        return bundle;
    }

    public int verticalOffset;

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        viewWidth = w;
        viewHeight = h;
        if (brushWidth == 0) {
            brushWidth = (int) maxBrushSize;
        }

        // Half the extra height when the view is taller than wide, e.g. 300 high and 200 wide
        // gives 50; onDraw moves the circle and the image down by it.
        verticalOffset = (viewHeight - viewWidth) / 2;

        // Checkered pattern
        Bitmap source = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_checkered_pattern);
        // The side, 80% of the width minus densityOffset, must come out positive, as
        // createScaledBitmap rejects zero or negative sizes.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(source,
                (int)(viewWidth * 0.8) - densityOffset,
                (int)(viewWidth * 0.8) - densityOffset,
                false);

        // 円形

        // bitmapをBitmapShaderの貼り付け先にするBitmapを作成
        Bitmap output =
                Bitmap.createBitmap(scaleBitmap.getWidth(), scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // CLAMP with a circle whose radius is half the side fills only the inscribed disc, so the
        // corners of the ARGB_8888 output stay transparent.
        BitmapShader bitmapShader =
                new BitmapShader(scaleBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // A local Paint, separate from the field, so the shader never reaches the preview circle.
        Paint paint = new Paint();
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(output);
        canvas.drawCircle(scaleBitmap.getWidth() / 2, scaleBitmap.getHeight() / 2,
                scaleBitmap.getWidth() / 2, paint);

        previewBitmap = output;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a listener the events are still consumed, so the parent never takes over the
        // gesture.
        if (listener == null) {
            return true;
        }

        try {
            float y = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getY();
                    listener.onTrackingStarted();
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = event.getY();
                    // Upward motion is positive and measured in dp, truncated toward zero: with
                    // density 2, a move from 100 to 93 gives 3, while 100 to 99 gives 0 and sends
                    // nothing.
                    int diff = (int) ((lastTouchY - y) / density);
                    if (Math.abs(diff) > 0) {
                        listener.onSizeDragged(diff);
                        lastTouchY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onTrackingStopped();
                    break;
            }
        } catch (Exception e) {
            // do nothing
        }

        // Returning true on DOWN is what keeps MOVE, UP and CANCEL coming to this view.
        return true;
    }

    /**
     * Modify alpha value to simulate opacity.
     *
     * @param opacity opacity
     */
    public void setAlpha(int opacity) {
        // Opacity is a percentage mapped onto 0 to 255 and truncated: 50 gives 127, 100 gives 255.
        int alpha = (int) (255 * opacity / 100f);
        paint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Set color to paint.
     *
     * @param color color
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Set the listener.
     *
     * @param l listener
     */
    public void setListener(BrushSizeListener l) {
        listener = l;
    }

    /**
     * Set text under the circle.
     *
     * @param text text
     */
    public void setText(String text) {
        progressText.setText(text);
    }

    /**
     * Set brush width.
     *
     * @param width width
     */
    public void setWidth(int width) {
        this.brushWidth = width;
        invalidate();
    }
}
