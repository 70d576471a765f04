/*
 * Forwards transform gestures to the PaintActivity statics and, outside mesh mode (mode 2), fills
 * a polygon through the transform anchors while the finger is down. Outside mesh mode, each
 * onTouchUp calls beginTransform, which starts a select transform with the current mode and sets
 * an anchor range from the screen density. Mesh mode instead repaints immediately on every move
 * and release. setTool and getTool only store and return the ToolTarget.
 */
package app.paint.tool;

import static com.brivoro.android.paint.tablet.ui.activity.PaintActivity.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Transform tool.
 */
public class TransformTool implements Tool {

    /**
     * Mode 2 is treated as mesh throughout; any value is passed unchanged to
     * nBeginSelectTransform.
     */
    public int mode = 0;
    public ToolTarget tool;
    public boolean filling = false;
    public Paint fillPaint;

    @Override
    public void setTool(ToolTarget tool) {
        this.tool = tool;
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

        filling = false;
        nTouchEnd(bitmap, x, y, 1.f);

        if (2 == mode) { // mesh
            view.repaint();
        } else {
            view.needsRepaint = true;
            beginTransform(view);
        }
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        filling = false;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        // A new fill paint is built on every touch-down, before onDraw can need it.
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-2138974982);

        filling = true;
        nTouchBegin(bitmap, x, y, 1.f);
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();
        nTouchMove(bitmap, x, y, 1.f);

        if (2 == mode) { // mesh
            view.repaint();
        } else {
            view.needsRepaint = true;
        }
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {

        if (2 == mode) { // mesh
            return;
        }

        if (filling) {
            int[] anchor = nTransformAnchor();

            // The anchors are read as x,y pairs, so 8 ints give 4 corners. The path visits each
            // corner in order and closes back to the first, which needs at least one pair.
            int node = anchor.length / 2;
            Path path = new Path();
            path.moveTo(anchor[0] * 1.f, anchor[1] * 1.f);
            for (int i = 1; i < node; ++i) {
                path.lineTo(anchor[2 * i] * 1.f, anchor[2 * i + 1] * 1.f);
            }
            path.lineTo(anchor[0] * 1.f, anchor[1] * 1.f);
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public ToolTarget getTool() {
        return tool;
    }

    @Override
    public void commit(Bitmap bitmap) {
    }

    public void beginTransform(CanvasView view) {
        nBeginSelectTransform(mode);

        // The range is 48 density units truncated to int, so density 2.0 gives 96 px.
        int range = (int) (48.0 * view.getDensity()); // 48dp
        nSetAnchorRange(range);

        if (2 == mode) { // mesh
            // The mesh is reset after the transform has begun with mode 2.
            nResetMeshTransForm();
        }
        view.repaint();
    }
}
