package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's footer sliding down out of sight.
 */
public class SlideDownFooterListener extends BarSlideListener {

    public SlideDownFooterListener(UserContentPagerActivity activity) {
        super(activity.mAreaFooter, false);
    }
}
