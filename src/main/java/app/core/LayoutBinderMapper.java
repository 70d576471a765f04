/*
 * Maps twelve layouts to their generated data binding classes in both directions. getDataBinder
 * turns a layout resource id into a local index 1–12 through layoutIds, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and builds the matching binding class;
 * getLayoutId turns such a tag back into a resource id through LayoutIdsByTag. The two tables and
 * the switch in getDataBinder must list the same layouts with the same indexes and tags. Binding
 * class names do not follow layout names, for example activity_others is bound by
 * OthersListBindingImpl.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BillingLayoutBindingImpl;
import app.databinding.CommentFragmentBindingImpl;
import app.databinding.FacebookLoginBindingImpl;
import app.databinding.FragmentLocalGalleryBindingImpl;
import app.databinding.FragmentMyGalleryBindingImpl;
import app.databinding.FragmentWalkthroughBindingImpl;
import app.databinding.LoginButtonsBindingImpl;
import app.databinding.NetworkErrorBindingImpl;
import app.databinding.OthersListBindingImpl;
import app.databinding.PagerDialogBindingImpl;
import app.databinding.RootLinearBindingImpl;
import app.databinding.WorksFragmentBindingImpl;

import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  
    /**
     * Resource id to local index 1–12, read only by the two getDataBinder overloads;
     * SparseIntArray.get gives 0 for an absent key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    /**
     * Reverse table from view tag to layout resource id, used only by getLayoutId; as a nested
     * class its map is filled when the class is first used.
     */
    public static class LayoutIdsByTag {

        /**
         * Initial capacity 12 matches the twelve entries added below.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<String,
                    Integer>(12);

        static {
            // Each key is the layout name wrapped as "layout/<name>_0", the same string
            // getDataBinder compares with the view tag.
            idsByTag.put("layout/activity_billing_0", R.layout.activity_billing);
            idsByTag.put("layout/activity_content_comment_0", R.layout.activity_content_comment);
            idsByTag.put("layout/activity_content_list_0", R.layout.activity_content_list);
            idsByTag.put("layout/activity_others_0", R.layout.activity_others);
            idsByTag.put("layout/activity_paid_function_detail_0", R.layout.activity_paid_function_detail);
            idsByTag.put("layout/dialog_loading_0", R.layout.dialog_loading);
            idsByTag.put("layout/fragment_local_gallery_0", R.layout.fragment_local_gallery);
            idsByTag.put("layout/fragment_my_gallery_0", R.layout.fragment_my_gallery);
            idsByTag.put("layout/fragment_walkthrough_0", R.layout.fragment_walkthrough);
            idsByTag.put("layout/layout_network_error_0", R.layout.layout_network_error);
            idsByTag.put("layout/layout_no_login_0", R.layout.layout_no_login);
            idsByTag.put("layout/layout_webview_login_0", R.layout.layout_webview_login);
        }
    }


    static {
        // Each index must equal a case label in getDataBinder; for example dialog_loading maps to
        // 6, and case 6 builds RootLinearBindingImpl.
        layoutIds.put(R.layout.activity_billing, 1);
        layoutIds.put(R.layout.activity_content_comment, 2);
        layoutIds.put(R.layout.activity_content_list, 3);
        layoutIds.put(R.layout.activity_others, 4);
        layoutIds.put(R.layout.activity_paid_function_detail, 5);
        layoutIds.put(R.layout.dialog_loading, 6);
        layoutIds.put(R.layout.fragment_local_gallery, 7);
        layoutIds.put(R.layout.fragment_my_gallery, 8);
        layoutIds.put(R.layout.fragment_walkthrough, 9);
        layoutIds.put(R.layout.layout_network_error, 10);
        layoutIds.put(R.layout.layout_no_login, 11);
        layoutIds.put(R.layout.layout_webview_login, 12);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from layoutIds yields 0, skips the tag check and falls through to
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout whose root view has no tag is an error, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own exact tag and otherwise throws
            // IllegalArgumentException naming the tag received; for example index 1 with tag
            // "layout/activity_billing_0" returns a new BillingLayoutBindingImpl, while any other
            // tag throws.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_billing_0".equals(tag)) {
                        return new BillingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_content_comment_0".equals(tag)) {
                        return new CommentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_content_comment is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_content_list_0".equals(tag)) {
                        return new WorksFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_others_0".equals(tag)) {
                        return new OthersListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_others is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_paid_function_detail_0".equals(tag)) {
                        return new PagerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_paid_function_detail is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new RootLinearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_local_gallery_0".equals(tag)) {
                        return new FragmentLocalGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local_gallery is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_my_gallery_0".equals(tag)) {
                        return new FragmentMyGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_gallery is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_walkthrough_0".equals(tag)) {
                        return new FragmentWalkthroughBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/layout_network_error_0".equals(tag)) {
                        return new NetworkErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_network_error is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/layout_no_login_0".equals(tag)) {
                        return new LoginButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_login is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/layout_webview_login_0".equals(tag)) {
                        return new FacebookLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_webview_login is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in layoutIds, since every index 1–12 has a case that
        // returns or throws.
        return null;
    }

    /**
     * Multi-root overload: returns null for a null or empty array; for a handled layout it only
     * requires the first view to carry a tag, then still returns null, so no binding is built from
     * several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag not in idsByTag both give 0; for example
        // "layout/fragment_walkthrough_0" gives R.layout.fragment_walkthrough.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdsByTag.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // brNames holds only id 0 as "_all", so any other id gives null from SparseArray.get.
        String tmpVal = BrIdNames.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The single dependency is the library's base adapters mapper; the list is sized 1 to
        // match.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for binding ids, looked up by convertBrIdToString.
     */
    public static class BrIdNames {

        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
