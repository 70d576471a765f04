/*
 * Handles a tap on a row of the new-announcements dialog. The tapped announcement is looked up in
 * the shown list, its detail page opens, and then the list's adapter redraws.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.cloud.adapter.AnnounceAdapter;

import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.brivoro.android.paint.tablet.ui.activity.MainActivity;

import java.util.List;

/**
 * An announcement tapped in the new-announcements dialog: its page opens and it counts as read.
 */
public class AnnounceItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final List<Announce> shown;
    public final Context context;
    public final AnnounceAdapter adapter;
    public final List<Announce> all;

    public AnnounceItemClickListener(MainActivity activity, List<Announce> shown, Context context,
                                     AnnounceAdapter adapter, List<Announce> all) {
        this.activity = activity;
        this.shown = shown;
        this.context = context;
        this.adapter = adapter;
        this.all = all;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the shown list, so that list must be in the same order as the adapter's
        // rows.
        shown.get(position).openDetailPage(context);
        // The rows redraw after the page opens, so they show any change that opening made.
        adapter.notifyDataSetChanged();
    }
}
