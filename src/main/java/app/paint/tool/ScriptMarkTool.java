/*
 * Lets the user place a script mark. Down and move update a red dot drawn over a darkened canvas.
 * Touch up converts the point to image coordinates, sends it to PaintActivity, turns script mark
 * mode on and asks CanvasView to switch to the ToolTarget given through setTool. That target
 * should be set before the first touch up, since onTouchUp hands it on and getTool returns it.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * "Script Mark" tool.<br>
 * <br>
 * Tool to mark a point on the canvas and enable "Script Mark" drawing mode.
 */
public class ScriptMarkTool implements Tool {

    /**
     * Tool to switch to once the mark is placed; null until setTool is called.
     */
    public ToolTarget tool;
    public float markX;
    public float markY;

    @Override
    public void setTool(ToolTarget myself) {
        tool = myself;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        // View coordinates of the dot; only the position at touch up is sent on.
        markX = x;
        markY = y;
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        markX = x;
        markY = y;
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        // Coordinates are truncated to int before conversion; elements 0 and 1 of the result are
        // passed as image x and y.
        float[] imagePoint = PaintActivity.nClientToImage((int) x, (int) y);
        PaintActivity.nScriptMarkPoint(imagePoint[0], imagePoint[1]);
        PaintActivity.nSetScriptMarkMode(true);
        canvasView.trySetCurrentTool(tool);

        canvasView.repaint();
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint();
        // A black layer at alpha 64 covers the whole canvas each frame; setColor also sets alpha,
        // so setAlpha must follow it.
        paint.setColor(0xff000000);
        paint.setAlpha(64);
        canvas.drawRect(rect, paint);
        
        // This setColor restores full alpha, so the 10 pixel dot is opaque red.
        paint.setColor(0xffff0000);
        canvas.drawCircle(markX, markY, 10, paint);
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
        return tool;
    }
}
