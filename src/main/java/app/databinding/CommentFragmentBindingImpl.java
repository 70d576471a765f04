/*
 * Finds the comment screen's views under a root view and hands them to CommentFragmentBinding.
 * Static tables give each view, and the included network error layout, a slot in a 21-slot array
 * that mapBindings fills. A two-bit dirty flag tracks this binding: bit 0 is set when the nested
 * binding reports a change, and bit 1 is set by invalidateAll. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed on to the nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpledraw.tool.R;

public class CommentFragmentBindingImpl extends CommentFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count and matches the array size given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The network error layout is included inside the view in slot 1, the main view animator,
        // and its binding takes slot 2.
        sIncludes.setIncludes(1
            , new String[] {"layout_network_error"}
            , new int[] {2}
            , new int[] {R.layout.layout_network_error});
        // Slots 3 to 20 are found by view ID. Slots 0 and 1 have no entry and are not found
        // through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_back_ground, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.frameLayoutMain, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.listViewContentComment, 7);
        sViewsWithIds.put(R.id.linearLayoutGoToWeb, 8);
        sViewsWithIds.put(R.id.buttonToWeb, 9);
        sViewsWithIds.put(R.id.linearLayoutComment, 10);
        sViewsWithIds.put(R.id.imageViewStamp, 11);
        sViewsWithIds.put(R.id.editTextComment, 12);
        sViewsWithIds.put(R.id.imageViewSend, 13);
        sViewsWithIds.put(R.id.linearLayoutMailNotCertified, 14);
        sViewsWithIds.put(R.id.buttonGoToConfirmation, 15);
        sViewsWithIds.put(R.id.layoutStamp, 16);
        sViewsWithIds.put(R.id.viewAnimatorCategory, 17);
        sViewsWithIds.put(R.id.tabsStamp, 18);
        sViewsWithIds.put(R.id.viewStampBorder, 19);
        sViewsWithIds.put(R.id.viewPagerStamps, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public CommentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the nested network error binding, which onFieldChange sees
        // as field 0. Slots go in the parent's parameter order, so slot 1 becomes viewAnimatorMain
        // and slot 17 becomes viewAnimatorCategory.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (NetworkErrorBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ListView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ViewAnimator) bindings[1]
            , (android.widget.ViewAnimator) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.view.View) bindings[19]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root layout and the main animator have their tags cleared once their references are
        // kept.
        this.rootLayout.setTag(null);
        this.viewAnimatorMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing whatever flags were set, including the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the whole screen rebinds together.
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and every variable id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested network error binding. Any other id leaves the flags
                // unchanged and returns false.
                return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change with field id 0 sets bit 0 and returns true. Other field ids
                        // return false without marking anything.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, the nested binding is run so its pending work is
        // done in the same pass.
        executeBindingsOn(networkErrorLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
