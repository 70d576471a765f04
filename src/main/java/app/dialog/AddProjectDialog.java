/*
 * Builds an alert dialog that asks for a title and a team, then passes the choice to the target
 * fragment, which must implement ProjectCallback. The team choices come from the "spinner_items"
 * argument; when that is missing or empty, the dialog starts an ApiRequestTask for the team list,
 * and TeamListCallback later fills teamAdapter with the result. On the positive button, an empty
 * title becomes the no_title string. The "button_id" and "file_name" arguments decide which
 * callback method receives the title and team id.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.net.task.ApiRequestTask;
import app.util.Md5Utils;
import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class AddProjectDialog extends DialogFragment {

    public EditText nameEdit;
    public Spinner nameSpinner;
    /**
     * Shared with TeamListCallback, which clears and refills this adapter when the team request
     * succeeds, so the spinner updates in place.
     */
    public ArrayAdapter<SpinnerItem> teamAdapter;
    public ApiRequestTask teamTask;

    /**
     * Every call from this dialog passes null as comicRulerType; only the title, team id and the
     * extra argument differ between the three methods.
     */
    public interface ProjectCallback {
        void onProjectAdded(String title, Long teamId, ComicRulerType comicRulerType);
        void onFileAdded(String title, Long teamId, ComicRulerType comicRulerType, String fileName);
        void onButtonAdded(String title, Long teamId, ComicRulerType comicRulerType, int messageId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.dialog_add_project, null);

        nameEdit = (EditText) v.findViewById(R.id.edittext_name_title);

        List<SpinnerItem> list = getArguments().getParcelableArrayList("spinner_items");
        // A missing or empty list starts the spinner empty and asks the server for teams instead.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();

            Context context = getActivity().getApplicationContext();
            // The callback keeps a reference to this dialog so it can reach teamAdapter once the
            // response arrives.
            teamTask = new ApiRequestTask<>(TeamsListResponse.class, new TeamListCallback(this));
            final String url = StringUtils2.buildApiUrl(context,
                    new StringBuilder(), "/drive-api/v1/teams/");
            // The request body is an empty JSON body object.
            teamTask.execute(context, url, "{\"body\":{}}");
        }

        teamAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        teamAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nameSpinner = (Spinner) v.findViewById(R.id.spinner_name_list);
        nameSpinner.setAdapter(teamAdapter);

        // Bundle.getInt returns 0 for an absent key, so without "selection" the first item is
        // selected; a negative value leaves the spinner's default.
        int selection = getArguments().getInt("selection");
        if (-1 < selection)
            nameSpinner.setSelection(selection);

        return new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.add_project))
                .setView(v)
                .setPositiveButton(getActivity().getResources().getString(R.string.fix), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = nameEdit.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            name = getActivity().getResources().getString(R.string.no_title);
                        }

                        // An empty adapter means no teams are available yet, because the request
                        // is pending or did nothing, so the user gets a network error toast
                        // instead of a callback.
                        if (teamAdapter != null && teamAdapter.getCount() != 0) {
                            Long teamId = teamAdapter.getItem(nameSpinner.getSelectedItemPosition()).id;
                            ProjectCallback cb = (ProjectCallback) getTargetFragment();

                            // A nonzero "button_id" takes precedence over "file_name"; with
                            // neither, a plain project is added.
                            int messageId = getArguments().getInt("button_id", 0);

                            if (messageId != 0) {
                                cb.onButtonAdded(name, teamId, null, messageId);
                            } else if (getArguments().get("file_name") == null) {
                                cb.onProjectAdded(name, teamId, null);
                            } else {
                                cb.onFileAdded(name, teamId, null,
                                        getArguments().getString("file_name"));
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.message_network_error,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();
    }
}
