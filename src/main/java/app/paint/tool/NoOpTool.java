/*
 * Ignores all touch and draw calls and does nothing on commit or undo. It only keeps the target
 * given to setTool and returns it from getTool.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class NoOpTool implements Tool {
	/**
	 * Null until setTool is called; setTool stores whatever it is given, null included.
	 */
	public ToolTarget target;

	@Override
	public void setTool(ToolTarget tool) {
		target = tool;
	}

	@Override
	public ToolTarget getTool() {
		return target;
	}

	@Override
	public boolean isCompletable() {
		return false;
	}

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
	}

	@Override
	public void commit(Bitmap bitmap) {
	}

	@Override
	public void undo(CanvasView canvasView) {
	}
}
