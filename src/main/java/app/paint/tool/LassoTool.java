/*
 * Draws a freehand lasso outline on screen while forwarding the same touch points to
 * PaintActivity's native stroke calls to build a selection. The active select option decides
 * whether a Shift or Control key-down is sent before the stroke begins. The matching key-up is
 * sent after nTouchEnd or on cancel. path is created on each touch-down and checked for null in
 * move and up, so events that arrive before any touch-down are ignored. While nSelectMoving
 * reports true, the outline is neither extended nor drawn.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * Tool for the lasso selection.
 */
public class LassoTool implements Tool {

    /**
     * Outline read by onDraw; null until the first touch-down, then replaced on every touch-down.
     */
    public Path path;
    /**
     * Last recorded touch position
     */
    public float startX;
    public float startY;
    public boolean drawing = false;

    @Override
    public void setTool(ToolTarget tool) {

    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        if (path == null) {
            return;
        }
        final float x = me.getX();
        final float y = me.getY();
        drawing = false;
        PaintActivity.nTouchEnd(source, x, y, 1.0f);
        canvasView.needsRepaint = true;

        // end of key event
        switch (canvasView.getActiveSelectOptionId()) {
        case R.id.radioButton_select_option_add:
            PaintActivity.nKeyUpShift(source);
            break;
        case R.id.radioButton_select_option_delete:
            PaintActivity.nKeyUpControl(source);
            break;
        }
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
        drawing = true;
        startX = x;
        startY = y;

        path = new Path();
        path.moveTo(startX, startY);

        // start of key event
        switch (canvasView.getActiveSelectOptionId()) {
        // The key-down is sent before nClearDirty and nTouchBegin, so it is already in effect when
        // the stroke begins.
        case R.id.radioButton_select_option_add:
            PaintActivity.nKeyDownShift(source);
            break;
        case R.id.radioButton_select_option_delete:
            PaintActivity.nKeyDownControl(source);
            break;
        }

        PaintActivity.nClearDirty();
        PaintActivity.nTouchBegin(source, x, y, 1.0f);

    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void onDraw(Bitmap ActiveLayerBitmap, Canvas mCurrentCanvas) {
        if (PaintActivity.nSelectMoving()) {
            return; // nothing to draw
        }
        if (drawing) {
            mCurrentCanvas.drawPath(path, FileUtils.getSelectionPaint());
        }
    }


    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {
        if (path == null) {
            return;
        }
        final float x = me.getX();
        final float y = me.getY();

        // Only extend the outline while the selection isn't being moved
        if (!PaintActivity.nSelectMoving()) {
            // Extend the outline once the touch has moved at least one pixel
            final float dx = Math.abs(x - startX);
            final float dy = Math.abs(y - startY);
            // Moves shorter than one pixel on both axes are skipped and leave startX and startY
            // unchanged, so small movements add up until they pass that distance.
            if (dx >= 1 || dy >= 1) {
                startX = x;
                startY = y;
                path.quadTo(x, y, (x + x) / 2, (y + y) / 2);
            }
        }

        // The native stroke gets every move, including those skipped for the outline.
        PaintActivity.nTouchMove(source, x, y, 1.0f);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {
        drawing = false;
        // Cancel releases both keys whatever option was active, and sends no nTouchEnd.
        PaintActivity.nKeyUpShift(source);
        PaintActivity.nKeyUpControl(source);
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
