/*
 * Builds a polygon one vertex per tap and hands it to PaintActivity once it is closed. The first
 * touch-down adds the first vertex and begins a stroke. Each release away from both the last and
 * the first vertex adds a vertex and begins another stroke. A release near the first vertex ends
 * the stroke, calls nFinishPolygon and clears the list. Moves only steer a cursor line from the
 * last vertex, which onDraw paints along with the vertices and edges.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.api.state.ControlPoint;
import app.paint.core.ToolTarget;
import app.common.text.util.StringUtils2;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import java.util.ArrayList;
import java.util.List;

public class PolygonFillTool implements Tool {
	public List<ControlPoint> points = new ArrayList<>();
	public boolean hasCursor;
	public float cursorX, cursorY;

	@Override
	public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		final float x = event
				.getX();
		final float y = event
				.getY();

		// Later touch-downs add nothing; vertices after the first are added on release.
		if (points.isEmpty()) {
			points.add(new ControlPoint(x, y));
			PaintActivity
					.nClearDirty();
			PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);

		}

		hasCursor = true;
		cursorX = x;
		cursorY = y;
		canvasView.needsRepaint = true;
	}

	@Override
	public void onDraw(Bitmap bitmap, Canvas canvas) {
		if (points.size() != 0) {
			ControlPoint cp = points.get(0);
			canvas.drawCircle(cp.x, cp.y, 20, FileUtils.getPaint());
		}

		if (points.size() > 1) {
			for (int i = 1; i < points.size(); ++i) {
				ControlPoint from = points.get(i - 1);
				ControlPoint to = points.get(i);
				canvas.drawLine(from.x, from.y, to.x, to.y, FileUtils.getPaint());
			}
		}

		if (points.size() > 0 && hasCursor) {
			// The cursor line runs from the element getFromEnd returns for offset 1 to the cursor,
			// and only while hasCursor is set between touch-down and release.
			ControlPoint lastCP = (ControlPoint) StringUtils2.getFromEnd(points, 1);
			canvas.drawLine(lastCP.x, lastCP.y, cursorX, cursorY, FileUtils.getPaint());
		}

	}

	@Override
	public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		if (points.isEmpty()) return;

		final float x = event.getX();
		final float y = event.getY();

		// The test is per axis, so the area is a square. With density 2.0 the threshold is 48, so
		// a point 30 across and 40 down from the first vertex still snaps the cursor onto it.
		double distThreshold = canvasView.getDensity() * 24.0;
		if (Math.abs(x - points.get(0).x) < distThreshold &&
				Math.abs(y - points.get(0).y) < distThreshold) {
			cursorX = points.get(0).x;
			cursorY = points.get(0).y;
		} else {
			cursorX = x;
			cursorY = y;
		}

		canvasView.needsRepaint = true;
	}

	@Override
	public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
		if (points.isEmpty()) return;

		final float x = event.getX();
		final float y = event.getY();

		hasCursor = false;

		// Close the polygon when released near the first point; otherwise add a new point.
		if (!points.isEmpty()) {
			ControlPoint lastCP = (ControlPoint) StringUtils2.getFromEnd(points, 1);
			double distThreshold = canvasView.getDensity() * 24.0;
			// This test runs first. With a single vertex, where last and first are the same point,
			// a release near it adds nothing, and the polygon cannot close yet.
			if (Math.abs(x - lastCP.x) < distThreshold &&
					Math.abs(y - lastCP.y) < distThreshold) {
				// Released near the last point: nothing to add.
			} else if (Math.abs(x - points.get(0).x) < distThreshold &&
					Math.abs(y - points.get(0).y) < distThreshold) {
				PaintActivity.nTouchEnd(bitmap, x, y, 1.0F);
				PaintActivity.nFinishPolygon(bitmap);
				points.clear();
			} else {
				points.add(new ControlPoint(x, y));
				PaintActivity
						.nClearDirty();
				PaintActivity.nTouchBegin(bitmap, x, y, 1.0F);
			}
		}
	}

	@Override
	public void onTouchCancel(Bitmap bitmap) {
		// Dropping the vertices sends no end call to PaintActivity.
		points.clear();
		hasCursor = false;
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
