/*
 * Holds typed references to the views of a comment screen. These are a toolbar, a swipe-to-refresh
 * comment list, a comment editor with send and stamp images, a stamp picker built from tabs and a
 * pager, two view animators and an included network error layout. A concrete subclass finds the
 * views and passes them in. The constructor stores each one in a final field and registers the
 * included layout as a child binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class CommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGoToConfirmation;

  @NonNull
  public final Button buttonToWeb;

  @NonNull
  public final EditText editTextComment;

  /**
   * A nested binding for the included network error layout rather than a plain view. It is
   * registered as a child in the constructor.
   */
  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  @NonNull
  public final RelativeLayout frameLayoutMain;

  @NonNull
  public final ImageView imageBackGround;

  @NonNull
  public final ImageView imageViewSend;

  @NonNull
  public final ImageView imageViewStamp;

  @NonNull
  public final RelativeLayout layoutStamp;

  @NonNull
  public final LinearLayout linearLayoutComment;

  @NonNull
  public final LinearLayout linearLayoutGoToWeb;

  @NonNull
  public final LinearLayout linearLayoutMailNotCertified;

  @NonNull
  public final ListView listViewContentComment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabsStamp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewAnimator viewAnimatorCategory;

  @NonNull
  public final ViewAnimator viewAnimatorMain;

  @NonNull
  public final ViewPager viewPagerStamps;

  @NonNull
  public final View viewStampBorder;

  /**
   * The viewAnimatorMain parameter comes before viewAnimatorCategory, the reverse of the field
   * order, so callers must pass them in this order or the two animators are swapped.
   */
  public CommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGoToConfirmation, Button buttonToWeb, EditText editTextComment,
      NetworkErrorBinding networkErrorLayout, RelativeLayout frameLayoutMain,
      ImageView imageBackGround, ImageView imageViewSend, ImageView imageViewStamp,
      RelativeLayout layoutStamp, LinearLayout linearLayoutComment,
      LinearLayout linearLayoutGoToWeb, LinearLayout linearLayoutMailNotCertified,
      ListView listViewContentComment, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabsStamp,
      Toolbar toolbar, ViewAnimator viewAnimatorMain, ViewAnimator viewAnimatorCategory,
      ViewPager viewPagerStamps, View viewStampBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoToConfirmation = buttonGoToConfirmation;
    this.buttonToWeb = buttonToWeb;
    this.editTextComment = editTextComment;
    this.networkErrorLayout = networkErrorLayout;
    // Marks this binding as the container of the included layout's binding, so requests to rebind
    // the child go through this binding.
    setContainedBinding(this.networkErrorLayout);
    this.frameLayoutMain = frameLayoutMain;
    this.imageBackGround = imageBackGround;
    this.imageViewSend = imageViewSend;
    this.imageViewStamp = imageViewStamp;
    this.layoutStamp = layoutStamp;
    this.linearLayoutComment = linearLayoutComment;
    this.linearLayoutGoToWeb = linearLayoutGoToWeb;
    this.linearLayoutMailNotCertified = linearLayoutMailNotCertified;
    this.listViewContentComment = listViewContentComment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsStamp = tabsStamp;
    this.toolbar = toolbar;
    this.viewAnimatorMain = viewAnimatorMain;
    this.viewAnimatorCategory = viewAnimatorCategory;
    this.viewPagerStamps = viewPagerStamps;
    this.viewStampBorder = viewStampBorder;
  }
}
