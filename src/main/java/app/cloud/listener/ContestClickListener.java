package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ContestsActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "Contest": opens the contests; with no list at hand the screen loads it itself.
 */
public class ContestClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ContestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(ContestsActivity.newIntent(fragment.getActivity(), fragment.contests));
    }
}
