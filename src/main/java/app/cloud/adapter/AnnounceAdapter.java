/*
 * Adapts a list of announcements to list rows. Each row shows the date and title, and the title is
 * bold unless the announcement's id is among the read ids stored under a preferences key. The
 * items field is public and starts empty, so the list shows nothing until it is filled.
 */
package app.cloud.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of announcements: date and title, the title in bold while it has not been read.
 */
public class AnnounceAdapter extends BaseAdapter {

    public final Context context;
    public List<Announce> items = new ArrayList<>();

    public AnnounceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Announce getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the
        // announcements themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when no recycled view is passed in, so a reused row has its text
        // and typeface all reset below.
        if (view == null) {
            view = View.inflate(context, R.layout.list_item_announce, null);
        }
        Announce announce = getItem(position);
        // The read set is loaded again for each row, so a change to it shows on the next redraw. A
        // missing key gives an empty set, which makes every title bold.
        Set<String> readIds = FileUtils.getStringSet(BrivoroPaintApp.appContext,
                "pref_announce_readed_ids", new HashSet<String>());
        TextView date = view.findViewById(R.id.text_announce_date);
        TextView title = view.findViewById(R.id.text_announce_title);
        date.setText(announce.getDate());
        title.setText(announce.getTitle());
        title.setTypeface(null, readIds.contains(announce.getId()) ? Typeface.NORMAL : Typeface.BOLD);
        return view;
    }
}
