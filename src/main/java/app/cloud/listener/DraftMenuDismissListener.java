package app.cloud.listener;

import android.widget.PopupMenu;

/**
 * Stores the adapter but never reads it; closing a draft's menu changes nothing.
 */
public class DraftMenuDismissListener implements PopupMenu.OnDismissListener {

    public final DraftListFragment.DraftAdapter adapter;

    public DraftMenuDismissListener(DraftListFragment.DraftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Nothing to restore when the menu closes.
    }
}
