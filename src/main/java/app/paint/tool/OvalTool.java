/*
 * Previews an oval bounded by the touch-down point and the current finger position, while
 * forwarding the gesture to the PaintActivity statics. The down, move and up handlers each return
 * early while nIsProcessing, nIsLayerLocked or nIsSelectionActive is true. The drawing flag links
 * the handlers to onDraw.
 */
package app.paint.tool;

import static app.util.FileUtils.getGuidePaint;
import static app.util.FileUtils.getGuideOutlinePaint;
import static com.brivoro.android.paint.tablet.ui.activity.PaintActivity.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Oval tool.
 */
public class OvalTool implements Tool {

    /**
     * Set by an accepted touch-down and cleared by touch-up or cancel; it gates the preview.
     */
    public boolean drawing = false;
    public int startX;
    public int startY;
    public int endX;
    public int endY;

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

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        drawing = false;
        nTouchEnd(bitmap, x, y, 1.f);
        view.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        drawing = false;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        drawing = true;
        startX = (int) x;
        startY = (int) y;
        // The end starts at the start point, so a frame drawn before any move shows a zero-size
        // oval instead of the previous gesture's end.
        endX = (int) x;
        endY = (int) y;
        // Dirty state is cleared before nTouchBegin starts the new stroke.
        nClearDirty();
        nTouchBegin(bitmap, x, y, 1.f);
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        endX = (int) x;
        endY = (int) y;
        nTouchMove(bitmap, x, y, 1.f);
        view.needsRepaint = true;
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        if (drawing) {
            // The corners are normalized so dragging up or left still gives left ≤ right and top ≤
            // bottom. For example, start (200,150) and end (50,300) give (50,150,200,300).
            int minX = startX < endX ? startX : endX;
            int minY = startY < endY ? startY : endY;
            int maxX = startX > endX ? startX : endX;
            int maxY = startY > endY ? startY : endY;
            RectF rect = new RectF(minX, minY, maxX, maxY);
            // The outline paint goes first and the guide paint is drawn over the same oval.
            canvas.drawOval(rect, getGuideOutlinePaint());
            canvas.drawOval(rect, getGuidePaint());
        }
    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void commit(Bitmap bitmap) {
    }

}
