/*
 * Opens a text prompt where the finger lifts, so an annotation can be sent for that spot; down,
 * move, draw and cancel do nothing. On touch-up the screen point goes through nClientToImage into
 * image pixels and is then turned into a fraction of the image width and height. The dialog opens
 * only when the view has a listener and AnnotationManager's shared instance is enabled and not
 * locked. The send button hands the holder, both ratios and the text field to TextSubmitListener.
 */
package app.paint.tool;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.EditText;

import app.api.state.AnnotationManager;
import app.cloud.listener.CanvasViewHandler;
import app.cloud.listener.TextSubmitListener;
import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * Tool to input annotation text
 */
public class TextInputTool implements Tool {

    /**
     * Held for getTool; the shown code never switches the view back to this tool.
     */
    public ToolTarget target;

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

    }

    @Override
    public ToolTarget getTool() {
        return target;
    }

    @Override
    public void onDraw(Bitmap ActiveLayerBitmap, Canvas mCurrentCanvas) {

    }

    @Override
    public void onTouchMove(Bitmap source, MotionEvent me, CanvasView canvasView) {

    }

    @Override
    public void onTouchCancel(Bitmap source) {

    }

    @Override
    public void onTouchUp(Bitmap source, MotionEvent me, CanvasView canvasView) {
        final float x = me.getX();
        final float y = me.getY();

        float[] pos = PaintActivity.nClientToImage(x, y);

        final float imageX = pos[0];
        final float imageY = pos[1];

        final CanvasView.CanvasViewListener f = canvasView.listener;
        if (f != null) {
            // Assumes the listener is a CanvasViewHandler. Any other listener type throws
            // ClassCastException.
            CanvasViewHandler holder = (CanvasViewHandler) f;
            AnnotationManager manager = AnnotationManager.instance;
            if (manager.enabled && !manager.isLocked()) {
                // Position relative to the image size
                float ratioX = imageX / PaintActivity.nWidth();
                float ratioY = imageY / PaintActivity.nHeight();
                // The same EditText is shown in the dialog and handed to TextSubmitListener.
                EditText text = new EditText(holder.paintFragment.getActivity());
                // The cancel button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(holder.paintFragment.getActivity())
                        .setMessage(holder.paintFragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.message_input_message))
                        .setView(text)
                        .setPositiveButton(holder.paintFragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.send), new TextSubmitListener(holder, ratioX, ratioY, text))
                        .setNegativeButton(holder.paintFragment.getActivity().getApplicationContext().getResources()
                                .getString(R.string.cancel), null)
                        .show();
            }
        }
    }

    @Override
    public boolean isCompletable() {
        return false;
    }
}
