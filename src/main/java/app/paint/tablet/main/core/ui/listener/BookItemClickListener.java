/*
 * Looks up the tapped row in the activity's adapter and starts the page list screen with four
 * extras read from that book, using the context given at construction rather than the activity.
 */
package app.paint.tablet.main.core.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryBook;
import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryBookListActivity;
import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageListActivity;

/**
 * A tap on a library book: opens its page list with the book's pages, banner, id and title.
 */
public class BookItemClickListener implements AdapterView.OnItemClickListener {

    public final Context context;
    public final MdbnLibraryBookListActivity activity;

    public BookItemClickListener(Context context, MdbnLibraryBookListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item ends the tap without starting anything.
        MdbnLibraryBook book = activity.adapter.getItem(position);
        if (book == null) {
            return;
        }
        // The extra keys "pages", "banner", "bookId" and "title" must match the ones the receiving
        // screen reads back.
        Intent intent = new Intent(context, MdbnLibraryPageListActivity.class);
        intent.putExtra("pages", book.getPages());
        intent.putExtra("banner", book.getBannerImage());
        intent.putExtra("bookId", book.getId());
        intent.putExtra("title", book.getTitle());
        context.startActivity(intent);
    }
}
