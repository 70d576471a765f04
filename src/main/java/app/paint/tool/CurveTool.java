/*
 * Collects curve control points from touches, lets the user drag points already placed, previews a
 * smoothed curve, and sends the points to the PaintActivity statics on commit. onTouchDown
 * hit-tests the touch against the stored points to choose between dragging one (hoveringPoint plus
 * selectedIndex) and adding a new one. onTouchMove only tracks the finger in image coordinates.
 * onTouchUp then either appends a point or replaces the selected one. onDraw redraws the handles,
 * the curve built from nGetStrokePointsX/Y and a pending handle under the finger. onTouchDown,
 * onTouchMove, onTouchUp and commit return early while nIsProcessing, nIsLayerLocked or
 * nIsSelectionActive is true.
 */
package app.paint.tool;

import static app.util.FileUtils.getGuidePaint;
import static app.util.FileUtils.getGuideOutlinePaint;
import static com.brivoro.android.paint.tablet.ui.activity.PaintActivity.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.api.state.ControlPoint;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import java.util.ArrayList;
import java.util.List;

/**
 * Curve tool.
 */
public class CurveTool implements Tool {

    /**
     * Control points in image coordinates, kept in the order they were placed; index 0 is drawn as
     * a square handle and the rest as circles. undo removes the last one, and a successful commit
     * clears them all.
     */
    public List<ControlPoint> points = new ArrayList<>();

    /**
     * Rebuilt from scratch on each onDraw that has at least one point; only onDraw reads it.
     */
    public Path curvePath;

    /**
     * A value equal to points.size() means the next touch-up appends rather than replaces. onDraw
     * draws the point at this index at currentX/currentY instead of its stored position.
     */
    public int selectedIndex; // control point index the user is currently dragging
    public boolean pointPending; // true if points should be drawn.
    public boolean hoveringPoint; // true if the user is hovering a points.
    public float currentX; // current finger x postion
    public float currentY; // current finger y position
    /**
     * Static, so the setting is shared by every CurveTool. It only shrinks the hit tolerance from
     * 24 to 16 density units; drawn handles stay 20 px either way.
     */
    public static boolean smallHandles;


    public CurveTool() {
        // The list starts empty, so curve point mode starts off; undo and onTouchUp switch it on
        // once at least one point exists.
        nSetCurvePointMode(false);
    }

    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public boolean isCompletable() {
        // Uses the same two-point minimum that commit checks, so a true result means commit will
        // not bail out on the point count.
        return points.size() >= 2;
    }

    @Override
    public void undo(CanvasView canvas) {
        // On an empty list nothing is removed, but the selection and flags below are still reset.
        if (points.size() > 0) {
            points.remove(points.size() - 1);
        }
        // Pointing past the end means the next tap appends instead of overwriting a point.
        selectedIndex = points.size();
        pointPending = false;
        hoveringPoint = false;
        // Removing the only remaining point turns curve point mode off.
        nSetCurvePointMode(points.size() >= 1);
        canvas.needsRepaint = true;
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        // The converted release position is stored so onDraw can show the pending handle where the
        // finger was lifted.
        float[] imagePos = nClientToImageView(x, y);
        currentX = imagePos[0];
        currentY = imagePos[1];
        pointPending = true;

        // A new point is added unless onTouchDown found a handle within tolerance; in that case
        // the dragged point moves to the release position.
        if (!hoveringPoint) {
            points.add(new ControlPoint(imagePos[0], imagePos[1]));
        } else {
            // An out-of-range selectedIndex leaves the list unchanged and also skips the mode
            // update below.
            if (selectedIndex >= 0 && selectedIndex < points.size()) {
                points.set(selectedIndex, new ControlPoint(currentX, currentY));
            } else {
                return;
            }
        }
        nSetCurvePointMode(points.size() >= 1);
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        // Hides the pending handle in onDraw; the next onTouchDown recomputes this flag.
        hoveringPoint = true;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        pointPending = true;
        float[] imagePos = nClientToImageView(x, y);
        currentX = imagePos[0];
        currentY = imagePos[1];

        if (points.size() >= 1) {
            // The tolerance scales with screen density. For example, density 2 gives 48 px, or 32
            // px with smallHandles. Each axis is checked separately, so the hit area is a square
            // of side 2 × tolerance around each point.
            double tolerance = 24.0 * view.getDensity();
            if (smallHandles) {
                tolerance = 16.0 * view.getDensity();
            }
            // The touch is round-tripped through image coordinates so it is compared with the
            // stored points after the same conversion.
            float[] clientPos = nImageToClientView(currentX, currentY);

            boolean found = false;
            // The first match wins, so when handles overlap the lowest index is selected.
            for (int i = 0; i < points.size(); i++) {

                ControlPoint point = points.get(i);
                float[] pos = nImageToClientView(point.x, point.y);

                float xDiff = Math.abs(clientPos[0] - pos[0]);
                float yDiff = Math.abs(clientPos[1] - pos[1]);
                if (xDiff < tolerance && yDiff < tolerance) {
                    selectedIndex = i;
                    hoveringPoint = true;
                    found = true;
                    break;
                }
            }
            if (!found) {
                // No hit: the index one past the end marks an append for onTouchUp.
                selectedIndex = points.size();
                hoveringPoint = false;
            }

        } else {
            // With no points yet, index 0 marks the first point, which onDraw previews as a
            // square.
            selectedIndex = 0;
            hoveringPoint = false;
        }
        view.needsRepaint = true;
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        float[] imagePos = nClientToImageView(x, y);
        currentX = imagePos[0];
        currentY = imagePos[1];
        view.needsRepaint = true;
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        // Used only by the pending-handle drawing at the end of this method.
        float[] clientPos = nImageToClientView(currentX, currentY);

        if (points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                ControlPoint point = points.get(i);
                float[] pos = nImageToClientView(point.x, point.y);

                // The selected point follows the finger while it is dragged; when selectedIndex
                // equals the size, no stored point matches.
                if (i == selectedIndex) {
                    pos = nImageToClientView(currentX, currentY);
                }
                // Each handle is drawn twice with the same geometry, first with the outline paint
                // and then with the guide paint, using a half-size or radius of 20 px.
                if (i == 0) {
                    canvas.drawRect(pos[0] - 20, pos[1] - 20, pos[0] + 20, pos[1] + 20, getGuideOutlinePaint());
                    canvas.drawRect(pos[0] - 20, pos[1] - 20, pos[0] + 20, pos[1] + 20, getGuidePaint());
                } else {
                    canvas.drawCircle(pos[0], pos[1], 20, getGuideOutlinePaint());
                    canvas.drawCircle(pos[0], pos[1], 20, getGuidePaint());
                }
            }
        }

        if (points.size() >= 1) {
            double[] x = new double[points.size()];
            double[] y = new double[points.size()];

            for (int i = 0; i < points.size(); i++) {
                ControlPoint point = points.get(i);
                x[i] = point.x;
                y[i] = point.y;
            }

            // The path follows these returned stroke coordinates, not the control points
            // themselves.
            double[] strokePointsX = nGetStrokePointsX(x, y);
            double[] strokePointsY = nGetStrokePointsY(x, y);

            curvePath = new Path();
            float cx = 0, cy = 0;
            // The loop starts at 1 because each step also reads point i - 1, and the path begins
            // at the first stroke point. A point less than 1 px from the last accepted point on
            // both axes is skipped. For example, from (10,10), (10.4,10.6) is dropped but
            // (11.2,10.3) is added. With fewer than two stroke points the path stays empty.
            for (int i = 1; i < strokePointsX.length; i++) {
                float[] pos = nImageToClientView((float)strokePointsX[i], (float)strokePointsY[i]);
                float[] pos2 = nImageToClientView((float)strokePointsX[i - 1], (float)strokePointsY[i - 1]);
                if (i == 1) {
                    cx = pos2[0];
                    cy = pos2[1];
                    curvePath.moveTo(cx, cy);
                }
                float dx = Math.abs(pos[0] - cx);
                float dy = Math.abs(pos[1] - cy);
                if (dx >= 1 || dy >= 1) {
                    cx = pos[0];
                    cy = pos[1];
                    curvePath.quadTo(cx, cy, (pos[0] + cx) / 2, (pos[1] + cy) / 2);
                }
            }

            // shared stroke paints are created on first use
            if (FileUtils.curvePaint == null) {
                // Stored in static FileUtils fields, so later frames and other CurveTool instances
                // reuse the same Paint.
                FileUtils.curvePaint = new Paint();
                FileUtils.curvePaint.setStyle(Paint.Style.STROKE);
                FileUtils.curvePaint.setColor(0xff000000);
                FileUtils.curvePaint.setStrokeWidth(6.0f);
                FileUtils.curvePaint.setAntiAlias(true);
                FileUtils.curvePaint.setDither(false);
                FileUtils.curvePaint.setStrokeCap(Paint.Cap.ROUND);
                FileUtils.curvePaint.setStrokeJoin(Paint.Join.ROUND);
            }
            // The 6 px stroke is drawn first and the 1 px stroke on the same path over it, so the
            // thin line shows along the middle of the wide one.
            canvas.drawPath(curvePath, FileUtils.curvePaint);
            if (FileUtils.curveHighlightPaint == null) {
                FileUtils.curveHighlightPaint = new Paint();
                FileUtils.curveHighlightPaint.setStyle(Paint.Style.STROKE);
                FileUtils.curveHighlightPaint.setColor(0xffffffff);
                FileUtils.curveHighlightPaint.setStrokeWidth(1.0f);
                FileUtils.curveHighlightPaint.setAntiAlias(true);
                FileUtils.curveHighlightPaint.setDither(false);
                FileUtils.curveHighlightPaint.setStrokeCap(Paint.Cap.ROUND);
                FileUtils.curveHighlightPaint.setStrokeJoin(Paint.Join.ROUND);
            }
            canvas.drawPath(curvePath, FileUtils.curveHighlightPaint);
        }

        // While a handle is being dragged, the selected point already follows the finger, so no
        // extra pending handle is drawn.
        if (hoveringPoint) {
            return;
        }

        if (pointPending) {
            // The pending handle is a square when it would become the first point, and a circle
            // otherwise.
            if (selectedIndex == 0) {
                canvas.drawRect(
                        clientPos[0] - 20,
                        clientPos[1] - 20,
                        clientPos[0] + 20,
                        clientPos[1] + 20,
                        getGuideOutlinePaint()
                );
                canvas.drawRect(
                        clientPos[0] - 20,
                        clientPos[1] - 20,
                        clientPos[0] + 20,
                        clientPos[1] + 20,
                        getGuidePaint()
                );
            } else {
                canvas.drawCircle(clientPos[0], clientPos[1], 20, getGuideOutlinePaint());
                canvas.drawCircle(clientPos[0], clientPos[1], 20, getGuidePaint());
            }
        }
    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void commit(Bitmap bitmap) {
        // The point count is checked first, so a commit with fewer than two points returns before
        // the state guards.
        if (points.size() < 2) {
            return;
        }

        if (nIsProcessing()) {
            return;
        }

        if (nIsLayerLocked()) {
            return;
        }

        if (nIsSelectionActive()) {
            return;
        }

        double[] x = new double[points.size()];
        double[] y = new double[points.size()];

        for (int i = 0; i < points.size(); i++) {
            ControlPoint point = points.get(i);
            x[i] = point.x;
            y[i] = point.y;

            // nFillBrush runs only on the last iteration, once both arrays are fully filled.
            if (i == points.size() - 1) {
                nFillBrush(x, y, nGetPlaneFigure(), bitmap, nGetBrushIriNuki());
            }
        }
        // Only a completed commit clears the points; selectedIndex and hoveringPoint are left as
        // they are until the next onTouchDown resets them.
        nSetCurvePointMode(false);
        points.clear();
        pointPending = false;
    }
}
