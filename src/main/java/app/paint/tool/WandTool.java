/*
 * Selects by color through PaintActivity's native stroke calls, with the active wand option being
 * add or delete. onTouchDown sends a Shift or Control key-down before it begins the stroke, and
 * move forwards each point. onTouchUp ends the stroke, repaints at once and then sends the
 * matching key-up. Cancel releases both keys. The tool keeps no state and draws no overlay.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * Tool to select by color (magic wand)
 */
public class WandTool implements Tool {

    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();
        PaintActivity.nTouchEnd(source, x, y, 1.0f);
        canvasView.repaint();

        // end of key event
        switch (canvasView.getActiveWandOptionId()) {
        case R.id.radioButton_wand_option_add:
            PaintActivity.nKeyUpShift(source);
            break;
        case R.id.radioButton_wand_option_delete:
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
        float x = me.getX();
        float y = me.getY();

        // start of key event
        switch (canvasView.getActiveWandOptionId()) {
        // The key-down comes before nClearDirty and nTouchBegin, so it is already in place when
        // the stroke begins.
        case R.id.radioButton_wand_option_add:
            PaintActivity.nKeyDownShift(source);
            break;
        case R.id.radioButton_wand_option_delete:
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
    }


    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {
        float x = me.getX();
        float y = me.getY();

        PaintActivity.nSelectMoving();
        PaintActivity.nTouchMove(source, x, y, 1.0f);

        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {
        // Both keys are released whatever option was active, and the native stroke gets no
        // nTouchEnd.
        PaintActivity.nKeyUpShift(source);
        PaintActivity.nKeyUpControl(source);
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
