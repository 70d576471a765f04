/*
 * ComicItemAdapter's popup calls onMenuItemClick with the tapped page and the chosen menu id. The
 * details and copy choices share the tail of the method: each dialog gets the comic and page ids
 * as arguments and the fragment as its target, so its answer comes back to ComicItemListFragment.
 * The versions and delete choices act at once and return early. A false return tells the popup
 * that the item was not handled.
 */
package app.paint.client.shared.core.ui.listener;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Bundle;

import app.dialog.ComicItemsDetailDialog;
import app.paint.client.shared.core.ui.dialog.ComicPublishDialog;

import com.brivoro.android.paint.tablet.ui.activity.VersionActivity;
import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

/**
 * A page's menu in the comic's page list: its details (title, spread, type, number,
 * description), its version history (code 512 lists the pages again on return), a copy as a new
 * page, or deleting it.
 */
public class ItemAdapterListener {

    public final ComicItemListFragment fragment;

    public ItemAdapterListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every branch needs the activity for a dialog, an intent or a context, so a detached fragment
     * handles nothing.
     */
    public boolean onMenuItemClick(ComicItem item, int menuId) {
        if (fragment.getActivity() == null) {
            return false;
        }
        // Both ids are put for either dialog, although ComicPublishDialog reads only "page_id".
        Bundle args = new Bundle();
        args.putLong("comic_id", fragment.comicId);
        args.putLong("page_id", item.getId());
        DialogFragment dialog;
        if (menuId == R.id.popup_comic_item_detail) {
            dialog = new ComicItemsDetailDialog();
        } else if (menuId == R.id.popup_comic_item_copy) {
            dialog = new ComicPublishDialog();
        } else if (menuId == R.id.popup_versions) {
            fragment.startActivityForResult(VersionActivity.createComicIntent(fragment.getActivity(),
                    Type.COMICITEM, fragment.comicId, item.getId()), 512);
            return true;
        } else if (menuId == R.id.popup_comic_item_delete) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(R.string.comic_page_delete_confirm)
                    .setPositiveButton(R.string.delete, (d, which) -> {
                        // The spinner goes on before the delete request, so the list reads as busy
                        // while it runs.
                        fragment.mSwipeLayout.setRefreshing(true);
                        fragment.presenter.delete(fragment.getActivity().getApplicationContext(), item.getId());
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        } else {
            return false;
        }
        dialog.setArguments(args);
        // ComicPublishDialog casts getTargetFragment() to PublishCallback, so this target is how
        // its OK button reaches the fragment.
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), "comic_item");
        return true;
    }
}
