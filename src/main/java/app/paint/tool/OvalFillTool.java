/*
 * Previews an oval inside the rectangle spanned by the touch-down point and the latest move.
 * PaintActivity receives the raw float coordinates with pressure 1.0. The preview corners are
 * truncated to int, so the preview can differ from the forwarded positions by less than a pixel.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class OvalFillTool implements Tool {
	public boolean drawing = false;
	/**
	 * Ints from (int) casts, which truncate toward zero: 12.9 becomes 12.
	 */
	public int startX, startY, endX, endY;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		drawing = true;
		startX = (int)x;
		startY = (int)y;
		endX = (int)x;
		endY = (int)y;

		PaintActivity
				.nClearDirty();
		PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
		if(drawing){
			// Min and max put the corners in order, so a drag in any direction works: start
			// (200,150) and end (120,90) give the rectangle (120,90) to (200,150).
			int sX = Math.min(startX,endX);
			int sY = Math.min(startY,endY);
			int eX = Math.max(startX,endX);
			int eY = Math.max(startY,endY);
			RectF rect = new RectF(sX,sY,eX,eY);
			canvas.drawOval(rect,FileUtils.getPaint());
		}
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		endX = (int)x;
		endY = (int)y;
		PaintActivity.nTouchMove(bitmap, x, y, 1.0F);
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		drawing = false;
		PaintActivity.nTouchEnd(bitmap, x, y, 1.0F);
		// Unlike CircleTool, release only flags a repaint rather than calling repaint().
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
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
