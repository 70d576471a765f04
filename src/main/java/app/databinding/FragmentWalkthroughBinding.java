/*
 * Holds typed references to a walkthrough page's purchase button, reward button, image, reward
 * container and text, layered on ViewDataBinding. Instances come from inflate, which inflates
 * fragment_walkthrough through inflateInternal with the default binding component. The subclass
 * fills the final fields before the caller sees them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.simpledraw.tool.R;

public abstract class FragmentWalkthroughBinding extends ViewDataBinding {

    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final Button rewardButton;
    @NonNull
    public final ImageView walkthroughImage;
    @NonNull
    public final LinearLayout rewardContainer;
    @NonNull
    public final TextView walkthroughText;

    /**
     * Views arrive in the order purchase button, reward button, image, reward container, text, and
     * each is stored once in its final field.
     */
    public FragmentWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button purchaseButton, Button rewardButton, ImageView walkthroughImage, LinearLayout rewardContainer,
                                      TextView walkthroughText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.purchaseButton = purchaseButton;
        this.rewardButton = rewardButton;
        this.walkthroughImage = walkthroughImage;
        this.rewardContainer = rewardContainer;
        this.walkthroughText = walkthroughText;
    }

    @NonNull
    public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a null root with attachToRoot false leaves the new views
        // unattached.
        return (FragmentWalkthroughBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
