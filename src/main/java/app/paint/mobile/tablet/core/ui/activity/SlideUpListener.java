package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's toolbar sliding up out of sight: hidden once the slide ends.
 */
public class SlideUpListener implements Animation.AnimationListener {

    public final UserContentPagerActivity activity;

    public SlideUpListener(UserContentPagerActivity activity) {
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
