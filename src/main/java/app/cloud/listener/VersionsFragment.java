/*
 * Shows a cloud artwork's versions in a list inside a view animator, whose children are used as 0
 * while waiting, 1 for the list and 2 for errors. onCreateView points the matching shared
 * repository at the artwork named in the arguments, registers a VersionsView as its listener and
 * starts a load. The repository answers through that listener, which onDestroyView removes again.
 * A tap on a row opens an action dialog whose choices go back to the repository, with child 0
 * shown while each one runs.
 */
package app.cloud.listener;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.artwork.versions.ComicVersionRepository;
import app.artwork.versions.IllustrationVersionRepository;
import app.artwork.versions.VersionRepository;
import app.net.task.FileDownloadTask;

import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.brivoro.drive.api.json.resources.enums.VersionStatus;
import com.simpledraw.tool.R;

/**
 * The versions of a cloud illustration (argument "artwork_id") or of a comic's page (type
 * COMICITEM, "comic_id" and "page_id"), hosted by VersionActivity: the list, newest first, loaded
 * by the shared IllustrationVersionRepository or ComicVersionRepository. A tap on a version
 * offers to open it as the newest version, to make it the current one, or to delete it.
 */
public class VersionsFragment extends Fragment {

    public VersionRepository repository;
    public ViewAnimator viewAnimator;
    public ArrayAdapter<Version> adapter;
    public FileDownloadTask openTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_versions, container, false);
        viewAnimator = view.findViewById(R.id.viewAnimator);
        ListView list = view.findViewById(R.id.listViewVersions);
        list.setEmptyView(view.findViewById(R.id.textViewNoVersions));
        // The row layout and text view id are handed to ArrayAdapter, but getView overwrites the
        // text it sets with the formatted version number.
        adapter = new ArrayAdapter<Version>(getActivity(), R.layout.list_item_version, R.id.text_version_number) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Version version = getItem(position);
                ((TextView) row.findViewById(R.id.text_version_number))
                        .setText(getString(R.string.cloud_version_number, version.getVersionNumber()));
                // The comment is read from the version's additional JSON properties and may be
                // absent, which shows as empty text; a version not yet READY shows the processing
                // text instead.
                Object comment = version.getAdditionalProperties().get("comment");
                ((TextView) row.findViewById(R.id.text_version_comment)).setText(
                        !VersionStatus.READY.equals(version.getStatus()) ? getString(R.string.cloud_version_processing)
                                : comment == null ? "" : comment.toString());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> showActions(adapter.getItem(position)));
        // The retry button on the error child loads the list again.
        view.findViewById(R.id.button_network_error).setOnClickListener(v -> reload());

        // Only the COMICITEM type selects the comic repository; any other or missing type is
        // treated as an illustration.
        if (Type.COMICITEM.equals(getArguments().getSerializable("type"))) {
            // The repositories are shared singletons, and their ids are set here before each load,
            // so the last fragment created decides what they load.
            ComicVersionRepository comics = ComicVersionRepository.instance;
            comics.comicId = getArguments().getLong("comic_id");
            comics.itemId = getArguments().getLong("page_id");
            repository = comics;
        } else {
            IllustrationVersionRepository illustrations = IllustrationVersionRepository.instance;
            illustrations.illustrationId = getArguments().getLong("artwork_id");
            repository = illustrations;
        }
        // The listener is set before reload so that the first answer reaches this screen.
        repository.listener = new VersionsView(this);
        reload();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener keeps the repository from reaching this fragment's views after
        // they are gone; VersionsView also checks getView().
        repository.listener = null;
        super.onDestroyView();
    }

    public void reload() {
        viewAnimator.setDisplayedChild(0);
        // getActivity() must not be null when this runs, including from the retry button.
        repository.reloadVersions(getActivity().getApplicationContext());
    }

    public void showActions(final Version version) {
        // The number is taken before the dialog opens, so apply and delete refer to the version
        // that was tapped.
        final Long number = version.getVersionNumber();
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.cloud_version_number, number))
                .setItems(new String[]{getString(R.string.cloud_version_open), getString(R.string.cloud_version_apply),
                        getString(R.string.cloud_version_delete)}, (dialog, which) -> {
                    Context context = getActivity().getApplicationContext();
                    // which is the item index in the array above: 0 opens, 1 applies, anything
                    // else deletes.
                    if (which == 0) {
                        open(version);
                    } else if (which == 1) {
                        viewAnimator.setDisplayedChild(0);
                        repository.applyVersion(context, number);
                    } else {
                        // Deleting asks for confirmation first; cancel leaves the list as it was.
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.cloud_version_delete_confirm)
                                .setPositiveButton(R.string.delete, (d, w) -> {
                                    viewAnimator.setDisplayedChild(0);
                                    repository.deleteVersion(context, number);
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                })
                .show();
    }

    /** Downloads the version's file, then saves it as a new version that becomes the current one. */
    public void open(final Version version) {
        // Child 0 shows while the file downloads.
        viewAnimator.setDisplayedChild(0);
        final Context context = getActivity().getApplicationContext();
        openTask = new FileDownloadTask(new FileDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String filename) {
                // The downloaded file is passed by its name under tmp/, e.g. a.mdp becomes
                // tmp/a.mdp, together with the version's number.
                repository.downloadAndOpenVersion(context, "tmp/" + filename, version.getVersionNumber());
            }

            @Override
            public void onFailure(String errorMessage) {
                // The error goes through the registered listener, so nothing shows once the view
                // is destroyed and the listener is null.
                if (repository.listener != null) {
                    ((VersionsView) repository.listener).showError(errorMessage);
                }
            }
        });
        openTask.execute(context, version.getExportFile().getUrl().toString(), Permission.OWNER.toString());
    }
}
