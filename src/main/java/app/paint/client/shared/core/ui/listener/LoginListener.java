package app.paint.client.shared.core.ui.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;

/**
 * "Log in" on the comic list's logged-out page; code 256 loads the list on return.
 */
public class LoginListener implements View.OnClickListener {

    public final ComicListFragment fragment;

    public LoginListener(ComicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(LoginActivity.createIntent(fragment.getActivity()), 256);
    }
}
