/*
 * Draws a rectangle by forwarding touch-down, move and up to the activity's nTouchBegin,
 * nTouchMove and nTouchEnd at a fixed pressure of 1.0. Meanwhile it keeps the drag corners in
 * client pixels and previews them as a guide outline. All drawing goes through those touch calls,
 * so isCompletable is false and commit and undo have no work.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import app.util.FileUtils;

public class RectTool implements Tool
{
    /**
     * Corners in client pixels, truncated to int and used only for the preview.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    /**
     * True from touch-down until touch-up or cancel; onDraw shows nothing otherwise.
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
        // End starts equal to start, so before any move the preview is an empty rectangle at the
        // touch point.
        endX = startX;
        endY = startY;
        // nClearDirty runs before nTouchBegin at the start of each rectangle stroke.
        PaintActivity.nClearDirty();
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
        // The activity receives the raw float position, not the truncated ints.
        PaintActivity.nTouchMove(bitmap, x, y, 1.0f);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap bitmap)
    {
        // Cancel only hides the preview; no nTouchEnd is sent.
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

        // min and max order the corners for RectF, since the drag may go in any direction; start
        // (100, 80) and end (40, 120) give left 40, top 80, right 100, bottom 120.
        final float startXP = Math.min(startX, endX);
        final float startYP = Math.min(startY, endY);
        final float cX = Math.max(startX, endX);
        final float cY = Math.max(startY, endY);

        RectF rect = new RectF(startXP, startYP, cX, cY);
        // Zero corner radii give a plain rectangle, drawn with outline paint first and guide paint
        // over it.
        canvas.drawRoundRect(rect, 0, 0, FileUtils.getGuideOutlinePaint());
        canvas.drawRoundRect(rect, 0, 0, FileUtils.getGuidePaint());
    }
}
