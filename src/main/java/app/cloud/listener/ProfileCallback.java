/*
 * Handles the profile load result for the home fragment. On success it stores the user id as a
 * string and loads the thumbnail into the icon view when a URL and the view exist; a failed image
 * load shows the no-avatar drawable.
 */
package app.cloud.listener;

import android.view.View;

import app.net.task.ProfileUrlLoader;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;
import com.brivoro.auth.api.json.profile.response.ProfileResponse;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

/**
 * The profile loaded on resume: keeps the user's id and shows the user's icon.
 */
public class ProfileCallback implements ProfileUrlLoader.Callback {

    public final HomeFragment fragment;

    public ProfileCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProfileResponse data) {
        if (fragment.getActivity() == null || data.getBody() == null) {
            return;
        }
        fragment.userId = String.valueOf(data.getBody().getId());
        if (data.getBody().getThumbnail() != null && data.getBody().getThumbnail().getUrl() != null
                && fragment.mImageUserIcon != null) {
            Picasso.get().load(data.getBody().getThumbnail().getUrl().toString()).fit().centerCrop()
                    .error(R.drawable.ic_no_avatar).into(fragment.mImageUserIcon);
        }
        // Ad visibility is updated after userId is set. This also happens when there is no
        // thumbnail.
        fragment.updateAdVisibility();
    }

    @Override
    public void onFailure(String errorMessage) {
        // A failure only hides the progress indicator; userId and the icon stay as they were.
        onDone();
    }

    @Override
    public void onDone() {
        if (fragment.mProgressUser != null) {
            fragment.mProgressUser.setVisibility(View.GONE);
        }
    }
}
