package app.cloud.listener;

import android.view.View;
import android.widget.Toast;

import app.api.state.IllustrationRepository;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.List;

/**
 * Shows what the shared IllustrationRepository loads in the illustration list fragment.
 */
public class HostListener implements IllustrationRepository.Listener {

    public final IllustrationListFragment fragment;

    public HostListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    /** False once the fragment's views are gone (they are unbound in onDestroyView). */
    public boolean hasViews() {
        return fragment.getActivity() != null && fragment.mViewAnimator != null;
    }

    @Override
    public void onIllustrationsLoaded(List<ArtworkWithAdditionalMetaInfo> items, List<RelatedTeam> teams, boolean reset) {
        if (!hasViews()) {
            return;
        }
        // Notifications are off during clear so the list redraws once, on addAll.
        if (reset) {
            fragment.illustrationAdapter.setNotifyOnChange(false);
            fragment.illustrationAdapter.clear();
            fragment.illustrationAdapter.setNotifyOnChange(true);
        }
        fragment.illustrationAdapter.addAll(items);
        for (RelatedTeam team : teams) {
            fragment.illustrationAdapter.ownerNames.put(team.getId(), team.getName());
        }
        fragment.illustrationAdapter.notifyDataSetChanged();
        fragment.mListViewIllustration.removeFooterView(fragment.footerView);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.mViewAnimator.setDisplayedChild(0);
    }

    @Override
    public void onTeamsLoaded(List<SpinnerItem> items) {
        if (!hasViews()) {
            return;
        }
        fragment.spinnerAdapter.setNotifyOnChange(false);
        fragment.spinnerAdapter.clear();
        fragment.spinnerAdapter.setNotifyOnChange(true);
        fragment.spinnerAdapter.addAll(items);
    }

    @Override
    public void onLoadFailed(String message) {
        if (!hasViews()) {
            return;
        }
        // An empty list shows the network error page; a list already shown stays, with a toast.
        if (fragment.illustrationAdapter.getCount() == 0) {
            fragment.mViewAnimator.setDisplayedChild(2);
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.mListViewIllustration.removeFooterView(fragment.footerView);
    }

    @Override
    public void onIllustrationCreated(Long illustrationId) {
        if (!hasViews()) {
            return;
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        // The new illustration opens in the paint screen; code 400 reloads the list on return.
        fragment.startActivityForResult(PaintActivity.createIntent(fragment.getActivity(), null, false,
                illustrationId, null, Type.ILLUSTRATION, 0, 0, 0), 400);
    }
}
