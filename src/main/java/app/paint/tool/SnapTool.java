/*
 * Places guide geometry for snapped drawing, chosen by the snap mode that is read from
 * PaintActivity on every event. Modes 1, 3 and 5 take one gesture: down records the anchor, move
 * sends the current point to the native side and updates the fields onDraw reads, and up switches
 * the view back to the tool given by setTool. Mode 4 needs two gestures, tracked by step, and
 * sends both vanishing lines only when the second gesture finishes. onDraw dims the whole canvas
 * and draws the guide in red.
 */
package app.paint.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

/**
 * Tool to show the help for drawing
 */
public class SnapTool implements Tool {

    /**
     * Tool the view is switched back to once the guide is set.
     */
    public ToolTarget target;
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public float lineEndY;
    public float radialX;
    public float radialY;

    public float vanishStartX;
    public float vanishStartY;
    public float vanishEndX;
    public float vanishEndY;


    public float vanishStartX2;
    public float vanishStartY2;
    public float vanishEndX2;
    public float vanishEndY2;
    public float ellipseX;
    public float ellipseY;
    public int step = 0;    // Progress of setting the two vanishing points (0 to 3)

    @Override
    public void commit(Bitmap source) {

    }

    @Override
    public void undo(CanvasView canvasView) {

    }

    @Override
    public void setTool(ToolTarget tool) {
        this.target = tool;
    }

    @Override
    public void onTouchDown(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();
        int snapMode = PaintActivity.nGetSnapMode();
        final float frameX = x;
        final float frameY = y;

        // Start and end are set to the same point, so the line has zero length until the first
        // move.
        if (snapMode == 1) {
            lineStartX = frameX;
            lineStartY = frameY;

            lineEndX = frameX;
            lineEndY = frameY;
        }


        if (snapMode == 3) {
            radialX = frameX;
            radialY = frameY;
        }

        if (snapMode == 5) {
            ellipseX = frameX;
            ellipseY = frameY;
        }
        if (snapMode == 4) {
            // One touch-down advances step at most once: step 0 becomes 1 here, and the step == 2
            // check below then fails, so the second point waits for the next gesture.
            if (step == 0) {
                vanishStartX = frameX;
                vanishStartY = frameY;

                vanishEndX = frameX;
                vanishEndY = frameY;

                step = 1;
            }
            if (step == 2) {
                // The second vanishing point
                vanishStartX2 = frameX;
                vanishStartY2 = frameY;

                vanishEndX2 = frameX;
                vanishEndY2 = frameY;

                step = 3;
            }
        }
    }

    @Override
    public void onDraw(Bitmap ActiveLayerBitmap, Canvas mCurrentCanvas) {
        Paint paint = new Paint();
        Rect dst = new Rect(0, 0, mCurrentCanvas.getWidth(), (mCurrentCanvas.getHeight()));
        paint.setColor(0xff000000);
        // setAlpha after setColor makes the overlay black at 64 of 255 alpha; the later setColor
        // calls reset alpha, so the guides are drawn fully opaque.
        paint.setAlpha(64);
        mCurrentCanvas.drawRect(dst, paint);
        int snapMode = PaintActivity.nGetSnapMode();
        if (snapMode == 1) {
            paint.setColor(0xffff0000);
            paint.setStrokeWidth(5);
            mCurrentCanvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        }

        if (snapMode == 3) {
            paint.setColor(0xffff0000);
            mCurrentCanvas.drawCircle(radialX, radialY, 10, paint);
        }
        if (snapMode == 5) {
            paint.setColor(0xffff0000);
            mCurrentCanvas.drawCircle(ellipseX, ellipseY, 10, paint);
        }
        if (snapMode == 4) {
            paint.setColor(0xffff0000);
            paint.setStrokeWidth(5);
            // Steps 1 and 2 show only the first line; step 3 shows both lines.
            if (step >= 1) {
                mCurrentCanvas.drawLine(vanishStartX, vanishStartY, vanishEndX, vanishEndY, paint);
            }
            if (step == 3) {
                mCurrentCanvas.drawLine(vanishStartX2, vanishStartY2, vanishEndX2, vanishEndY2, paint);
            }
        }

    }

    @Override
    public ToolTarget getTool() {
        return target;
    }


    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();

        final float frameX = x;
        final float frameY = y;
        int snapMode = PaintActivity.nGetSnapMode();
        if (snapMode == 1) {
            // The native line always runs from the anchor recorded at touch-down to the current
            // point.
            PaintActivity.nSetBrushSnapPara(lineStartX * 1f, lineStartY * 1f, frameX * 1f, frameY * 1f);

            lineEndX = frameX;
            lineEndY = frameY;
        }


        // The radial point follows the finger, and each move sends the new point to the native
        // side.
        if (snapMode == 3) {
            PaintActivity.nSetBrushSnapRadial(frameX * 1f, frameY * 1f);
            radialX = frameX;
            radialY = frameY;
        }
        if (snapMode == 4) {
            // During the second gesture a move drags the end of the second line; at every other
            // step it drags the end of the first.
            if (step == 3) {
                // The second vanishing point

                vanishEndX2 = frameX;
                vanishEndY2 = frameY;
            } else {
                vanishEndX = frameX;
                vanishEndY = frameY;
            }
        }
        if (snapMode == 5) {
            PaintActivity.nSetBrushSnapEllipse(frameX * 1f, frameY * 1f);
            ellipseX = frameX;
            ellipseY = frameY;

        }
        canvasView.needsRepaint = true;
    }

    @Override
    public void onTouchCancel(Bitmap source) {

    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();

        int snapMode = PaintActivity.nGetSnapMode();

        // Every mode except 4 finishes after one gesture.
        if (snapMode != 4) {
            canvasView.trySetCurrentTool(target);
        } else {
            // Trace for mode 4: the first gesture goes from step 0 to 1 on down and 1 to 2 on up;
            // on the second gesture, down goes from 2 to 3, and up sends both lines, resets step
            // to 0 and restores the tool.
            if (step == 1) {
                step = 2;
            }
            if (step == 3) {
                PaintActivity.nSetBrushSnapVanish1(vanishStartX * 1f, vanishStartY * 1f, vanishEndX * 1f, vanishEndY * 1f);
                PaintActivity.nSetBrushSnapVanish2(vanishStartX2 * 1f, vanishStartY2 * 1f, vanishEndX2 * 1f, vanishEndY2 * 1f);
                step = 0;

                canvasView.trySetCurrentTool(target);
            }
        }
        canvasView.repaint();
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
