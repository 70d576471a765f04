/*
 * Paints a stroke by forwarding touch down, move and up to PaintActivity's nTouchBegin, nTouchMove
 * and nTouchEnd with the event position and a pressure value. Two static flags shared by all
 * instances choose the pressure source. With useStylusCoords it is the pressure of the first
 * stylus pointer in the event, kept in lastPressure; otherwise it is the event's own pressure when
 * usePressure is set, or a constant 1. Down clears the dirty state first, and move and up request
 * a repaint.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * "Pen" (pressure supported) tool.<br>
 * <br>
 * The tool to paint pixels continuously using mouse/touch event position and pressure.
 */
public class PressureBrushTool implements Tool {

    /**
     * Read only when useStylusCoords is false; then false makes each call pass pressure 1.
     */
    public static boolean usePressure;
    /**
     * Takes precedence over usePressure whenever it is true.
     */
    public static boolean useStylusCoords;
    /**
     * Pressure of the most recent stylus pointer seen; it is 0 before any stylus appears and
     * carries over when an event has no stylus pointer.
     */
    public float lastPressure;

    @Override
    public void setTool(ToolTarget tool) {
        // do nothing
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        
        PaintActivity.nClearDirty();
        if (useStylusCoords) {
            PointerCoords coords = new PointerCoords();
            PointerProperties properties = new PointerProperties();
            // The same properties and coords objects are overwritten for each index, and the loop
            // stops at the first stylus, so with two styluses only the lower index counts.
            for (int index = 0; index < event.getPointerCount(); index++) {
                event.getPointerProperties(index, properties);
                event.getPointerCoords(index, coords);

                // use the first stylus found
                if (properties.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                    lastPressure = coords.pressure;
                    break;
                }
            }

            // If no pointer is a stylus, lastPressure keeps its old value, e.g. a finger-only down
            // after a stylus stroke reuses that stroke's last pressure.
            PaintActivity.nTouchBegin(bitmap, x, y, lastPressure);
        } else {
            // MotionEvent.getPressure() reads the pressure of the pointer at index 0.
            PaintActivity.nTouchBegin(bitmap, x, y, usePressure ? event.getPressure() : 1);
        }
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        
        // Same lookup as in onTouchDown, so the pressure follows the stylus even when fingers are
        // also down.
        if (useStylusCoords) {
            PointerCoords coords = new PointerCoords();
            PointerProperties properties = new PointerProperties();
            for (int index = 0; index < event.getPointerCount(); index++) {
                event.getPointerProperties(index, properties);
                event.getPointerCoords(index, coords);

                // use the first stylus found
                if (properties.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                    lastPressure = coords.pressure;
                    break;
                }
            }

            PaintActivity.nTouchMove(bitmap, x, y, lastPressure);
        } else {
            PaintActivity.nTouchMove(bitmap, x, y, usePressure ? event.getPressure() : 1);
        }
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();
        
        if (useStylusCoords) {
            PointerCoords coords = new PointerCoords();
            PointerProperties properties = new PointerProperties();
            for (int index = 0; index < event.getPointerCount(); index++) {
                event.getPointerProperties(index, properties);
                event.getPointerCoords(index, coords);

                // use the first stylus found
                if (properties.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
                    lastPressure = coords.pressure;
                    break;
                }
            }

            PaintActivity.nTouchEnd(bitmap, x, y, lastPressure);
        } else {
            // The up also passes a pressure, taken from the same source as down and move.
            PaintActivity.nTouchEnd(bitmap, x, y, usePressure ? event.getPressure() : 1);
        }
        canvasView.needsRepaint = true;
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
