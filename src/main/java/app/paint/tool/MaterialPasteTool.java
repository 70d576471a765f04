/*
 * Moves pasted material by relative steps. Each move sends the change since the previous position
 * to PaintActivity.nMaterialPasteMoveTo, always with false as the third argument. Touch-down only
 * records the starting point, so nothing moves until the finger does.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class MaterialPasteTool implements Tool {
	/**
	 * Holds the last touch position, except after a release, when it holds the final step instead.
	 */
	public float lastX;
	public float lastY;
	public ToolTarget target;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		lastX = x;
		lastY = y;
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {

	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();

		// The step is current minus previous position. For example, last 100 and now 130 give 30.
		// Negative coordinates, past the left or top edge, are used as they are.
		float dX = x - lastX;
		float dY = y - lastY;

		lastX = x;
		lastY = y;

		PaintActivity.nMaterialPasteMoveTo(dX, dY,false);
		canvasView.repaint();
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();

		// The final step is stored back into lastX and lastY. The next touch-down overwrites them
		// before any move reads them.
		lastX = x - lastX;
		lastY = y - lastY;

		PaintActivity.nMaterialPasteMoveTo(lastX, lastY, false);
		canvasView.repaint();
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {

	}

	@Override
	public void setTool(ToolTarget tool) {
		// Only stored here and returned by getTool; the touch handlers do not read it.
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
	public void commit(Bitmap bitmap) {
	}

	@Override
	public void undo(CanvasView canvasView) {
	}
}
