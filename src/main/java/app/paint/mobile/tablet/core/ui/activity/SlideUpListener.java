package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's toolbar sliding up out of sight.
 */
public class SlideUpListener extends BarSlideListener {

    public SlideUpListener(UserContentPagerActivity activity) {
        super(activity.mToolbar, false);
    }
}
