/*
 * Previews a circle while dragging and forwards the same touches to PaintActivity with a fixed
 * pressure of 1.0. The centre stays at the touch-down point and the drag end sets the radius.
 * onDraw shows the preview only while drawing is true.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.common.text.util.StringUtils2;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class CircleTool implements Tool {
	public boolean drawing = false;
	public float startX, startY, endX, endY;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		drawing = true;
		startX = x;
		startY = y;
		// The end starts equal to the start, so a draw before any move works from zero deltas.
		endX = x;
		endY = y;

		PaintActivity
				.nClearDirty();
		PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
		if(drawing){
			// The radius is the square root of what StringUtils2.radiusSquared returns for these
			// end, start and delta values, cast to float for drawCircle.
			double r = Math.sqrt(StringUtils2.radiusSquared(endY, startY, endY-startY, (endX-startX)*(endX-startX)));
			canvas.drawCircle(startX,startY,(float)r,FileUtils.getPaint());
		}
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		drawing = true;
		endX = x;
		endY = y;

		PaintActivity.nTouchMove(bitmap, x, y, 1.0F);
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		// Cleared before nTouchEnd, so the repaint() that follows no longer draws the preview.
		drawing = false;
		PaintActivity.nTouchEnd(bitmap, x, y, 1.0F);
		canvasView.repaint();
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
		// Cancel only hides the preview; PaintActivity receives no end call.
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
