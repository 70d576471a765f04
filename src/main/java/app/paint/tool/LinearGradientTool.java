/*
 * Shows a preview line from the touch-down point to the latest move position, while PaintActivity
 * receives the same touch sequence with pressure 1.0. The line is drawn with FileUtils.getPaint()
 * and disappears once drawing is cleared on release or cancel.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class LinearGradientTool implements Tool {
	public boolean drawing = false;
	public float startX, startY, endX, endY;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		drawing = true;
		// Only the start point is set here; endX and endY change on each move.
		startX = x;
		startY = y;

		PaintActivity
				.nClearDirty();
		PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
		if(drawing){
			canvas.drawLine(startX,startY,endX,endY,FileUtils.getPaint());
		}
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		drawing = true;
		endX = x;
		endY = y;

		// The fields are updated before forwarding, and needsRepaint is set here instead of
		// calling repaint() as the release handler does.
		PaintActivity.nTouchMove(bitmap, x, y, 1.0F);
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		drawing = false;
		PaintActivity.nTouchEnd(bitmap, x, y, 1.0F);
		canvasView.repaint();
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
		// Only the preview stops; no end call reaches PaintActivity.
		drawing = false;
	}

	@Override
	public void setTool(ToolTarget tool) {
	}

	@Override
	public ToolTarget getTool() {
		return null;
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
