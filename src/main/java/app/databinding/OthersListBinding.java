/*
 * Holds typed references to a screen with a toolbar and a list view inside a relative layout. The
 * constructor stores each one in a final field when a concrete subclass passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class OthersListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ListView listViewOthers;

  @NonNull
  public final Toolbar toolbar;

  public OthersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ListView listViewOthers, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listViewOthers = listViewOthers;
    this.toolbar = toolbar;
  }
}
