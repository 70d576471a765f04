package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's footer sliding down out of sight: hidden once the slide ends.
 */
public class SlideDownFooterListener implements Animation.AnimationListener {

    public final UserContentPagerActivity activity;

    public SlideDownFooterListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mAreaFooter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
