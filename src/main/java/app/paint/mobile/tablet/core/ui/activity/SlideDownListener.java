package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's toolbar sliding back down: shown as the slide starts.
 */
public class SlideDownListener implements Animation.AnimationListener {

    public final UserContentPagerActivity activity;

    public SlideDownListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
