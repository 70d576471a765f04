/*
 * Holds typed references to a pager dialog's close button, circle page indicator and view pager,
 * on top of ViewDataBinding; a subclass supplies each view once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class PagerDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CirclePageIndicator circlePageIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The argument order is close button, indicator, then pager.
     */
    public PagerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageButton closeButton, CirclePageIndicator circlePageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.circlePageIndicator = circlePageIndicator;
        this.viewPager = viewPager;
    }
}
