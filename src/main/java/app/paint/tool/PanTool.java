/*
 * Scrolls the canvas by translating CanvasView.viewMatrix by each pointer delta. The first touch
 * down of a transform cancels the brush, ends any open touch, cancels the current tool's gesture
 * and refreshes the view cache. It also stores the starting matrix and its inverse in viewState,
 * once. Move and up post the delta from lastX/lastY, which down, move and up all update, and
 * onTouchUp then calls resetViewTransform.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * "Pan" tool.<br>
 * <br>
 * The tool to scroll canvas.
 */
public class PanTool implements Tool {

    /**
     * Previous pointer position in view coordinates; each event's delta is measured from it.
     */
    public float lastX = 0f;
    public float lastY = 0f;


    @Override
    public void setTool(ToolTarget tool) {
        // do nothing
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        
        lastX = x;
        lastY = y;
        
        // The transforming flag limits this setup to the first down of a transform; later downs
        // only reset the anchor point.
        if (!canvasView.transforming) {
            canvasView.transforming = true;

            // Cancels the brush, ends any open touch with zero pressure at the origin and cancels
            // the current tool's gesture, so nothing keeps drawing while the view moves.
            PaintActivity.nCancelBrush(canvasView.canvasBitmap);
            PaintActivity.nTouchEnd(canvasView.canvasBitmap, 0, 0, 0);
            canvasView.getCurrentTool().onTouchCancel(canvasView.canvasBitmap);
            
            canvasView.updateViewCache();

            canvasView.applyViewTransform();

            final CanvasView canvasView1 = canvasView;
            // remember the matrix at the start of the transform, once
            if (!canvasView1.viewState.initialized) {
                // If viewMatrix cannot be inverted, Matrix.invert leaves im as the identity and
                // returns false, which is not checked here.
                Matrix im = new Matrix();
                canvasView1.viewMatrix.invert(im);
                canvasView.viewState.startMatrix.set(canvasView.viewMatrix);
                canvasView.viewState.inverseStartMatrix.set(im);
                canvasView.viewState.initialized = true;
            }            
        }
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        // Delta since the last event, e.g. lastX 100 and x 112 shift the view 12 pixels right.
        float dx = x - lastX;
        float dy = y - lastY;
        
        // postTranslate applies the shift after the existing scale and rotation, so the delta is
        // in screen pixels; a copy is passed to setViewMatrix rather than editing viewMatrix in
        // place.
        Matrix matrix = new Matrix(canvasView.viewMatrix);
        matrix.postTranslate(dx, dy);
        canvasView.setViewMatrix(matrix);
        
        lastX = x;
        lastY = y;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        // The final delta is applied before resetViewTransform is called, so the last movement is
        // not dropped.
        float dx = x - lastX;
        float dy = y - lastY;
        
        Matrix matrix = new Matrix(canvasView.viewMatrix);
        matrix.postTranslate(dx, dy);
        canvasView.setViewMatrix(matrix);
        
        lastX = x;
        lastY = y;

        canvasView.resetViewTransform();
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
    
    @Override
    public void undo(CanvasView canvasView) {
    }
    
    @Override
    public void commit(Bitmap bitmap) {
    }
    
    @Override
    public ToolTarget getTool() {
        return null;
    }
}
