package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's footer sliding back up into sight.
 */
public class SlideUpFooterListener extends BarSlideListener {

    public SlideUpFooterListener(UserContentPagerActivity activity) {
        super(activity.mAreaFooter, true);
    }
}
