package app.paint.listener;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

import com.brivoro.android.paint.tablet.ui.widget.CanvasView;

import java.util.TimerTask;

/**
 * The paint screen's repaint timer: on each tick, when the canvas view asked for a repaint, the
 * rendered canvas (or, while the view is being moved, the view cache with its matrix) and the
 * current tool's guides are drawn onto the view's surface on the main thread.
 */
public class RepaintTimerTask extends TimerTask {

    public final CanvasView view;

    public RepaintTimerTask(CanvasView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.needsRepaint || view.handler == null) {
            return;
        }
        view.handler.post(new Runnable() {
            @Override
            public void run() {
                draw();
            }
        });
    }

    public final void draw() {
        if (!view.needsRepaint || view.canvasBitmap == null) {
            return;
        }
        SurfaceHolder holder = view.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (view.hasViewTransform && view.viewCache != null) {
                canvas.drawBitmap(view.viewCache, view.viewMatrix, null);
            } else {
                canvas.drawBitmap(view.canvasBitmap, 0, 0, null);
            }
            if (view.getCurrentTool() != null) {
                view.getCurrentTool().onDraw(view.canvasBitmap, canvas);
            }
            view.needsRepaint = false;
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
