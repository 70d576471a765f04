/*
 * Defines the contract every drawing tool implements: touch down, move, up and cancel handlers
 * given the working bitmap, an onDraw overlay hook, commit, undo, a completion check, and a
 * ToolTarget getter and setter.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Base tool interface.
 */
public interface Tool {

    void setTool(ToolTarget tool);

    boolean isCompletable();

    ToolTarget getTool();

    void undo(CanvasView canvas);

    void onTouchUp(Bitmap bitmap, MotionEvent ev, CanvasView view);

    void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view);

    void onTouchCancel(Bitmap bitmap);

    void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view);

    void onDraw(Bitmap bitmap, Canvas canvas);

    void commit(Bitmap bitmap);
}
