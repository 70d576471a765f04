package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Replaces androidx.databinding.DataBinderMapper (the data binding runtime, which no registry here
 * serves). A mapper turns an inflated layout's root view into the binding class generated for that
 * layout; the app's own mapper is app.core.LayoutBinderMapper.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout resource id for a root tag of the form "layout/NAME_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this one builds on; they are asked too. None by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
