package app.paint.shared.lib.core.ui.dialog;

import android.app.Fragment;
import android.widget.Toast;

import app.api.state.IllustrationRepository;
import app.paint.shared.lib.core.loader.ArtworkInfoLoader;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;

/**
 * Shows the loaded info in the illustration info dialog (page 1 of its animator, page 2 on an
 * error), and closes the dialog once a change was saved, telling the list to reload.
 */
public class InfoLoadCallback implements ArtworkInfoLoader.Listener {

    public final IllustrationInfoDialogFragment fragment;

    public InfoLoadCallback(IllustrationInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoLoaded(IllustrationsDetailResponseBody info) {
        if (fragment.mViewanimator == null) {
            return;
        }
        fragment.mTextTeamName.setText(teamName(info.getOwnerId()));
        fragment.mEdittextTitle.setText(info.getTitle());
        fragment.mEdittextDescription.setText(info.getDescription());
        fragment.mViewanimator.setDisplayedChild(1);
    }

    @Override
    public void onInfoSaved() {
        Fragment target = fragment.getTargetFragment();
        if (target instanceof IllustrationInfoDialogFragment.FixListener) {
            ((IllustrationInfoDialogFragment.FixListener) target).onFix();
        }
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(String message) {
        if (fragment.mViewanimator == null) {
            return;
        }
        // While the form shows (a failed save), the form stays and the message is toasted.
        if (fragment.mViewanimator.getDisplayedChild() == 1) {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        } else {
            fragment.mViewanimator.setDisplayedChild(2);
        }
    }

    /** The team's name as the gallery's team list knows it; empty when unknown. */
    public static String teamName(Long ownerId) {
        if (ownerId != null && IllustrationRepository.instance.teamItems != null) {
            for (SpinnerItem item : IllustrationRepository.instance.teamItems) {
                if (ownerId.equals(item.id)) {
                    return item.text;
                }
            }
        }
        return "";
    }
}
