package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * The button of the empty illustration list: makes a new illustration (team and title first).
 */
public class NoItemClickListener implements View.OnClickListener {

    public final IllustrationListFragment fragment;

    public NoItemClickListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showTeamSelectDialog();
    }
}
