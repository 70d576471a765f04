/*
 * Draws a straight line by passing touch-down, move and up to nTouchBegin, nTouchMove and
 * nTouchEnd at a pressure of 1.0. It previews the line as a guide from the touch-down point to the
 * latest move point in client pixels. All drawing happens through those calls, so isCompletable is
 * false and commit and undo do nothing.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import app.util.FileUtils;

public class StraightLineTool implements Tool
{
    /**
     * Client-pixel endpoints, truncated to int and used only for the preview; endX and endY change
     * only in onTouchMove.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    /**
     * Set on touch-down and cleared on touch-up or cancel; it gates the preview.
     */
    public boolean drawing = false;

    @Override
    public ToolTarget getTool()
    {
        return null;
    }

    @Override
    public void setTool(ToolTarget target)
    {
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        drawing = true;
        startX = (int) x;
        startY = (int) y;
        PaintActivity.nClearDirty();
        // Pressure is fixed at 1.0 for every point of the line.
        PaintActivity.nTouchBegin(bitmap, x, y, 1.0f);
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        endX = (int) x;
        endY = (int) y;
        PaintActivity.nTouchMove(bitmap, x, y, 1.0f);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap bitmap)
    {
        // Cancel hides the preview without sending nTouchEnd.
        drawing = false;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        drawing = false;
        // The release position goes to nTouchEnd as floats; the preview fields keep the last move
        // position.
        PaintActivity.nTouchEnd(bitmap, x, y, 1.0f);
        canvasView.needsRepaint = true;
    }

    @Override
    public boolean isCompletable()
    {
        return false;
    }

    @Override
    public void commit(Bitmap bitmap)
    {
    }

    @Override
    public void undo(CanvasView canvasView)
    {

    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas)
    {
        if(!drawing)
            return;

        // The same segment is drawn twice, outline paint first and guide paint over it.
        canvas.drawLine(startX, startY, endX, endY, FileUtils.getGuideOutlinePaint());
        canvas.drawLine(startX, startY, endX, endY, FileUtils.getGuidePaint());
    }
}
