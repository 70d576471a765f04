/*
 * Shows a brush preview that native code paints into an opaque bitmap the size of the view. The
 * bitmap is created when the view gets a size, or when it is re-attached with one. It is refilled
 * on every draw and recycled on detach.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

/**
 * A brush preview, rendered natively into a bitmap the size of the view.
 */
public class BrushPreview extends ImageView {

    public Bitmap previewBitmap;

    public BrushPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a first attach the view normally has no size yet, so this branch mainly covers
        // re-attaching after detach has recycled and nulled the bitmap.
        if (previewBitmap == null && getWidth() > 0 && getHeight() > 0) {
            previewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            previewBitmap.setHasAlpha(false);
            setImageBitmap(previewBitmap);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (previewBitmap != null) {
            setImageBitmap(null);
            // The image is cleared before recycling, so the view never draws a recycled bitmap.
            previewBitmap.recycle();
            previewBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (previewBitmap != null) {
            // The bitmap is filled before super.onDraw, so the drawable shows this frame's
            // preview.
            PaintActivity.nGetBrushPreview(previewBitmap);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            previewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            previewBitmap.setHasAlpha(false);
            setImageBitmap(previewBitmap);
        }
    }
}
