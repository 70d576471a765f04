/*
 * Builds a polygon selection one vertex per tap, drawing the path so far and a rubber-band line to
 * the pointer. The vertices list, the preview point and PaintActivity's selection-moving state are
 * shared by the handlers. While a selection is moved, move and up go to PaintActivity and onDraw
 * empties the list. Otherwise an up far enough from the last vertex adds a vertex and starts a new
 * touch. An up near the first vertex ends the touch, calls nFinishPolygon between the option's
 * key-down and key-up, and clears the list.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.common.text.util.StringUtils2;
import app.api.state.ControlPoint;
import app.paint.core.ToolTarget;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "Polygon" selection tool.<br>
 * <br>
 * The tool to select polygon areas by placing vertices.
 */
public class PolygonSelectTool implements Tool {

    /**
     * Placed vertices in view coordinates; the first one is the closing target and is drawn as a
     * circle.
     */
    public List<ControlPoint> vertices = new ArrayList<>();
    /**
     * True from touch down to touch up; onDraw draws the line from the last vertex to
     * previewX/previewY only then.
     */
    public boolean drawingPreview;
    public float previewX;
    public float previewY;


    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        float x = event.getX();
        float y = event.getY();

        // Key-down for add or delete is sent on each touch down; onTouchUp sends key-up only when
        // the polygon closes, and cancel releases both.
        switch (canvasView.getActiveSelectOptionId()) {
            case R.id.radioButton_select_option_add:
                PaintActivity.nKeyDownShift(bitmap);
                break;
            case R.id.radioButton_select_option_delete:
                PaintActivity.nKeyDownControl(bitmap);
                break;
            default:                
                break;
        }

        // Only the first down of a polygon seeds a vertex; later vertices are added on touch up.
        if (vertices.isEmpty()) {
            vertices.add(new ControlPoint(x, y));
        }

        PaintActivity.nClearDirty();
        PaintActivity.nTouchBegin(bitmap, x, y, 1);
        drawingPreview = true;
        previewX = x;
        previewY = y;
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        // Nothing happens before a polygon is started unless a selection is being moved.
        if (vertices.isEmpty() && !PaintActivity.nSelectMoving()) {
            return;
        }

        float x = event.getX();
        float y = event.getY();
        
        // A selection move is forwarded to PaintActivity; otherwise only the preview point
        // changes.
        if (PaintActivity.nSelectMoving()){
            PaintActivity.nTouchMove(bitmap, x, y, 1);
            canvasView.needsRepaint = true;
        } else {
            // snap the preview to the first vertex when close to it
            if (Math.abs(x - vertices.get(0).x) < canvasView.getDensity() * 24.0 &&
                    Math.abs(y - vertices.get(0).y) < canvasView.getDensity() * 24.0) {
                // With density 2 the snap range is 48 pixels on each axis, so first vertex
                // (100,100) and pointer (130,90) put the preview at (100,100).
                previewX = vertices.get(0).x;
                previewY = vertices.get(0).y;            
            } else {
                previewX = x;
                previewY = y;
            }
            canvasView.needsRepaint = true;
        }
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent event, CanvasView canvasView) {
        if (vertices.isEmpty() && !PaintActivity.nSelectMoving()) {
            return;
        }

        float x = event.getX();
        float y = event.getY();

        drawingPreview = false;
        
        // During a selection move the up only ends that touch, and no vertex is added.
        if (PaintActivity.nSelectMoving()){
            PaintActivity.nTouchEnd(bitmap, x, y, 1);
            canvasView.needsRepaint = true;
        } else {
            if (vertices.isEmpty()) {
                return;
            }
    
            ControlPoint lastPoint = (ControlPoint) StringUtils2.getFromEnd(vertices, 1);
            // Same snap range as the preview; with density 1.5, th is 36 pixels.
            double th = canvasView.getDensity() * 24.0;
            // An up near the previous vertex adds nothing. This runs before the closing test, so
            // with one vertex (last equals first) a tap cannot close the polygon at once.
            if (Math.abs(x - lastPoint.x) < th &&
                    Math.abs(y - lastPoint.y) < th) {
                return;
            }
    
            // closing the polygon at the first vertex finishes the selection
            if (Math.abs(x - vertices.get(0).x) < th &&
                    Math.abs(y - vertices.get(0).y) < th) {
                // The open touch ends first, then the option's key-down, nFinishPolygon and key-up
                // follow in that order.
                PaintActivity.nTouchEnd(bitmap, x, y, 1);
                
                switch (canvasView.getActiveSelectOptionId()) {
                    case R.id.radioButton_select_option_add:
                        PaintActivity.nKeyDownShift(bitmap);
                        break;
                    case R.id.radioButton_select_option_delete:
                        PaintActivity.nKeyDownControl(bitmap);
                        break;
                    default:                
                        break;
                }                
                
                PaintActivity.nFinishPolygon(bitmap);

                switch (canvasView.getActiveSelectOptionId()) {
                    case R.id.radioButton_select_option_add:
                        PaintActivity.nKeyUpShift(bitmap);
                        break;
                    case R.id.radioButton_select_option_delete:
                        PaintActivity.nKeyUpControl(bitmap);
                        break;
                    default:                
                        break;
                }

                // Emptying the list makes the next touch down seed a new polygon.
                vertices.clear();
                return;
            }
    
            // Each accepted up becomes a vertex and begins a new touch there, so the next segment
            // starts from it.
            vertices.add(new ControlPoint(x, y));
    
            PaintActivity.nClearDirty();
            PaintActivity.nTouchBegin(bitmap, x, y, 1);        
        }
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        // Discards the unfinished polygon and sends both key-ups whatever the option.
        vertices.clear();

        PaintActivity.nKeyUpShift(bitmap);
        PaintActivity.nKeyUpControl(bitmap);
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        // While a selection is moved the pending vertices are discarded here, so drawing also
        // resets this tool's polygon.
        if (PaintActivity.nSelectMoving()) {
            vertices.clear();
            return;
        }

        if (vertices.size() != 0) {
            ControlPoint v = vertices.get(0);
            // Fixed 20 pixel radius marks the closing target.
            canvas.drawCircle(v.x, v.y, 20, FileUtils.getPaint());
        }

        if (vertices.size() > 1) {
            // Segments join consecutive vertices; the edge back to the first vertex is not drawn,
            // only the preview line.
            for (int i = 1; i < vertices.size(); i++) {
                canvas.drawLine(vertices.get(i - 1).x, vertices.get(i - 1).y,
                        vertices.get(i).x, vertices.get(i).y,
                        FileUtils.getPaint());
            }
        }

        if (vertices.size() > 0 && drawingPreview) {
            ControlPoint last = (ControlPoint) StringUtils2.getFromEnd(vertices, 1);
            canvas.drawLine(last.x, last.y, previewX, previewY, FileUtils.getPaint());
        }
    }

    @Override
    public boolean isCompletable() {
        return false;
    }

    @Override
    public void undo(CanvasView canvasView) {
    }
    
    @Override
    public void commit(Bitmap bitmap) {
    }
    
    @Override
    public ToolTarget getTool() {
        return null;
    }
}
