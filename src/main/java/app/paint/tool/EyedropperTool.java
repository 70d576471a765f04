/*
 * Shows a circular magnified loupe around the finger while it is down and, on lift, makes the
 * color under the finger the brush color. onTouchDown and onTouchMove record the latest point and
 * the source bitmap and raise needsRepaint, and onTouchDown also takes the screen density. onDraw
 * reads that state to crop, round, enlarge and ring the preview. onTouchUp clears drawing,
 * switches the view back to the tool stored by setTool, and sends the picked color to the native
 * side and the palette. onDraw paints nothing until a touch-down has set drawing, since source is
 * null before the first touch.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.cloud.listener.CanvasViewHandler;
import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Tool to pick a color from the canvas, showing a magnified preview while touching.
 */
public class EyedropperTool implements Tool {

    public ToolTarget target;
    /**
     * Latest touch position, updated on down and on every move, so the loupe follows the finger.
     */
    public float downX;
    public float downY;
    public float density;
    public Bitmap source;
    public boolean drawing = false;
    public Paint ringPaint = new Paint();

    public EyedropperTool() {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
    }

    @Override
    public void setTool(ToolTarget tool) {
        this.target = tool;
    }

    @Override
    public void commit(Bitmap source) {

    }

    @Override
    public void undo(CanvasView canvasView) {

    }

    @Override
    public void onTouchDown(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();

        density = (float)canvasView.getDensity();

        drawing = true;
        downX = x;
        downY = y;

        this.source = source;

        canvasView.needsRepaint = true;
    }

    @Override
    public ToolTarget getTool() {
        return target;
    }

    @Override
    public void onDraw(Bitmap ActiveLayerBitmap, Canvas mCurrentCanvas) {

        if (!drawing) {
            return;
        }

        int rectSize = 128;

        // Vertical shift for the loupe: 128 * 2.5 * 0.5 + 64 = 224 pixels, which is half the
        // enlarged size plus half the crop.
        int insetMargin = (int) (rectSize * 2.5f * 0.5f) + (rectSize / 2);
        int x = (int) (downX - (rectSize / 2));
        int y = (int) (downY - (rectSize / 2));
        int w = rectSize;
        int h = rectSize;
        // Clamps the 128-pixel crop to the bitmap. With downX = 30, x = -34, so w becomes 128 - 34
        // = 94 and x becomes 0.
        if ((x + w) > source.getWidth()) {
            w = source.getWidth() - x;
        } else if (x < 0) {
            w = rectSize - Math.abs(x);
            x = 0;
        }
        if ((y + h) > source.getHeight()) {
            h = source.getHeight() - y;
        } else if (y < 0) {
            h = rectSize - Math.abs(y);
            y = 0;
        }
        if (w <= 0 || h <= 0) {
            return;
        }

        Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);

        // Cut the cropped area into a circle
        Bitmap output = null;
        if (cropped.getWidth() > 0 && cropped.getHeight() > 0) {
            output = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());

            // Radius of the round mask is half the shorter side. A 94 by 128 crop gives a circle
            // of radius 47 centered at (47, 64).
            final float roundPx = Math.min(cropped.getWidth(), cropped.getHeight()) / 2;


            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawCircle(cropped.getWidth() / 2, cropped.getHeight() / 2, roundPx, paint);


            // SRC_IN keeps the cropped pixels only where the gray circle was drawn and leaves the
            // rest transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, rect, rect, paint);
        }
        if (output != null) {
            // Magnified preview, placed above the touch point if there is room, else below
            int insetDeltaX = (int) (downX - ((downX - x) * 2.5f));
            int insetDeltaX2 = (int) (w * 2.5f + insetDeltaX);
            int insetDeltaY = (int) (downY - ((downY - y) * 2.5f));
            int insetDeltaH = (int) (h * 2.5f + insetDeltaY);
            // With downY = 600 the scaled top is 440, and 440 - 224 = 216 is above 192, so the
            // loupe moves up to span 216 to 536.
            if ((insetDeltaY - insetMargin) > 192) {
                insetDeltaY = insetDeltaY - insetMargin;
                insetDeltaH = insetDeltaH - insetMargin;
            } else {
                insetDeltaY = insetDeltaY + insetMargin;
                insetDeltaH = insetDeltaH + insetMargin;
            }
            Rect dstRect = new Rect(insetDeltaX, insetDeltaY, insetDeltaX2, insetDeltaH);
            mCurrentCanvas.drawBitmap(output, new Rect(0, 0, w, h), dstRect, ringPaint);

            // Half the shorter side of the loupe serves as both the crosshair half-length and the
            // ring radius; a 320 by 320 loupe gives 160.
            float crossLineW = Math.min(dstRect.width(), dstRect.height()) / 2;

            mCurrentCanvas.drawLine(dstRect.centerX() - crossLineW, dstRect.centerY(), dstRect.centerX() + crossLineW, dstRect.centerY(), FileUtils.getCrossLinePaint());
            mCurrentCanvas.drawLine(dstRect.centerX(), dstRect.centerY() - crossLineW, dstRect.centerX(), dstRect.centerY() + crossLineW, FileUtils.getCrossLinePaint());

            // Three rings of shrinking width are drawn in this order, so the picked color sits on
            // top with a black and then a white edge showing around it.
            ringPaint.setColor(0xFFFFFFFF);
            ringPaint.setStrokeWidth(12 * density);
            mCurrentCanvas.drawCircle(dstRect.centerX(), dstRect.centerY(), crossLineW, ringPaint);
            ringPaint.setColor(0xFF000000);
            ringPaint.setStrokeWidth(10 * density);
            mCurrentCanvas.drawCircle(dstRect.centerX(), dstRect.centerY(), crossLineW, ringPaint);
            // Reads the color at the current touch point on every frame and uses its first three
            // entries as red, green and blue.
            int[] spoitColor = PaintActivity.nSpoitColor((int) downX, (int) downY);
            ringPaint.setColor(Color.rgb(spoitColor[0], spoitColor[1], spoitColor[2]));
            ringPaint.setStrokeWidth(8 * density);
            mCurrentCanvas.drawCircle(dstRect.centerX(), dstRect.centerY(), crossLineW, ringPaint);
        }
    }

    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();

        downX = x;
        downY = y;
        this.source = source;

        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {
        drawing = false;
    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();


        // Clearing drawing stops onDraw from painting the loupe on the repaint this flag requests.
        drawing = false;
        canvasView.needsRepaint = true;
        canvasView.trySetCurrentTool(target);

        // SPOIT COLOR
        int[] color = PaintActivity.nSpoitColor((int) x, (int) y);

        // The picked color goes to the native side first, then to the palette as a packed RGB
        // value.
        PaintActivity.nSetColor(color[0], color[1], color[2]);
        int colorValue = Color.rgb(color[0], color[1], color[2]);
        CanvasView.CanvasViewListener f = canvasView.listener;
        if (f != null) {
            // Assumes the listener is a CanvasViewHandler. Menus close and the palette shows the
            // color without further notification flags.
            CanvasViewHandler holder = (CanvasViewHandler) f;
            holder.paintFragment.mFloatingMenu.resetState();
            holder.paintFragment.mCommandMenu.tintSpoilWhite();
            holder.paintFragment.mBrushPalette.setColor(colorValue, false, false);
        }
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
