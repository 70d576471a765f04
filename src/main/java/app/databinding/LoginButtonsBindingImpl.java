/*
 * Finds the three login buttons in an inflated hierarchy and gives them to LoginButtonsBinding.
 * mapBindings builds a four-slot array, with the root in slot 0 and each mapped id in its own
 * slot. The private constructor casts the slots into the fields, keeps the root LinearLayout, then
 * flags a rebind that only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpledraw.tool.R;

public class LoginButtonsBindingImpl extends LoginButtonsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_button_about_cloud, 1);
        sViewsWithIds.put(R.id.button_login, 2);
        sViewsWithIds.put(R.id.text_button_signup, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LoginButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoginButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: slot 2, button_login, is the login button; slot 1,
        // text_button_about_cloud, is the about button; slot 3 is the sign-up button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

    /**
     * There are no expressions to evaluate; zeroing the flag under the lock is what makes
     * hasPendingBindings report false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
