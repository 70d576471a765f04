package app.client.base.core.main.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryPage;
import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;
import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageListActivity;

/**
 * A tap on a page of a library book: opens the page's detail screen with the page and the book
 * id.
 */
public class PageListItemClickListener implements AdapterView.OnItemClickListener {

    public final MdbnLibraryPageListActivity activity;

    public PageListItemClickListener(MdbnLibraryPageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MdbnLibraryPage page = activity.pages.get(position);
        Intent intent = new Intent(activity, MdbnLibraryPageDetailActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("bookId", activity.bookId);
        activity.startActivity(intent);
    }
}
