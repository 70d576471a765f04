/*
 * Finds the local gallery views in an inflated hierarchy and hands them to
 * FragmentLocalGalleryBinding. mapBindings fills a five-slot array from the id table. The private
 * constructor casts the slots into the inherited fields and its own rootLayout, then flags the
 * binding for one rebind. With no bound variables or observed fields, that rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpledraw.tool.R;

public class FragmentLocalGalleryBindingImpl extends FragmentLocalGalleryBinding {

    /**
     * Slot 0 is the root and the four ids take slots 1 to 4, hence the count of 5 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.gridview_draft_list, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.fileSelectErrorView, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentLocalGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentLocalGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container field receives slot 4, the view with id fileSelectErrorView, while
        // swipe_layout in slot 1 becomes swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (com.brivoro.android.paint.tablet.ui.widget.EmptyView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (in.srain.cube.views.GridViewWithHeaderAndFooter) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
