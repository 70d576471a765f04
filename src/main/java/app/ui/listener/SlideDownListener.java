/*
 * Makes the preview's toolbar visible as its slide-down animation starts.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's toolbar sliding back down: it is shown as the slide starts.
 */
public class SlideDownListener implements Animation.AnimationListener {

    public final ContentPreviewPagerActivity activity;

    public SlideDownListener(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at the start rather than the end, so the toolbar is drawn while it slides in;
        // SlideUpListener hides it only once its slide ends.
        activity.mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
