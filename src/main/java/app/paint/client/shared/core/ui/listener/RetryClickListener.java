package app.paint.client.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.ComicItemListFragment;

/**
 * "Retry" on the page list's network error page: the progress page, and the pages loaded again.
 */
public class RetryClickListener implements View.OnClickListener {

    public final ComicItemListFragment fragment;

    public RetryClickListener(ComicItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.mViewAnimator.setDisplayedChild(0);
            fragment.presenter.load(fragment.getActivity().getApplicationContext());
        }
    }
}
