package app.cloud.listener;

import android.app.Fragment;

import com.brivoro.android.paint.tablet.ui.widget.EmptyView;

/**
 * The listener of a list's empty view: it names the fragment the list belongs to, which
 * EmptyViewDialogClickListener makes the target of the new canvas dialog.
 */
public class EmptyViewHandler implements EmptyView.EmptyViewListener {

    public final Fragment this$0;

    public EmptyViewHandler(Fragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onNoItemButtonClick() {
        // The button itself opens the dialog (EmptyViewDialogClickListener).
    }
}
