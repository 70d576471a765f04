package app.paint.client.shared.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.paint.client.shared.core.ui.listener.ItemAdapterListener;

import com.brivoro.drive.api.json.resources.ComicItem;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The pages of a cloud comic in its page list: each page's picture, its number in the comic's
 * order and its title, and a menu (details, versions, copy, delete) handled by {@link #listener}.
 */
public class ComicItemAdapter extends ArrayAdapter<ComicItem> {

    /** The page list, or null once it went away. */
    public ItemAdapterListener listener;

    public ComicItemAdapter(Context context, List<ComicItem> items) {
        super(context, R.layout.list_item_comic_page, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_item_comic_page, parent, false);
        final ComicItem item = getItem(position);
        ImageView thumbnail = view.findViewById(R.id.image_preview);
        if (item.getThumbnail() != null && item.getThumbnail().getUrl() != null
                && !TextUtils.isEmpty(item.getThumbnail().getUrl().toString())) {
            Picasso.get().load(item.getThumbnail().getUrl().toString()).placeholder(R.drawable.ic_placeholder).into(thumbnail);
        } else {
            // A page with no saved version has no picture yet.
            Picasso.get().load(R.drawable.ic_placeholder).into(thumbnail);
        }
        String number = getContext().getString(R.string.page) + " " + (position + 1);
        ((TextView) view.findViewById(R.id.text_page_number)).setText(number);
        ((TextView) view.findViewById(R.id.text_title)).setText(item.getTitle());
        view.findViewById(R.id.button_more).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.inflate(R.menu.popup_comic_item_menu);
            popup.setOnMenuItemClickListener(menuItem -> listener != null && listener.onMenuItemClick(item, menuItem.getItemId()));
            popup.show();
        });
        return view;
    }
}
