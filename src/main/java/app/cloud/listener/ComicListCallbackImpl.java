/*
 * Applies the results of a comic list load to a ComicListFragment by reading and writing the
 * fragment's public fields directly. It replaces the contents of the list and spinner adapters,
 * and records team id-to-name pairs on the list adapter. It then ends the refresh indicator and
 * footer. The fragment's adapters and views must exist before any callback arrives.
 */
package app.cloud.listener;

import android.widget.Toast;

import app.api.state.comiclist.ComicListCallback;
import app.cloud.adapter.ArtworkListAdapter;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;

import java.util.List;

/**
 * コミック一覧読み込みのcallbackを受け取るクラス
 */
public class ComicListCallbackImpl implements ComicListCallback {
    public final ComicListFragment fragment;

    public ComicListCallbackImpl(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComicsLoaded(List<ArtworkWithAdditionalMetaInfo> items, List<RelatedTeam> relatedTeams) {
        // Change notification is paused for the clear, so the addAll made after re-enabling it
        // triggers the single refresh.
        fragment.comicListAdapter.setNotifyOnChange(false);
        fragment.comicListAdapter.clear();
        fragment.comicListAdapter.setNotifyOnChange(true);
        fragment.comicListAdapter.addAll(items);
        ArtworkListAdapter adapter = fragment.comicListAdapter;
        // チームIDとチーム名の対応を登録する
        for (RelatedTeam team : relatedTeams) {
            adapter.ownerNames.put(team.getId(), team.getName());
        }
        fragment.mListViewComic.removeFooterView(fragment.footerView);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSpinnerItemsLoaded(List<SpinnerItem> spinnerItems) {
        fragment.spinnerAdapter.setNotifyOnChange(false);
        fragment.spinnerAdapter.clear();
        fragment.spinnerAdapter.setNotifyOnChange(true);
        fragment.spinnerAdapter.addAll(spinnerItems);
    }

    @Override
    public void onLoadFailed(String message) {
        // If the animator still shows its first child, a failure switches it to child 2. Otherwise
        // the current content stays and the message appears as a long toast.
        if (fragment.mViewAnimator.getDisplayedChild() == 0) {
            fragment.mViewAnimator.setDisplayedChild(2);
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        // Both failure paths end loading the same way the success path does.
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.mListViewComic.removeFooterView(fragment.footerView);
    }
}
