package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * A bar of the preview pager sliding: shown as a slide into sight starts, hidden once a slide out
 * of sight ends.
 */
public class BarSlideListener implements Animation.AnimationListener {

    public final View bar;
    public final boolean intoSight;

    public BarSlideListener(View bar, boolean intoSight) {
        this.bar = bar;
        this.intoSight = intoSight;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (intoSight) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!intoSight) {
            bar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
