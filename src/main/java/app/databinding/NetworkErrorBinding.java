/*
 * Holds typed references to a network error view's button and its description text on top of
 * ViewDataBinding; a subclass fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button networkErrorButton;
    @NonNull
    public final TextView errorDescription;

    /**
     * The argument order is the button first, then the description.
     */
    public NetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button networkErrorButton, TextView errorDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkErrorButton = networkErrorButton;
        this.errorDescription = errorDescription;
    }
}
