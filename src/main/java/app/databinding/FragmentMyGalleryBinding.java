/*
 * Holds typed references to the my-gallery screen's banner frame, tabs, toolbar and view pager,
 * layered on ViewDataBinding. A subclass supplies the views once through the constructor. Callers
 * obtain an instance from inflate, which inflates fragment_my_gallery with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

public abstract class FragmentMyGalleryBinding extends ViewDataBinding {

    @NonNull
    public final BannerAdFrameLayout bannerAdFrame;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public FragmentMyGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    BannerAdFrameLayout bannerAdFrame, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdFrame = bannerAdFrame;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding built for this layout, cast down; a layout bound to any other type
        // would make this cast throw ClassCastException.
        return (FragmentMyGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gallery, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
