/*
 * Tracks a drag rectangle and previews a rounded-rectangle selection outline, while PaintActivity
 * receives the same touch stream. onTouchDown records the anchor and, depending on the active
 * select option, sends a key-down call before nTouchBegin. onTouchMove updates the far corner
 * unless a selection is being moved, and onTouchUp ends the touch and then sends the matching
 * key-up. onDraw reads the shared corner fields and the dragging flag, and scales the corner
 * radius by PaintActivity's round rate.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * "Rounded rectangle" selection tool.<br>
 * <br>
 * The tool to select rounded rectangle areas using mouse/touch event position.
 */
public class RoundRectSelectTool implements Tool {

    /**
     * Set on touch down and cleared on touch up or cancel; onDraw draws the outline only while it
     * is true.
     */
    public boolean dragging = false;
    /**
     * Anchor corner in view pixels, truncated from the event floats; endX/endY hold the opposite
     * corner, on either side.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;


    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        dragging = true;
        // Both corners start equal, so the first frame shows a zero-size shape.
        startX = endX = (int) x;
        startY = endY = (int) y;

        // Add sends the shift key-down and delete sends the control key-down before the touch
        // begins; onTouchUp sends the matching key-up. Other options send neither.
        switch (canvasView.getActiveSelectOptionId()) {
            case R.id.radioButton_select_option_add:
                PaintActivity.nKeyDownShift(bitmap);
                break;
            case R.id.radioButton_select_option_delete:
                PaintActivity.nKeyDownControl(bitmap);
                break;
            default:                
                break;
        }

        PaintActivity.nClearDirty();
        PaintActivity.nTouchBegin(bitmap, x, y, 1);
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        // While a selection is being moved the corner stays frozen, but the move is still
        // forwarded.
        if (!PaintActivity.nSelectMoving()) {
            endX = (int) x;
            endY = (int) y;            
        }
        PaintActivity.nTouchMove(bitmap, x, y, 1);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        // Cleared before nTouchEnd, so the requested repaint no longer draws the outline.
        dragging = false;
        PaintActivity.nTouchEnd(bitmap, x, y, 1);
        canvasView.needsRepaint = true;

        switch (canvasView.getActiveSelectOptionId()) {
            case R.id.radioButton_select_option_add:
                PaintActivity.nKeyUpShift(bitmap);
                break;
            case R.id.radioButton_select_option_delete:
                PaintActivity.nKeyUpControl(bitmap);
                break;
            default:                
                break;
        }
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        // Both key-ups are sent whatever the option, so cancelling does not depend on which
        // key-down was sent.
        dragging = false;

        PaintActivity.nKeyUpShift(bitmap);
        PaintActivity.nKeyUpControl(bitmap);
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        if (PaintActivity.nSelectMoving()) {
            return;
        }

        if (dragging) {
            // Min and max order the corners, so the drag direction does not matter.
            int left = Math.min(startX, endX);
            int top = Math.min(startY, endY);
            int right = Math.max(startX, endX);
            int bottom = Math.max(startY, endY);
            RectF rect = new RectF(left, top, right, bottom);
            // Half the shorter side times the round rate: a 100×60 drag at rate 0.5 gives 60 × 0.5
            // / 2 = 15, and rate 1 gives 30, making the short ends semicircles.
            float radius = Math.min(right - left, bottom - top) * PaintActivity.nGetSelectRoundRate() / 2f;
            Paint paint = FileUtils.getPaint();
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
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
