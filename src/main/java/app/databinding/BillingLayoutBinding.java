/*
 * Holds typed references to the views of a billing screen: two buttons, two text views and a
 * toolbar. A concrete subclass finds the views and passes them in, and the constructor stores each
 * one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BillingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBilling;

  @NonNull
  public final Button buttonRestoreItem;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTermsAndPrivacy;

  @NonNull
  public final Toolbar toolbar;

  public BillingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBilling, Button buttonRestoreItem, TextView textPrice,
      TextView textTermsAndPrivacy, Toolbar toolbar) {
    // The base class gets the binding component, the root view and the count of observed local
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBilling = buttonBilling;
    this.buttonRestoreItem = buttonRestoreItem;
    this.textPrice = textPrice;
    this.textTermsAndPrivacy = textTermsAndPrivacy;
    this.toolbar = toolbar;
  }
}
