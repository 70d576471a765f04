/*
 * Fills the team spinner's adapter on the new comic screen from a teams list answer, or shows the
 * error message as a toast when the request fails.
 */
package app.client.common.shared.core.ui.listener;

import android.widget.Toast;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * Fills the team choice of the new comic screen from the teams list.
 */
public class TeamsListCallback implements ApiRequestTask.ResponseCallback<TeamsListResponse> {

    public final ComicProjectCreateActivity activity;

    public TeamsListCallback(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TeamsListResponse response) {
        // The adapter is cleared first, so a repeated answer replaces the list instead of
        // appending duplicate teams.
        activity.nameAdapter.clear();
        for (RelatedTeam team : response.getBody().getItems()) {
            // Each team becomes a spinner entry built from its id and name. CompleteClickListener
            // reads the id of the selected entry as the comic's owner.
            activity.nameAdapter.add(new SpinnerItem(team.getId(), team.getName(), true));
        }
        activity.nameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errorMessage) {
        // On failure the adapter keeps its contents, so with no earlier answer the spinner stays
        // empty and creating a comic is refused.
        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
