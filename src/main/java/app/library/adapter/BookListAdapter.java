/*
 * Supplies list rows for library books from the books list, which callers assign directly and
 * which may be null, giving an empty list. Each row shows the title, new, beginner and popular
 * badges according to the book's flags, and a thumbnail that Picasso loads from the book's image
 * URL, with a placeholder when there is none.
 */
package app.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryBook;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * @~japanese
 * ライブラリの書籍コンテンツをリスト表示するためのアダプタークラスです。
 *
 * @~english
 * The adapter class for list display of book contents in the library.
 */
public class BookListAdapter extends BaseAdapter {
    // ================================================================
    // member variables
    // ================================================================
    public Context                              context;
    public LayoutInflater                       inflater = null;
    public ArrayList<MdbnLibraryBook>          books;

    // ================================================================
    // constractor
    // ================================================================
    public BookListAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MdbnLibraryBook getItem(int position) {
        // A null list, or a position at or past the end, gives null here and 0 from getItemId
        // instead of throwing.
        if (books != null && books.size() > position) {
            return books.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (books == null) {
            return 0;
        }
        return books.size();
    }

    @Override
    public long getItemId(int position) {
        if (books != null && books.size() > position) {
            return books.get(position).getId();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so nothing carries over
        // from an earlier row.
        View view = inflater.inflate(R.layout.list_item_mdbn_library_book, parent, false);

        MdbnLibraryBook item = getItem(position);
        if (item == null) {
            // A missing item leaves the freshly inflated row blank.
            return view;
        }

        TextView text = view.findViewById(R.id.book_title);
        text.setText(item.getTitle());

        TextView beginnerMark = view.findViewById(R.id.beginner_mark);
        TextView popularMark = view.findViewById(R.id.popular_mark);
        TextView newMark = view.findViewById(R.id.new_mark);
        // All badges start hidden and are shown only for the flags that are set.
        beginnerMark.setVisibility(View.GONE);
        popularMark.setVisibility(View.GONE);
        newMark.setVisibility(View.GONE);
        float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize returns pixels, and dividing by scaledDensity turns that into sp, the unit
        // setTextSize uses by default, then scaled to 80%: e.g. 20px at 2.0 gives 10sp, then 8sp.
        // Since the row is new each time, the shrink does not add up over calls.
        beginnerMark.setTextSize((float) (beginnerMark.getTextSize() / scaleDensity * 0.8));
        popularMark.setTextSize((float) (popularMark.getTextSize() / scaleDensity * 0.8));
        newMark.setTextSize((float) (newMark.getTextSize() / scaleDensity * 0.8));
        if (item.isMarkAsNew()) {
            newMark.setVisibility(View.VISIBLE);
        }
        if (item.isMarkAsBeginner()) {
            beginnerMark.setVisibility(View.VISIBLE);
        }
        if (item.isMarkAsPopular()) {
            popularMark.setVisibility(View.VISIBLE);
        }

        ImageView thumbnail  = view.findViewById(R.id.book_thumbnail);

        Image image = item.getThumbnailImage();
        String url;

        // An image whose URL is empty counts as no image; a non-null image must have a non-null
        // URL, since isEmpty is called on it.
        if (image == null || image.getUrl().isEmpty()) {
            url = "";
        } else {
            url = image.getUrl();
        }

        if (url.isEmpty()) {
            // With no URL, the placeholder drawable is loaded as the image itself.
            Picasso.get().load(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder).into(thumbnail);
        } else {
            // fit() waits until the view is measured and resizes to it, and centerInside keeps the
            // whole picture visible.
            Picasso
                    .get()
                    .load(url)
                    .placeholder(R.drawable.ic_placeholder_white)
                    .fit()
                    .centerInside()
                    .into(thumbnail);
        }

        return view;
    }

}
