/*
 * Collects tapped points in image coordinates into a chain, draws it as guides and hands it to
 * nFillBrush through commit. No tap closes the chain: each accepted touch-up either appends a
 * point or moves one, and every point, the first included, can be dragged. onTouchDown sets
 * dragging and selectedIndex, onTouchMove tracks the live position, and onTouchUp applies it, in
 * that order for each gesture. Handlers ignore events while PaintActivity is locked, busy or
 * suspended.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.api.state.ControlPoint;

import app.paint.core.ToolTarget;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PolylineTool implements Tool
{
    /**
     * Chain points in image coordinates, in tap order.
     */
    public List<ControlPoint> points = new ArrayList<>();
    /**
     * True while the current gesture moves the point at selectedIndex instead of appending one.
     */
    public boolean dragging;
    public float lastX;
    public float lastY;
    /**
     * Index of the dragged point, or points.size() when the next tap appends, so onDraw's
     * per-point check then matches nothing.
     */
    public int selectedIndex;
    /**
     * Turns on the live marker and the line to the finger in onDraw; commit and undo clear it.
     */
    public boolean active;

    public PolylineTool()
    {
        // Polyline point mode starts off, matching the empty list.
        PaintActivity.nSetPolylinePointMode(false);
    }

    @Override
    public ToolTarget getTool()
    {
        return null;
    }

    @Override
    public void setTool(ToolTarget target)
    {
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        // Events during a locked, busy or suspended state are dropped before any field changes.
        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        // Converted to image coordinates so the stored points are independent of the client view.
        final float[] xy = PaintActivity.nClientToImageView(x, y);
        lastX = xy[0];
        lastY = xy[1];
        active = true;
        // Unlike onTouchUp in PolygonTool, there is no closing check, so a release near the first
        // point still appends or moves.
        if(!dragging)
        {
            points.add(new ControlPoint(lastX, lastY));
        }
        else
        {
            // A selectedIndex that no longer names a point leaves the list unchanged.
            if(selectedIndex < 0 || selectedIndex >= points.size())
            {
                return;
            }
            points.set(selectedIndex, new ControlPoint(lastX, lastY));
        }
        // The list holds at least one point after an add or a move, so this turns the mode on.
        PaintActivity.nSetPolylinePointMode(points.size() >= 1);
    }

    @Override
    public boolean isCompletable()
    {
        // Two points are the minimum that commit accepts.
        return points.size() >= 2;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        active = true;
        final float[] xy = PaintActivity.nClientToImageView(x, y);
        lastX = xy[0];
        lastY = xy[1];
        if(points.size() >= 1)
        {
            // The half-width is density times 24 client pixels; at density 1.5 a touch within 36
            // pixels on both axes hits a point.
            final double THRESHOLD = canvasView.getDensity() * 24.0;
            final float[] ixy = PaintActivity.nImageToClientView(lastX, lastY);
            // The search starts at 0, so the first point can be dragged too; the earliest point in
            // range wins.
            int i = 0;
            for(; i < points.size(); i++)
            {
                final ControlPoint point = points.get(i);
                final float[] pxy = PaintActivity.nImageToClientView(point.x, point.y);

                if(Math.abs(ixy[0] - pxy[0]) < THRESHOLD && Math.abs(ixy[1] - pxy[1]) < THRESHOLD)
                {
                    // touched
                    selectedIndex = i;
                    dragging = true;
                    break;
                }
            }
            // Nothing was hit, so the gesture appends and selectedIndex points one past the end.
            if(i >= points.size())
            {
                selectedIndex = points.size();
                dragging = false;
            }
        }
        else
        {
            // First tap: index 0 makes onDraw draw the square first-point marker.
            selectedIndex = 0;
            dragging = false;
        }

        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap bitmap)
    {
        // Cancel only sets dragging, which hides the live marker and the line to the finger; the
        // points stay.
        dragging = true;
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView)
    {
        final float x = event.getX();
        final float y = event.getY();

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        // Only the live position changes during a move.
        final float[] xy = PaintActivity.nClientToImageView(x, y);
        lastX = xy[0];
        lastY = xy[1];
        canvasView.needsRepaint = true;
    }

    @Override
    public void commit(Bitmap bitmap)
    {
        // With fewer than two points nothing is drawn and the state is kept.
        if(points.size() < 2)
            return;

        if(PaintActivity.isInputLocked())
            return;
        if(PaintActivity.isBusy())
            return;
        if(PaintActivity.isSuspended())
            return;

        double[] x = new double[points.size()];
        double[] y = new double[points.size()];

        for(int i = 0; i < points.size(); i++)
        {
            final ControlPoint point = points.get(i);
            x[i] = point.x;
            y[i] = point.y;
            // nFillBrush runs once, on the last iteration, when both arrays are complete.
            if(i == points.size() - 1)
            {
                PaintActivity.nFillBrush(x, y, PaintActivity.nGetPlaneFigure(), bitmap,
                        PaintActivity.nGetBrushIriNuki());
            }
        }

        // Resets to an empty chain; dragging and selectedIndex are set again by the next
        // touch-down.
        PaintActivity.nSetPolylinePointMode(false);
        points.clear();
        active = false;
    }

    @Override
    public void undo(CanvasView canvasView)
    {
        // Drops the newest point; on an empty list only the flags and the mode are reset.
        if(points.size() > 0)
            points.remove(points.size() - 1);
        // One past the end, so the next gesture appends.
        selectedIndex = points.size();
        active = false;
        dragging = false;
        PaintActivity.nSetPolylinePointMode(points.size() >= 1);

        canvasView.needsRepaint = true;
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas)
    {
        // Live finger position in client coordinates, reused for the marker and the lines.
        final float[] ixy = PaintActivity.nImageToClientView(lastX, lastY);
        if(points.size() > 0)
        {
            for(int i = 0; i < points.size(); i++)
            {
                final ControlPoint point = points.get(i);
                float[] pxy = PaintActivity.nImageToClientView(point.x, point.y);
                // The dragged point is drawn at the finger; while appending no index matches.
                if(i == selectedIndex)
                    pxy = PaintActivity.nImageToClientView(lastX, lastY);
                // The first point is a 40-pixel square, the others are circles joined to their
                // predecessor.
                if(i == 0)
                {
                    // draw rect
                    final float RADIUS = 20;
                    canvas.drawRect(pxy[0] - RADIUS, pxy[1] - RADIUS, pxy[0] + RADIUS, pxy[1] + RADIUS, FileUtils
                            .getGuideOutlinePaint());
                    canvas.drawRect(pxy[0] - RADIUS, pxy[1] - RADIUS, pxy[0] + RADIUS, pxy[1] + RADIUS, FileUtils
                            .getGuidePaint());
                }
                else
                {
                    // draw line
                    final ControlPoint point2 = points.get(i - 1);
                    float[] pxy2 = PaintActivity.nImageToClientView(point2.x, point2.y);
                    // The segment also follows the finger when its earlier end is being dragged.
                    if(i - 1 == selectedIndex)
                        pxy2 = ixy;

                    // draw point
                    final float RADIUS = 20;
                    // Outline paint first, guide paint on top, with the same geometry.
                    canvas.drawCircle(pxy[0], pxy[1], RADIUS, FileUtils.getGuideOutlinePaint());
                    canvas.drawCircle(pxy[0], pxy[1], RADIUS, FileUtils.getGuidePaint());

                    canvas.drawLine(pxy2[0], pxy2[1], pxy[0], pxy[1], FileUtils.getGuideOutlinePaint());
                    canvas.drawLine(pxy2[0], pxy2[1], pxy[0], pxy[1], FileUtils.getGuidePaint());
                }
            }
        }

        // During a drag the moved point already tracks the finger, so the extra marker and line
        // are skipped.
        if(dragging)
            return;

        if(active)
        {
            // draw point
            final float RADIUS = 20;
            // selectedIndex 0 means the pending tap becomes the first point, drawn as a square.
            if(selectedIndex == 0)
            {
                canvas.drawRect(ixy[0] - RADIUS, ixy[1] - RADIUS, ixy[0] + RADIUS, ixy[1] + RADIUS, FileUtils.getGuideOutlinePaint());
                canvas.drawRect(ixy[0] - RADIUS, ixy[1] - RADIUS, ixy[0] + RADIUS, ixy[1] + RADIUS, FileUtils.getGuidePaint());
            }
            else
            {
                canvas.drawCircle(ixy[0], ixy[1], RADIUS, FileUtils.getGuideOutlinePaint());
                canvas.drawCircle(ixy[0], ixy[1], RADIUS, FileUtils.getGuidePaint());
            }
        }

        // Needs a stored point to start the line from.
        if(points.size() > 0 && active)
        {
            // line from the last placed point to the current position
            final ControlPoint point = (ControlPoint) StringUtils2.getFromEnd(points, 1);
            float[] pxy = PaintActivity.nImageToClientView(point.x, point.y);
            canvas.drawLine(pxy[0], pxy[1], ixy[0], ixy[1], FileUtils.getGuideOutlinePaint());
            canvas.drawLine(pxy[0], pxy[1], ixy[0], ixy[1], FileUtils.getGuidePaint());
        }
    }
}
