package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Replaces the PhotoView library's photo tap callback (PhotoView 2.x is served by no registry
 * here): a single tap on the picture, at x and y as fractions (0 to 1) of its shown width and
 * height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
