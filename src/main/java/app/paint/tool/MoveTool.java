/*
 * Forwards touches to PaintActivity with pressure 1.0 and draws nothing itself. After a touch
 * begins it asks PaintActivity whether a move is active, and refreshes the layer palette only if
 * so.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class MoveTool implements Tool {
	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		// nClearDirty is called before each nTouchBegin, the same order the shape tools use.
		PaintActivity
				.nClearDirty();
		PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);

		// Read after nTouchBegin, so it reflects whatever state that call left.
		boolean active = PaintActivity.nGetMoveActive();
		if(active){
			canvasView.refreshLayerPalette();
		}
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		PaintActivity.nTouchMove(bitmap, event.getX(), event.getY(), 1.0F);
		// Moves only flag a repaint; the release handler calls repaint() directly.
		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		PaintActivity.nTouchEnd(bitmap, event.getX(), event.getY(), 1.0F);
		canvasView.repaint();
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {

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
