/*
 * Routes touch input either into placing snap guides or into brush strokes, depending on the
 * public snapping flag. While snapping, each handler reads PaintActivity.nGetSnapMode() and
 * updates the guide coordinates for that mode. onDraw shows those guides over a dimmed canvas. The
 * guide values reach PaintActivity during moves, or for mode 4 on the final release. Otherwise
 * touches become an nTouchBegin, nTouchMove, nTouchEnd sequence, with a pressure taken from the
 * stylus or the event, or fixed at 1.0.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

public class BrushSnapTool implements Tool {
	/**
	 * Static, so shared by every instance; when true, pressure comes from the first pointer in the
	 * event whose tool type is a stylus.
	 */
	public static boolean stylusMode = false;
	/**
	 * Also static and consulted only when stylusMode is false; if this is false too, every stroke
	 * call gets pressure 1.0.
	 */
	public static boolean pressureEnabled;
	/**
	 * Last stylus pressure found; when an event has no stylus pointer the previous value is sent
	 * again, starting from 0 before any is found.
	 */
	public float stylusPressure;

	/**
	 * Nothing in this class sets it to true; it is cleared once a guide is complete, after which
	 * touches draw strokes again.
	 */
	public boolean snapping = false;
	public float snapStartX, snapStartY, snapEndX, snapEndY;
	public float radialCenterX, radialCenterY;

	/**
	 * Progress through the two-line guide of mode 4: 0 none, 1 first line being dragged, 2 first
	 * line done, 3 second line being dragged; back to 0 once both lines are sent.
	 */
	public int snapStage = 0;
	public float vanish1StartX, vanish1StartY, vanish1EndX, vanish1EndY;
	public float vanish2StartX, vanish2StartY, vanish2EndX, vanish2EndY;
	public float ellipseX, ellipseY;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();
		if(snapping){
			int mode = PaintActivity.nGetSnapMode();
			if(mode==1){
				snapStartX = x;
				snapStartY = y;
				snapEndX = x;
				snapEndY = y;
			}
			if(mode==3){
				radialCenterX = x;
				radialCenterY = y;
			}
			if(mode==5){
				ellipseX = x;
				ellipseY = y;
			}
			if(mode==4){
				// Stage 0 becomes 1 here, and the next check then sees 1, so a single touch-down
				// never starts both lines.
				if(snapStage==0) {
					vanish1StartX=x; vanish1StartY=y; vanish1EndX=x; vanish1EndY=y;
					snapStage = 1;
				}
				if(snapStage==2) {
					vanish2StartX=x; vanish2StartY=y; vanish2EndX=x; vanish2EndY=y;
					snapStage = 3;
				}
			}
		} else {
			PaintActivity
					.nClearDirty();

			if (stylusMode) {
				final MotionEvent.PointerCoords coords1 = new MotionEvent.PointerCoords();
				final MotionEvent.PointerProperties props1 = new MotionEvent.PointerProperties();
				// Stops at the first stylus pointer; finger pointers in the same event do not
				// change the pressure.
				for (int index1 = 0; index1 < event.getPointerCount(); ++index1) {
					event.getPointerProperties(index1, props1);
					event.getPointerCoords(index1, coords1);
					if (props1.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
						stylusPressure = coords1.pressure;
						break;
					}
				}
				PaintActivity.nTouchBegin(bitmap, x, y, stylusPressure);
			} else {
				PaintActivity.nTouchBegin(bitmap, x, y, pressureEnabled ? event.getPressure() : 1.0F);
			}
		}
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
		if (snapping) {
			// Dims the canvas, then draws the guide placed so far in red, as SnapTool does.
			Paint paint = new Paint();
			paint.setColor(0xff000000);
			paint.setAlpha(64);
			canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
			int mode = PaintActivity.nGetSnapMode();
			paint.setColor(0xffff0000);
			paint.setStrokeWidth(5);
			if (mode == 1) {
				canvas.drawLine(snapStartX, snapStartY, snapEndX, snapEndY, paint);
			}
			if (mode == 3) {
				canvas.drawCircle(radialCenterX, radialCenterY, 10, paint);
			}
			if (mode == 5) {
				canvas.drawCircle(ellipseX, ellipseY, 10, paint);
			}
			if (mode == 4) {
				if (snapStage >= 1) {
					canvas.drawLine(vanish1StartX, vanish1StartY, vanish1EndX, vanish1EndY, paint);
				}
				if (snapStage == 3) {
					canvas.drawLine(vanish2StartX, vanish2StartY, vanish2EndX, vanish2EndY, paint);
				}
			}
		}
	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		if(snapping){
			int mode = PaintActivity.nGetSnapMode();
			if(mode==1){
				// Modes 1, 3 and 5 push the guide to PaintActivity only on moves, so a touch that
				// lifts without moving sends nothing for that guide.
				PaintActivity.nSetBrushSnapPara(snapStartX*1.0f, snapStartY*1.0f, x*1.0f, y*1.0f);
				snapEndX = x;
				snapEndY = y;
			}
			if(mode==3){
				PaintActivity.nSetBrushSnapRadial(x*1.0f, y*1.0f);
				radialCenterX = x;
				radialCenterY = y;
			}
			if(mode==5){
				PaintActivity.nSetBrushSnapEllipse(x*1.0f, y*1.0f);
				ellipseX = x;
				ellipseY = y;
			}
			// Mode 4 only records coordinates here; the second line is the one being dragged once
			// stage 3 is reached.
			if(mode==4){
				if(snapStage==3){
					vanish2EndX=x; vanish2EndY=y;
				}else{
					vanish1EndX=x; vanish1EndY=y;
				}
			}
			canvasView.needsRepaint = true;
		} else {
			if (stylusMode) {
				final MotionEvent.PointerCoords coords3 = new MotionEvent.PointerCoords();
				final MotionEvent.PointerProperties props3 = new MotionEvent.PointerProperties();
				for (int j = 0; j < event.getPointerCount(); ++j) {
					event.getPointerProperties(j, props3);
					event.getPointerCoords(j, coords3);
					if (props3.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
						stylusPressure = coords3.pressure;
						break;
					}
				}
				PaintActivity.nTouchMove(bitmap, x, y, stylusPressure);
			} else {
				PaintActivity.nTouchMove(bitmap, x, y, pressureEnabled ? event.getPressure() : 1.0F);
			}
			canvasView.needsRepaint = true;
		}
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event.getX();
		final float y = event.getY();
		if(snapping){
			int mode = PaintActivity.nGetSnapMode();
			// Every mode except 4 ends snapping on its first release.
			if(mode!=4){
				snapping = false;
			} else {
				// The first release moves 1 to 2 and leaves snapping on, so the next touch-down
				// starts the second line; the release at stage 3 sends both lines and resets.
				if(snapStage==1) snapStage=2;
				if(snapStage==3){
					PaintActivity.nSetBrushSnapVanish1(vanish1StartX*1.0f, vanish1StartY*1.0f, vanish1EndX*1.0f, vanish1EndY*1.0f);
					PaintActivity.nSetBrushSnapVanish2(vanish2StartX*1.0f, vanish2StartY*1.0f, vanish2EndX*1.0f, vanish2EndY*1.0f);
					snapStage = 0;
					snapping = false;
				}
			}
			canvasView.repaint();
		} else {
			if (stylusMode) {
				final MotionEvent.PointerCoords coords2 = new MotionEvent.PointerCoords();
				final MotionEvent.PointerProperties props2 = new MotionEvent.PointerProperties();
				for (int index = 0; index < event.getPointerCount(); ++index) {
					event.getPointerProperties(index, props2);
					event.getPointerCoords(index, coords2);
					if (props2.toolType == MotionEvent.TOOL_TYPE_STYLUS) {
						stylusPressure = coords2.pressure;
						break;
					}
				}
				PaintActivity.nTouchEnd(bitmap, x, y, stylusPressure);
			} else {
				PaintActivity.nTouchEnd(bitmap, x, y, pressureEnabled ? event.getPressure() : 1.0F);
			}

			canvasView.needsRepaint = true;
		}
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
