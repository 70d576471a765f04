package app.paint.android.tablet.core.cloud.listener;

import app.net.task.ErrorInfo;
import app.net.task.UserInfoLoader;

import com.brivoro.android.paint.tablet.model.user.UserInfoResponseBody;
import com.brivoro.android.paint.tablet.ui.activity.FollowActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

/**
 * Shows the icon of the user whose follow list FollowActivity shows, once the user info has
 * loaded. A failed load leaves the placeholder icon.
 */
public class UserInfoListener implements UserInfoLoader.UserInfoListener {

    public final FollowActivity activity;

    public UserInfoListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponseBody info) {
        if (info.getAvatarImage() != null && StringUtils.isNotEmpty(info.getAvatarImage().getUrl())) {
            Picasso.get().load(info.getAvatarImage().getUrl()).fit().centerCrop()
                    .placeholder(R.drawable.ic_no_avatar).into(activity.mUserIcon);
        }
    }

    @Override
    public void onFailure(ErrorInfo error) {
    }
}
