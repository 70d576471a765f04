/*
 * Finds a walkthrough page's views in the inflated hierarchy and gives them to
 * FragmentWalkthroughBinding. mapBindings fills a six-slot array from the id table. The private
 * constructor casts each slot into place, keeps the root LinearLayout and sets the dirty flag so
 * one rebind is scheduled. There are no bound variables or observed fields, so that rebind only
 * zeroes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpledraw.tool.R;

public class FragmentWalkthroughBindingImpl extends FragmentWalkthroughBinding {

    /**
     * The five ids take slots 1 to 5 after the root in slot 0, which is why mapBindings is asked
     * for 6 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView_walkthrough, 1);
        sViewsWithIds.put(R.id.textView_walkthrough, 2);
        sViewsWithIds.put(R.id.button_purchase, 3);
        sViewsWithIds.put(R.id.linearLayout_reward_container, 4);
        sViewsWithIds.put(R.id.button_reward, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentWalkthroughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentWalkthroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, button_purchase, becomes purchaseButton and slot 5, button_reward, becomes
        // rewardButton; any change to the id table must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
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

    /**
     * Accepts any variable id and value and returns true without storing anything.
     */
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
