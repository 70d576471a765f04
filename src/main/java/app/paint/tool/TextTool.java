/*
 * Handles taps for text layers. onTouchUp ends the stroke and, unless a cancel preceded it, checks
 * nCanAddText at the tap point. It then hit-tests an assist icon placed at the top-right corner of
 * the text bounds: the icon's left half opens a TextToolDialog, its right half deletes the layer,
 * and a tap anywhere else opens a TextToolDialog carrying the image position and the fragment's
 * TextToolInfo. onDraw shows a rotated border and the icon while the active layer is a text layer.
 * The moved and ignoreUp flags are shared by the touch handlers and onDraw.
 */
package app.paint.tool;

import static com.brivoro.android.paint.tablet.ui.activity.PaintActivity.*;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import app.paint.core.ToolTarget;
import app.dialog.TextToolDialog;
import app.cloud.listener.CanvasViewHandler;

import com.brivoro.android.paint.tablet.model.TextToolInfo;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * Text tool.
 */
public class TextTool implements Tool {

    /**
     * Decoded once in the constructor; its width and height define the button's hit area in
     * onTouchUp.
     */
    public Bitmap assistIcon;
    /**
     * Set by onTouchCancel, so the next onTouchUp skips its tap handling once; onDraw hides the
     * border while it is set.
     */
    public boolean ignoreUp;
    public Paint borderPaint;
    /**
     * Set by move and cleared by down, up and cancel; onDraw hides the border while the finger is
     * dragging.
     */
    public boolean moved;
    public float downX = 0f;
    public float downY = 0f;

    public TextTool(Context context) {
        Resources res = context.getResources();
        assistIcon = BitmapFactory.decodeResource(res, R.drawable.ic_text_assist_button);
        borderPaint = new Paint();
        borderPaint.setColor(0xff81d4fa);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 density-independent units wide, so density 3 gives 6 px.
        borderPaint.setStrokeWidth(2 * res.getDisplayMetrics().density);
    }

    @Override
    public void setTool(ToolTarget tool) {
    }

    @Override
    public boolean isCompletable() {
        return false;
    }

    @Override
    public void undo(CanvasView canvas) {
    }

    @Override
    public void onTouchUp(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        // Clearing the flag here lets the border reappear after a drag ends.
        moved = false;
        nTouchEnd(bitmap, x, y, 1.f);
        view.needsRepaint = true;

        if (ignoreUp) {
            // The flag is consumed by this one release, and no dialog or deletion follows.
            ignoreUp = false;

        } else {

            if (nCanAddText((int) x, (int) y)) {

                float[] bounds = getTextBounds();

                // Laid out as left, top, right, bottom, with the icon's bottom-left corner at the
                // top-right of the text bounds, which is where onDraw draws it. For example, a
                // bounds right of 300, a top of 100 and a 48×48 icon give (300,52,348,100).
                float[] assistButtonBounds = {
                        bounds[2],
                        bounds[1] - assistIcon.getHeight(),
                        bounds[2] + assistIcon.getWidth(),
                        bounds[1]
                };

                // The left half of the icon, with an exclusive left edge; in the example above, x
                // in (300,324] opens the dialog with no arguments.
                if (assistButtonBounds[0] < x
                        && x <= (assistButtonBounds[0] + assistIcon.getWidth() / 2.0f)
                        && assistButtonBounds[1] < y
                        && y < assistButtonBounds[3]) {

                    if (null != view.listener) {
                        // view.listener must be a CanvasViewHandler, or the cast throws.
                        PaintFragment fragment = ((CanvasViewHandler) view.listener).paintFragment;
                        PaintFragment.showDialogIfResumed(fragment, new TextToolDialog());
                    }

                } else if ((assistButtonBounds[0] + assistIcon.getWidth() / 2.0f) < x
                        && x < assistButtonBounds[2]
                        && assistButtonBounds[1] < y
                        && y < assistButtonBounds[3]) {

                    // The right half of the icon deletes the layer, then repaints the view and
                    // refreshes the layer palette.
                    nDeleteLayer();
                    view.repaint();
                    view.refreshLayerPalette();

                } else {
                    // A tap outside the icon is converted to image coordinates and passed to the
                    // dialog under the keys x, y and textinfo.
                    float[] imagePos = nClientToImageView((int) x, (int) y);
                    // Without a listener, a tap here does nothing.
                    if (null != view.listener) {
                        PaintFragment fragment = ((CanvasViewHandler) view.listener).paintFragment;

                        TextToolInfo info = fragment.textToolInfo;


                        DialogFragment newFragment = new TextToolDialog();
                        Bundle bundle = new Bundle();
                        bundle.putFloat("x", imagePos[0]);
                        bundle.putFloat("y", imagePos[1]);
                        bundle.putParcelable("textinfo", info);
                        newFragment.setArguments(bundle);

                        PaintFragment.showDialogIfResumed(fragment, newFragment);
                    }
                }
            }
        }
    }

    @Override
    public void onTouchCancel(Bitmap bitmap) {
        moved = false;
        ignoreUp = true;
    }

    @Override
    public void onTouchDown(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        moved = false;

        // On a locked layer no stroke begins, although moved has already been cleared.
        if (nIsLayerLocked()) {
            return;
        }

        nClearDirty();
        nTouchBegin(bitmap, x, y, 1.f);
        view.refreshLayerPalette();

        downX = x;
        downY = y;
    }

    @Override
    public void onTouchMove(Bitmap bitmap, MotionEvent ev, CanvasView view) {
        float x = ev.getX();
        float y = ev.getY();

        moved = true;
        nTouchMove(bitmap, x, y, 1.f);
        view.needsRepaint = true;
    }

    @Override
    public void onDraw(Bitmap bitmap, Canvas canvas) {
        // The overlay is shown only when the active layer reports the text type.
        int index = nGetActiveLayer();
        int type = nGetLayerType(index);
        if (type != 0x04) { // 0x04 = text layer
            return;
        }

        float[] bounds = getTextBounds();

        if (!moved && !ignoreUp) {
            // The view rotation is converted from radians to degrees. The border is drawn on a
            // canvas counter-rotated about its center, and save/restore keeps that rotation off
            // the icon, which is drawn unrotated.
            float viewDeg = (float)(nGetViewRotate() * 180.0f / Math.PI);
            canvas.save();
            canvas.rotate(-viewDeg, canvas.getWidth()/2.0f, canvas.getHeight()/2.0f);
            canvas.drawRect(new RectF(bounds[0], bounds[1], bounds[2], bounds[3]), borderPaint);
            canvas.restore();
            canvas.drawBitmap(assistIcon, bounds[2], bounds[1] - assistIcon.getHeight(), null);
        }
    }

    @Override
    public ToolTarget getTool() {
        return null;
    }

    @Override
    public void commit(Bitmap bitmap) {
        // do nothing
    }


    // Returns the position of the rectangle drawing the text in client coordinates.
    public final float[] getTextBounds() {
        // Returns left, top, right and bottom, each converted with nImageToClientView. A new array
        // is allocated on every call.
        float[] bounds = new float[4];

        int[] imagePos = nGetTextOffset();
        float[] textPos = nImageToClientView(imagePos[0], imagePos[1]);

        imagePos = nGetTextOffsetRightBottom();
        float[] imagePosRB = nImageToClientView(imagePos[0], imagePos[1]);

        bounds[0] = textPos[0];
        bounds[1] = textPos[1];
        bounds[2] = imagePosRB[0];
        bounds[3] = imagePosRB[1];
        return bounds;
    }
}
