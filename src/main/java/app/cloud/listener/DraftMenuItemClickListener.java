package app.cloud.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * An entry of a draft's menu (copy, upload, copy to the device storage), passed to the list's
 * action listener with the draft's position.
 */
public class DraftMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final DraftListFragment.DraftAdapter adapter;
    public final int position;

    public DraftMenuItemClickListener(DraftListFragment.DraftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (adapter.actionListener == null) {
            return false;
        }
        adapter.actionListener.onAction(position, item.getItemId());
        return true;
    }
}
