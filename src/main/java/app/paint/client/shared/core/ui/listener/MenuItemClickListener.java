/*
 * The toolbar hands each menu click here. The two dialog branches share a tail that makes the
 * fragment their target, so their answers go back to ComicItemListFragment. The settings branch
 * starts an activity and returns early. Any other id returns false, so the toolbar treats it as
 * not handled.
 */
package app.paint.client.shared.core.ui.listener;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.dialog.DraftImportDialog;
import app.dialog.PageOrderDialog;

import com.brivoro.android.paint.tablet.model.SortInfo;
import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.simpledraw.tool.R;

import java.util.ArrayList;

/**
 * The page list's toolbar: a new page from a draft, the page order (each page by its id, shown
 * with its picture), and the comic's settings (code 512 lists the pages again on return).
 */
public class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    public final ComicItemListFragment fragment;

    public MenuItemClickListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A detached fragment has no activity for the intent and no fragment manager for the
        // dialogs.
        if (fragment.getActivity() == null) {
            return false;
        }
        DialogFragment dialog;
        if (item.getItemId() == R.id.menu_comic_add_page) {
            dialog = new DraftImportDialog();
        } else if (item.getItemId() == R.id.menu_comic_page_order) {
            // The order dialog gets the pages in the adapter's current order, one SortInfo each.
            // The picture url is null when a page has no thumbnail or url. An empty adapter gives
            // an empty list.
            ArrayList<SortInfo> pages = new ArrayList<>();
            for (int i = 0; i < fragment.itemAdapter.getCount(); i++) {
                ComicItem page = fragment.itemAdapter.getItem(i);
                pages.add(new SortInfo(page.getId(), page.getThumbnail() == null || page.getThumbnail().getUrl() == null
                        ? null : page.getThumbnail().getUrl().toString()));
            }
            Bundle args = new Bundle();
            args.putParcelableArrayList("sort_infos", pages);
            dialog = new PageOrderDialog();
            dialog.setArguments(args);
        } else if (item.getItemId() == R.id.menu_comic_project_setting) {
            fragment.startActivityForResult(
                    ComicProjectSettingActivity.createIntent(fragment.getActivity(), fragment.comicId), 512);
            return true;
        } else {
            return false;
        }
        // The draft dialog reaches this point with no arguments set, because only the order branch
        // calls setArguments.
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), "comic_items_menu");
        return true;
    }
}
