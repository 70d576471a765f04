/*
 * Receives a creator's user info for CreatorInfoActivity. It copies the response body into a
 * UserInfo the activity keeps, which the follow click listeners later update. It then fills the
 * views from that copy. A missing name or description becomes empty text, and icons and the header
 * load through Picasso only when their URL is non-empty. The follow buttons depend on isMyPage,
 * the follow flag and the login state. A failure shows a toast only when it carries a message.
 */
package app.paint.android.base.core.ui.activity;

import android.view.View;
import android.widget.Toast;

import app.net.task.ApiClient;
import app.net.task.ErrorInfo;
import app.net.task.UserInfoLoader;

import com.brivoro.android.paint.tablet.model.user.UserInfo;
import com.brivoro.android.paint.tablet.model.user.UserInfoResponseBody;
import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

/**
 * Fills a creator's page with the loaded user info: header, icon, name, profile text, follow
 * counts, the follow or unfollow button and the toolbar items.
 */
public class CreatorInfoUserInfoListener implements UserInfoLoader.UserInfoListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoUserInfoListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponseBody body) {
        // The copy is what activity.userInfo holds, so follow and unfollow clicks change its
        // follow flag and not the response body.
        UserInfo info = new UserInfo();
        info.setId(body.getId());
        info.setAvatarImage(body.getAvatarImage());
        info.setCrownWord(body.getCrownWord());
        info.setDescription(body.getDescription());
        info.setHandleName(body.getHandleName());
        info.setIsFollow(body.getIsFollow());
        info.setJobType(body.getJobType());
        info.setJobTypeLabel(body.getJobTypeLabel());
        info.setFollowCount(body.getFollowCount());
        info.setFollowerCount(body.getFollowerCount());
        info.setHeaderImage(body.getHeaderImage());
        activity.userInfo = info;

        String name = info.getHandleName() != null ? info.getHandleName() : "";
        activity.mTextUserName.setText(name);
        activity.mToolbarUserName.setText(name);
        activity.mTextProfile.setText(info.getDescription() != null ? info.getDescription() : "");
        activity.mTextFollow.setText(String.valueOf(info.getFollowCount()));
        activity.mTextFollower.setText(String.valueOf(info.getFollowerCount()));

        // A missing or empty URL skips the load and leaves both icon views as they are.
        if (info.getAvatarImage() != null && StringUtils.isNotEmpty(info.getAvatarImage().getUrl())) {
            String url = info.getAvatarImage().getUrl();
            // The same URL goes to the page icon and the toolbar icon; each shows ic_no_avatar
            // until its image arrives.
            Picasso.get().load(url).fit().centerCrop().placeholder(R.drawable.ic_no_avatar).into(activity.mImageUserIcon);
            Picasso.get().load(url).fit().centerCrop().placeholder(R.drawable.ic_no_avatar).into(activity.mToolbarUserIcon);
        }
        if (info.getHeaderImage() != null && StringUtils.isNotEmpty(info.getHeaderImage().getUrl())) {
            Picasso.get().load(info.getHeaderImage().getUrl()).fit().centerCrop().into(activity.mImageHeader);
        }

        // Another user's page offers follow or unfollow by the follow state ("1" is followed);
        // the own page offers neither.
        if (activity.isMyPage) {
            activity.mButtonAddFollow.setVisibility(View.GONE);
            activity.mButtonRemoveFollow.setVisibility(View.GONE);
        } else if ("1".equals(info.getIsFollow()) && ApiClient.isLoggedIn(activity)) {
            activity.mButtonAddFollow.setVisibility(View.GONE);
            activity.mButtonRemoveFollow.setVisibility(View.VISIBLE);
        } else {
            activity.mButtonAddFollow.setVisibility(View.VISIBLE);
            activity.mButtonRemoveFollow.setVisibility(View.GONE);
        }

        // The profile edit item is for the own page only; every page can be opened on the web.
        activity.editAccountItem.setVisibility(activity.isMyPage ? View.VISIBLE : View.GONE);
        activity.webBrowserItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        // A null error or an empty message shows nothing, so the page simply stays unfilled.
        if (error != null && StringUtils.isNotEmpty(error.message)) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
