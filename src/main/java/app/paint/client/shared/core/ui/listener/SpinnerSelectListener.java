package app.paint.client.shared.core.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.paint.client.shared.core.model.ComicListState;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * The team spinner of the comic list: lists the picked team's comics.
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final ComicListFragment fragment;

    public SpinnerSelectListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedPosition = position;
        SpinnerItem item = fragment.spinnerAdapter.getItem(position);
        ComicListState state = ComicListState.instance;
        // Filling the spinner selects an entry; when that is the team already listed nothing is
        // loaded again.
        if (item == null || item.id == null || item.id.equals(state.currentTeam) || fragment.getActivity() == null) {
            return;
        }
        fragment.mSwipeRefreshLayout.setRefreshing(true);
        state.loadComics(fragment.getActivity().getApplicationContext(), item.id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
