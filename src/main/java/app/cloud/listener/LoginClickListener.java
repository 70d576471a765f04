package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;

/**
 * "Log in" on the illustration list's logged-out page; code 256 refreshes the list on return.
 */
public class LoginClickListener implements View.OnClickListener {

    public final IllustrationListFragment fragment;

    public LoginClickListener(IllustrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(LoginActivity.createIntent(fragment.getActivity()), 256);
    }
}
