/*
 * Finds the works screen's views under a root view and hands them to WorksFragmentBinding. Static
 * tables give each view, and the included network error layout, a slot in an 11-slot array filled
 * by mapBindings. Bit 0 of the dirty flag marks a change reported by the nested binding, and bit 1
 * marks a full invalidation. Each lifecycle step is passed on to the nested binding as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpledraw.tool.R;

public class WorksFragmentBindingImpl extends WorksFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The network error layout is included inside slot 1, the main view animator, and its
        // binding takes slot 2.
        sIncludes.setIncludes(1
            , new String[] {"layout_network_error"}
            , new int[] {2}
            , new int[] {R.layout.layout_network_error});
        // Slots 3 to 10 come from view IDs. The banner_footer ID fills slot 10, which becomes
        // bannerAdFrame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.image_brivoro_logo, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.gridViewWorks, 6);
        sViewsWithIds.put(R.id.imageButtonFloating, 7);
        sViewsWithIds.put(R.id.toolbar_shadow, 8);
        sViewsWithIds.put(R.id.text_search_info, 9);
        sViewsWithIds.put(R.id.banner_footer, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public WorksFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WorksFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the nested network error binding, is observed as field 0. Slots are
        // cast in the parent's parameter order; for example, slot 6 becomes gridViewWorks.
        super(bindingComponent, root, 1
            , (com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout) bindings[10]
            , (NetworkErrorBinding) bindings[2]
            , (in.srain.cube.views.GridViewWithHeaderAndFooter) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ViewAnimator) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the root and the main animator once their references are kept.
        this.viewAnimatorMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing any earlier flags.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both rebind together.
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
        // Pending work in the nested binding keeps this method returning true even after this
        // binding's own flags are cleared.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding shares the lifecycle owner, so both follow one lifecycle.
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the nested binding sets bit 0 and returns true. Other
                        // ids return false.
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
        // The nested binding's pending work runs right after this binding's flags are cleared.
        executeBindingsOn(networkErrorLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
