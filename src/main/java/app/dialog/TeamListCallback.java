/*
 * Handles the team list response for AddProjectDialog by turning each team into a SpinnerItem (id,
 * name and an enabled flag) and replacing the dialog's spinner contents. A team is enabled only
 * when the requester's permission is OWNER, MODERATOR or WRITER. A failure changes nothing, so the
 * spinner stays empty, and the dialog's OK button then shows its network error toast.
 */
package app.dialog;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamListCallback implements ApiRequestTask.ResponseCallback {
    public final AddProjectDialog dialog;

    public TeamListCallback(AddProjectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        TeamsListResponse teamsListResponse = (TeamsListResponse) result;
        List<SpinnerItem> teamList = new ArrayList<>();
        for (RelatedTeam t : teamsListResponse.getBody().getItems()) {
            final boolean enabled = t.getRequesterPermission() == Permission.OWNER
                    || t.getRequesterPermission() == Permission.MODERATOR
                    || t.getRequesterPermission() == Permission.WRITER;
            teamList.add(new SpinnerItem(t.getId(), t.getName(), enabled));
        }

        // The items are cleared before new ones are added, so anything in the adapter is replaced
        // rather than duplicated.
        dialog.teamAdapter.clear();
        dialog.teamAdapter.addAll(teamList);
        dialog.teamAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
    }

}
