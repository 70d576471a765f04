/*
 * Finds the login screen's views in an inflated hierarchy and hands them to FacebookLoginBinding.
 * The public constructor runs mapBindings with the id table below to fill a six-slot array. The
 * private constructor casts each slot into place and then marks the binding dirty. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpledraw.tool.R;

public class FacebookLoginBindingImpl extends FacebookLoginBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the five ids
     * fill slots 1 to 5, giving the count of 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_page_loading, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.button_facebook_login, 4);
        sViewsWithIds.put(R.id.buttonNotConnect, 5);
    }

    public FacebookLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FacebookLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot the id table gives that view; for example,
        // button_facebook_login is slot 4 and becomes facebookLoginButton.
        super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 when invalidateAll runs in the constructor, so
     * hasPendingBindings is true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
