/*
 * Holds typed references to the local gallery layout's empty view, container, grid and
 * swipe-refresh wrapper, on top of ViewDataBinding. The static inflate method inflates
 * fragment_local_gallery through inflateInternal with the default binding component. It returns
 * the binding, whose subclass has already filled these final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivoro.android.paint.tablet.ui.widget.EmptyView;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.simpledraw.tool.R;

public abstract class FragmentLocalGalleryBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final GridViewWithHeaderAndFooter gridView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentLocalGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       EmptyView emptyView, LinearLayout container, GridViewWithHeaderAndFooter gridView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.container = container;
        this.gridView = gridView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentLocalGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only when this layout is bound to a subclass of this type; attachToRoot
        // decides whether the new views are added to root or only take its layout parameters.
        return (FragmentLocalGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_gallery, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
