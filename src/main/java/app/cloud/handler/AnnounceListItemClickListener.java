package app.cloud.handler;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.activity.AnnounceListActivity;

/**
 * An announcement tapped in the list: its page opens and it counts as read.
 */
public class AnnounceListItemClickListener implements AdapterView.OnItemClickListener {

    public final AnnounceListActivity activity;

    public AnnounceListItemClickListener(AnnounceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.announces.get(position).openDetailPage(activity);
        activity.adapter.notifyDataSetChanged();
    }
}
