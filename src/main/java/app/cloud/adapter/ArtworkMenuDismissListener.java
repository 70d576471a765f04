package app.cloud.adapter;

import android.widget.PopupMenu;

/**
 * Closing an illustration row's menu: the rows are redrawn so the row looks as before.
 */
public class ArtworkMenuDismissListener implements PopupMenu.OnDismissListener {

    public final ArtworkAdapter2 adapter;

    public ArtworkMenuDismissListener(ArtworkAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        adapter.notifyDataSetChanged();
    }
}
