/*
 * Locates the my-gallery views in an inflated hierarchy and passes them to
 * FragmentMyGalleryBinding. The public constructor asks mapBindings for a five-slot array keyed by
 * the id table. The private constructor casts those slots into the fields, keeps the root
 * LinearLayout itself and marks everything dirty. Because no variable or observable field is
 * bound, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpledraw.tool.R;

public class FragmentMyGalleryBindingImpl extends FragmentMyGalleryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.banner_footer, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentMyGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMyGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id banner_footer lands in slot 4 and is cast to BannerAdFrameLayout here,
        // so in the layout it must be of that type.
        super(bindingComponent, root, 0
            , (com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock that hasPendingBindings and
     * executeBindings also take, then asks the base class to schedule a rebind.
     */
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
