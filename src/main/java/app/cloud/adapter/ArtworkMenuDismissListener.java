package app.cloud.adapter;

import android.widget.PopupMenu;

/**
 * Closing an illustration row's menu: the rows are redrawn so the row looks as before.
 */
public class ArtworkMenuDismissListener implements PopupMenu.OnDismissListener {

    public final ArtworkListAdapter adapter;

    public ArtworkMenuDismissListener(ArtworkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        adapter.notifyDataSetChanged();
    }
}
