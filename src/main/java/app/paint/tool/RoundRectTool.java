/*
 * Previews a rounded rectangle spanning the touch-down point and the latest move, with a corner
 * radius scaled by PaintActivity.nGetFillRoundRate(). PaintActivity receives the raw float touches
 * with pressure 1.0. The preview coordinates are truncated to int and put in order with min and
 * max, as in OvalFillTool.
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

public class RoundRectTool implements Tool {
	public boolean drawing = false;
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
			int sX = Math.min(startX,endX);
			int sY = Math.min(startY,endY);
			int eX = Math.max(startX,endX);
			int eY = Math.max(startY,endY);
			// The radius is the rate times half the shorter side: a rate of 0.5 on a 100 by 60
			// rectangle gives 0.5 * 60 / 2 = 15. It is used for both x and y, so the corners are
			// circular arcs.
			float rx = PaintActivity.nGetFillRoundRate()*(float)(Math.min(eX-sX,eY-sY))/2.0f;

			RectF rect = new RectF(sX,sY,eX,eY);
			canvas.drawRoundRect(rect,rx,rx,FileUtils.getPaint());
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
		// Cleared before nTouchEnd, so the flagged repaint no longer shows the preview.
		drawing = false;
		PaintActivity.nTouchEnd(bitmap, x, y, 1.0F);
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
		// Cancel hides the preview without sending an end call to PaintActivity.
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
