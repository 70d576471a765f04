/*
 * Draws a straight line by forwarding the gesture to the PaintActivity statics, while keeping its
 * own start and end in truncated client pixels for the preview. onTouchDown sends the shift
 * key-down and then begins the stroke. onTouchMove updates the end point and the stroke. onTouchUp
 * snaps the line and ends the stroke. Lines within 2 degrees of horizontal or vertical snap to
 * that axis in both the preview and the committed end point.
 */
package app.paint.tool;

import static app.util.FileUtils.getGuideOutlinePaint;
import static com.brivoro.android.paint.tablet.ui.activity.PaintActivity.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Line tool.
 */
public class LineTool implements Tool {

    /**
     * True from touch-down until touch-up or cancel; onDraw draws nothing otherwise.
     */
    public boolean drawing = false;
    public int startX = 0;
    public int startY = 0;
    public int endX = 0;
    public int endY = 0;

    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public boolean isCompletable() {
        return false;
    }

    @Override
    public void undo(CanvasView canvas) {
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        endX = (int) x;
        endY = (int) y;
        drawing = false;
        // An angle below 2 degrees snaps the line to horizontal, and one within 2 degrees of 90
        // snaps it to vertical. For example, a start of (0,0) and an end of (100,3) give about 1.7
        // degrees, so endY becomes 0 before nTouchEnd receives it.
        float angle = angleOf(endX, endY);
        if (angle < 2) {
            endY = startY;
            nKeyUpShiftEvent(bitmap);
        } else if (90 - angleOf(endX, endY) < 2) {
            nKeyUpShiftEvent(bitmap);
            endX = startX;
        }

        nTouchEnd(bitmap, endX, endY, 1.f);
        view.needsRepaint = true;
        view.repaint();
        nKeyUpShiftEvent(bitmap);
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        drawing = false;
        nKeyUpShiftEvent(bitmap);
        nKeyUpControl(bitmap);
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        drawing = true;
        // The shift key-down is sent before nTouchBegin, so the stroke starts in that state.
        nKeyDownShiftEvent(bitmap);
        startX = (int) x;
        startY = (int) y;
        nClearDirty();
        nTouchBegin(bitmap, x, y, 1.f);
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        drawing = true;
        endX = (int) x;
        endY = (int) y;
        nTouchMove(bitmap, x, y, 1.f);
        view.needsRepaint = true;
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        if (!drawing) {
            return;
        }

        // The same snap is repeated here, and it writes the snapped values back into endX and
        // endY.
        float angle = angleOf(endX, endY);
        if (angle < 2) {
            endY = startY;
        } else if (90 - angleOf(endX, endY) < 2) {
            endX = startX;
        }
        canvas.drawLine(startX, startY, endX, endY, getGuideOutlinePaint());
    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void commit(Bitmap bitmap) {
    }

    /**
     * Orders the two points so the x difference is never negative, then folds the sign, giving a
     * result from 0 for horizontal up to 90 for vertical. For example, start (0,0) and end
     * (-100,-100) swap to a difference of (100,100), which gives 45.
     */
    public final float angleOf(float endX, float endY) {
        double angle;
        if (startX < endX) {
            angle = Math.atan2(endY - startY, endX - startX);
            angle = Math.toDegrees(angle);
        } else {
            angle = Math.atan2(startY - endY, startX - endX);
            angle = Math.toDegrees(angle);
        }
        float ret = (float) angle;
        if (ret < 0) {
            ret = Math.abs((float) angle);
        }
        return ret;
    }

}
