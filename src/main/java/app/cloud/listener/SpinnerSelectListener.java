/*
 * Reacts to a pick in the team spinner. It stores the picked team on the fragment. When that team
 * differs from the one the shared IllustrationRepository last loaded and the user is logged in, it
 * resets paging, shows the refresh indicator and asks the repository to reload for that team.
 */
package app.cloud.listener;

import android.view.View;
import android.widget.AdapterView;

import app.api.state.IllustrationRepository;
import app.net.task.ApiClient;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * The team spinner of the illustration list: lists the picked team's illustrations.
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final IllustrationListFragment fragment;

    public SpinnerSelectListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SpinnerItem item = fragment.spinnerAdapter.getItem(position);
        // A null item gives a null team id, which counts as the same team as a repository that
        // holds no team either.
        Long teamId = item == null ? null : item.id;
        IllustrationRepository repository = IllustrationRepository.instance;
        // Filling the spinner selects its first entry; that is the list already loaded.
        boolean sameTeam = teamId == null ? repository.teamId == null : teamId.equals(repository.teamId);
        fragment.teamId = teamId;
        // The team id is stored before this check, so the fragment follows the spinner even when
        // nothing is reloaded.
        if (sameTeam || fragment.getActivity() == null || !ApiClient.isLoggedIn(fragment.getActivity())) {
            return;
        }
        // Paging starts again at 0 for the newly picked team.
        fragment.page = 0;
        fragment.mSwipeRefreshLayout.setRefreshing(true);
        repository.refresh(fragment.getActivity().getApplicationContext(), teamId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
