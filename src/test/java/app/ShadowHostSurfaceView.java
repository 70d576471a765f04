package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's side of a SurfaceView (robolectric.properties names it for every test): Robolectric's
 * own holder hands out no canvas, so what the app draws on a surface would be lost. This holder
 * hands out a canvas over a bitmap of the view's size and keeps the last frame posted, and the
 * view shows that frame in its place in the window, as the system compositor shows a surface
 * through the hole its view leaves in the window.
 */
@Implements(SurfaceView.class)
public class ShadowHostSurfaceView extends ShadowSurfaceView {

    private final Holder holder = new Holder();

    /** The last frame the app posted, or null. */
    public Bitmap frame() {
        return holder.posted ? holder.bitmap : null;
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        drawFrame(canvas);
    }

    @Implementation
    public void draw(Canvas canvas) {
        drawFrame(canvas);
    }

    private void drawFrame(Canvas canvas) {
        Bitmap frame = frame();
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, 0, 0, null);
        }
    }

    class Holder extends FakeSurfaceHolder {
        Bitmap bitmap;
        boolean posted;

        @Override
        public Canvas lockCanvas() {
            int w = realView.getWidth();
            int h = realView.getHeight();
            if (w <= 0 || h <= 0) {
                return null;
            }
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                posted = false;
            }
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = true;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, realView.getWidth(), realView.getHeight());
        }
    }
}
