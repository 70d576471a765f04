/*
 * Binds each UserInfo to a follow-list row with avatar and handle name and, when enabled,
 * follow/unfollow buttons held in a ViewAnimator whose child 0 is follow and child 1 is unfollow.
 * Taps cast listener to FollowActivity. The avatar opens CreatorInfoActivity, follow sends a
 * FollowLoader request or routes a logged-out user to WelcomeActivity, and unfollow sends the
 * reverse request. After a request the user's isFollow flag and the displayed button are flipped
 * locally. Click handlers synchronize on the adapter.
 */
package app.cloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.brivoro.android.paint.tablet.model.user.UserInfo;
import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.brivoro.android.paint.tablet.ui.activity.FollowActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import app.net.task.ApiClient;
import app.net.task.FollowLoader;
import app.util.AnalyticsLogger;

/**
 * Follow/Follower adapter
 */
public class FollowAdapter extends ArrayAdapter<UserInfo> {

    public LayoutInflater inflater;
    public FollowListener listener;
    /**
     * Fixed at construction, so the button area is shown or hidden for every row alike.
     */
    public boolean showFollowButtons;

    /**
     * Adapter for follow/follower
     */
    public FollowAdapter(Context context, boolean showFollowButtons) {
        super(context, R.layout.list_item_follow);
        inflater = LayoutInflater.from(context);
        this.showFollowButtons = showFollowButtons;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_follow, null);
            FollowViewHolder holder = new FollowViewHolder();
            holder.avatar =  (ImageView) convertView.findViewById(R.id.imageUserIcon);
            holder.name = (TextView) convertView.findViewById(R.id.textUserName);
            holder.buttonFlipper = (ViewAnimator) convertView.findViewById(R.id.viewAnimatorButtons);
            holder.addButton = (Button) convertView.findViewById(R.id.buttonAddFollow);
            holder.removeButton = (Button) convertView.findViewById(R.id.buttonRemoveFollow);
            convertView.setTag(holder);
        }

        final UserInfo user = getItem(position);
        final FollowViewHolder holder = (FollowViewHolder) convertView.getTag();

        // A null entry leaves the row as it was, including any content from a recycled user.
        if (user == null) {
            return convertView;
        }

        // A user with no avatar image or an empty URL gets the no-avatar icon.
        if (user.getAvatarImage() != null
                && !TextUtils.isEmpty(user.getAvatarImage().getUrl())) {

            String str = user.getAvatarImage().getUrl();

            Picasso.get().load(str).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);

        } else {
            Picasso.get().load(R.drawable.ic_no_avatar).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);

        }

        // userIcon
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be a FollowActivity. Its myUserId being null means the click
                // opens nothing.
                synchronized (FollowAdapter.this) {
                    if (listener != null) {
                        FollowActivity activity = (FollowActivity) listener;
                        String userId = activity.myUserId;
                        if (userId != null) {
                            // The boolean is true when the tapped user has the same id as the
                            // activity's myUserId.
                            activity.startActivity(CreatorInfoActivity.createIntent(activity, user.getId(),
                                    userId.equals(user.getId())));
                        }
                    }
                }
            }
        });

        // The handle name is shown, not the display name.
        holder.name.setText(user.getHandleName());

        // Listeners are reattached on each bind so they act on the user currently bound to the
        // row.
        if (showFollowButtons) {
            holder.buttonFlipper.setVisibility(View.VISIBLE);
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    synchronized (FollowAdapter.this) {
                        if (listener != null) {
                            FollowActivity activity = (FollowActivity) listener;
                            // The login check uses the application context.
                            if (ApiClient.isLoggedIn(activity.getApplicationContext())) {
                                new FollowLoader().load(activity, user.getId(), true, null);
                            } else {
                                // 未ログインの場合はログイン画面へ
                                AnalyticsLogger.sendLoginSourceEvent(16);
                                // Request code 256 is passed to startActivityForResult for the
                                // login screen. Returning here leaves isFollow and the displayed
                                // button unchanged until a later follow tap.
                                activity.startActivityForResult(new Intent(activity, WelcomeActivity.class), 256);
                                return;
                            }
                        }

                        // Local state changes at once, without waiting for the request, and also
                        // runs when listener is null.
                        user.setIsFollow("1");
                        holder.buttonFlipper.setDisplayedChild(1);
                    }
                }
            });

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    synchronized (FollowAdapter.this) {
                        if (listener != null) {
                            FollowActivity activity = (FollowActivity) listener;
                            // No login check here, unlike following.
                            new FollowLoader().load(activity, user.getId(), false, null);
                        }

                        user.setIsFollow("0");
                        holder.buttonFlipper.setDisplayedChild(0);
                    }
                }
            });

            // Only the string "1" counts as following; any other value, including null, shows the
            // follow button.
            if("1".equals(user.getIsFollow())){
                holder.buttonFlipper.setDisplayedChild(1);
            } else {
                holder.buttonFlipper.setDisplayedChild(0);
            }

        } else {
            // Hidden rows keep their button listeners; they simply cannot be tapped.
            holder.buttonFlipper.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Marker type for listener; the click handlers expect a FollowActivity.
     */
    public interface FollowListener {
    }

    public static class FollowViewHolder {
        public ImageView avatar;
        public TextView name;
        public ViewAnimator buttonFlipper;
        public Button addButton;
        public Button removeButton;
    }
}
