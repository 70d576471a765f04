/*
 * Forwards each touch of a freehand stroke to PaintActivity's native stroke calls: down clears the
 * dirty state and begins the stroke, and move and up pass each point on, always with a fixed
 * pressure of 1.0. The tool keeps no state of its own, draws no overlay, and leaves commit, undo
 * and cancel empty, so the stroke lives entirely on the native side.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Tool to draw a line
 */
public class BrushTool implements Tool {

    @Override
    public void setTool(ToolTarget tool) {

    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();
        PaintActivity.nTouchEnd(source, x, y, 1.0f);
        canvasView.needsRepaint = true;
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

        // nClearDirty runs before nTouchBegin, so each stroke starts from a cleared dirty state.
        PaintActivity.nClearDirty();
        PaintActivity.nTouchBegin(source, x, y, 1.0f);

    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void onDraw(Bitmap ActiveLayerBitmap, Canvas mCurrentCanvas) {
        // nothing to draw
    }


    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();
        PaintActivity.nTouchMove(source, x, y, 1.0f);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {

    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
