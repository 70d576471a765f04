/*
 * Begins a native stroke on touch-down. When the touch lands on a material's settings handle in
 * the active layer, it also opens a ColorPickerDialog preloaded with that material's color and
 * width. Move and up pass the point on to the native stroke calls. Up repaints at once, while down
 * and move only set needsRepaint. The tool keeps no state and draws nothing itself.
 */
package app.paint.tool;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;

import app.dialog.ColorPickerDialog;
import app.cloud.listener.CanvasViewHandler;
import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Tool to show the material picker dialog to set the color.
 */
public class MaterialPickerTool implements Tool {

    @Override
    public void setTool(ToolTarget tool) {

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
        // Pressure is fixed at 1.0 for every call, whatever the event reports.
        final float pressure = 1.0f;

        PaintActivity.nClearDirty();
        PaintActivity.nTouchBegin(source, x, y, pressure);

        // Check whether the material's settings handle was touched
        boolean isTouched = PaintActivity.nIsSettingClicked(x, y, PaintActivity.nGetActiveLayer());
        if (isTouched) {
            int color = PaintActivity.nGetMaterialColor();
            int width = PaintActivity.nGetMaterialWidth();
            CanvasView.CanvasViewListener f = canvasView.listener;
            // Without a listener no dialog opens, though the native stroke has already begun.
            if (f != null) {
                // Assumes the listener is a CanvasViewHandler. Any other type throws
                // ClassCastException.
                PaintFragment paintFragment = ((CanvasViewHandler) f).paintFragment;
                DialogFragment fragment = new ColorPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("color", color);
                bundle.putInt("material_width", width);
                fragment.setArguments(bundle);
                PaintFragment.showDialogIfResumed(paintFragment, fragment);
            }
        }

        canvasView.needsRepaint = true;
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
        final float x = me.getX();
        final float y = me.getY();
        final float pressure = 1.0f;

        PaintActivity.nTouchMove(source, x, y, pressure);
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {

    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();
        final float pressure = 1.0f;
        PaintActivity.nTouchEnd(source, x, y, pressure);
        // Repaints right away instead of only setting needsRepaint, so the view updates as soon as
        // the stroke ends.
        canvasView.repaint();
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
