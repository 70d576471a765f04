package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's toolbar sliding back down into sight.
 */
public class SlideDownListener extends BarSlideListener {

    public SlideDownListener(UserContentPagerActivity activity) {
        super(activity.mToolbar, true);
    }
}
