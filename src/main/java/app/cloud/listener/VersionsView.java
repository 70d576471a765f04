package app.cloud.listener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.artwork.versions.VersionRepository;

import com.brivoro.drive.api.json.resources.Version;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * What the version repositories tell the versions screen: the list, an error, and that a version
 * became the current one (then the screen closes, and the gallery it was opened from reloads).
 */
public class VersionsView implements VersionRepository.VersionListener {

    public final VersionsFragment fragment;

    public VersionsView(VersionsFragment fragment) {
        this.fragment = fragment;
    }

    public void showVersions(List<Version> versions) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.adapter.clear();
        fragment.adapter.addAll(versions);
        fragment.viewAnimator.setDisplayedChild(1);
    }

    /** An error with nothing listed shows the error page and its retry button; otherwise a toast. */
    public void showError(String message) {
        if (fragment.getView() == null) {
            return;
        }
        if (fragment.adapter.isEmpty()) {
            ((TextView) fragment.getView().findViewById(R.id.textViewVersionsError)).setText(message);
            fragment.viewAnimator.setDisplayedChild(2);
        } else {
            fragment.viewAnimator.setDisplayedChild(1);
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void onVersionApplied() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, R.string.cloud_version_applied, Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
