/*
 * Forwards a tap on an artwork row's popup menu to the adapter's listener, together with the
 * artwork captured when that menu was built; the edit-info and versions entries are handled and
 * report true, any other entry reports false.
 */
package app.cloud.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.cloud.listener.AdapterListener;

import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.simpledraw.tool.R;

/**
 * An entry of an illustration row's menu, passed to the list's AdapterListener.
 */
public class ArtworkMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ArtworkListAdapter adapter;
    public final ArtworkWithAdditionalMetaInfo artwork;

    public ArtworkMenuClickListener(ArtworkListAdapter adapter, ArtworkWithAdditionalMetaInfo artwork) {
        this.adapter = adapter;
        this.artwork = artwork;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // instanceof is also false for a null listener, so neither cast below can fail; such a tap
        // is left unhandled.
        if (!(adapter.listener instanceof AdapterListener)) {
            return false;
        }
        if (item.getItemId() == R.id.popup_edit_info) {
            ((AdapterListener) adapter.listener).editInfo(artwork);
            return true;
        }
        if (item.getItemId() == R.id.popup_versions) {
            ((AdapterListener) adapter.listener).showVersions(artwork);
            return true;
        }
        return false;
    }
}
