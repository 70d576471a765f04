package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's toolbar sliding up out of sight: it is hidden once the slide ends.
 */
public class SlideUpListener implements Animation.AnimationListener {

    public final ContentPreviewPagerActivity activity;

    public SlideUpListener(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mToolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
