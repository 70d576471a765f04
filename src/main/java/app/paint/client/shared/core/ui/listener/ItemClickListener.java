package app.paint.client.shared.core.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * A tap on a page opens it in the paint screen as a comic page (the comic and its item); code 400
 * lists the pages again when the paint screen closes.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

    public final ComicItemListFragment fragment;

    public ItemClickListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() == null) {
            return;
        }
        Long itemId = fragment.itemAdapter.getItem(position).getId();
        fragment.startActivityForResult(PaintActivity.createIntent(fragment.getActivity(), null, false,
                fragment.comicId, itemId, Type.COMIC, 0, 0, 0), 400);
    }
}
