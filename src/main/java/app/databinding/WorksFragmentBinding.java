/*
 * Holds typed references to the views of a works screen. These are a toolbar with a logo and a
 * shadow, a swipe-to-refresh grid, a floating button, a search info text, a banner ad frame, a
 * main view animator and an included network error layout. The constructor stores each one in a
 * final field and registers the included layout's binding as a child of this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

public abstract class WorksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdFrameLayout bannerAdFrame;

  /**
   * A nested binding for the included network error layout, not a plain view.
   */
  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  @NonNull
  public final GridViewWithHeaderAndFooter gridViewWorks;

  @NonNull
  public final ImageButton imageButtonFloating;

  @NonNull
  public final ImageView imageBrivoroLogo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textSearchInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final ViewAnimator viewAnimatorMain;

  /**
   * Subclasses pass the views in this parameter order, not in their slot order, so each argument
   * must match its parameter's type and position.
   */
  public WorksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdFrameLayout bannerAdFrame, NetworkErrorBinding networkErrorLayout,
      GridViewWithHeaderAndFooter gridViewWorks, ImageButton imageButtonFloating,
      ImageView imageBrivoroLogo, SwipeRefreshLayout swipeRefreshLayout, TextView textSearchInfo,
      Toolbar toolbar, View toolbarShadow, ViewAnimator viewAnimatorMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdFrame = bannerAdFrame;
    this.networkErrorLayout = networkErrorLayout;
    // Marks this binding as the container of the nested binding, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.networkErrorLayout);
    this.gridViewWorks = gridViewWorks;
    this.imageButtonFloating = imageButtonFloating;
    this.imageBrivoroLogo = imageBrivoroLogo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textSearchInfo = textSearchInfo;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewAnimatorMain = viewAnimatorMain;
  }
}
