/*
 * Draws one rectangular region of a shared bitmap as its own Drawable, so several sprites can be
 * cut from one image. The draw step scales that region into whatever bounds the host assigns.
 */
package app.paint.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * <p>
 * Drawableを継承し、1bitmapから切り出したRect分のスプライトを実装するオブジェクト。<br>
 * <br>
 * <br>
 */
public class BitmapRectDrawable extends Drawable {
    /** 親bitmap */
    public Bitmap bitmap = null;
    /** 切り出したい領域 */
    public Rect rect = null;

    /**
     * Reported as opaque whatever the bitmap's alpha channel holds.
     */
    @Override
    public int getOpacity() {
        // 不透明オブジェクトの-1を返す
        return PixelFormat.OPAQUE;
    }

    /**
     * Alpha and color filter calls have no effect, so this drawable cannot be faded or tinted
     * through them.
     */
    @Override
    public void setAlpha(int alpha) {
        // 何もしない
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // 何もしない
    }

    /**
     * コンストラクタ<br>
     * <p>
     * Drawableを継承し、1bitmapから切り出したRect分のスプライトを実装する。
     * </p>
     * 
     * @param bitmap 親
     * @param rect 親から切り出す領域
     */
    public BitmapRectDrawable(Bitmap bitmap, Rect rect) {
        // Both are kept by reference, so later changes to the bitmap or the rect show in the next
        // draw.
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null Paint draws with default settings, and the source rect is scaled to getBounds(),
        // so bounds of another size stretch the sprite.
        canvas.drawBitmap(this.bitmap, this.rect, this.getBounds(), null);
    }

    @Override
    public int getIntrinsicHeight() {
        // Intrinsic size is the cut region's size, e.g. Rect(10,20,42,52) gives 32 by 32.
        return this.rect.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.rect.width();
    }
}
