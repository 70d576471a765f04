package lib.paint.app.core.impl.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.state.ExportState;
import app.net.task.ApiClient;

import com.brivoro.android.paint.tablet.model.publish.ContentTag;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;
import com.simpledraw.tool.R;

/**
 * The post button: keeps the form in ExportState and posts the chosen content where the post
 * mode says. A post on the site needs an account, so without one the log-in screen opens
 * instead. Shares go to the app named by the mode (mode 5: any app the user picks).
 */
public class PostClickListener implements View.OnClickListener {

    /** The apps of post modes 2, 3 and 4. */
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_LINE = "jp.naver.line.android";
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";

    public final ArtworkPostActivity activity;

    public PostClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExportState state = ExportState.instance;
        state.title = activity.mTextTitle.getText().toString();
        state.description = activity.mTextDescription.getText().toString();
        state.tags = activity.tagAdapter.tags;

        ArtworkPostExportListener dialog = (ArtworkPostExportListener) state.exportDialog;
        if (dialog == null) {
            return;
        }
        int fileType = activity.mSpinnerFileType.getSelectedItemPosition();
        switch (state.postMode) {
            case 0:
                if (!ApiClient.isLoggedIn(activity)) {
                    Toast.makeText(activity, R.string.message_login_to_post, Toast.LENGTH_LONG).show();
                    activity.startActivity(new Intent(activity, WelcomeActivity.class));
                    return;
                }
                dialog.postIllustration(getRating());
                break;
            case 2:
                dialog.share(fileType, PACKAGE_TWITTER, shareText(state));
                break;
            case 3:
                dialog.share(fileType, PACKAGE_LINE, shareText(state));
                break;
            case 4:
                dialog.share(fileType, PACKAGE_FACEBOOK, shareText(state));
                break;
            case 5:
                dialog.share(fileType, null, shareText(state));
                break;
            default:
                break;
        }
    }

    /** The rating of a site post: 0 for all ages, 1 for mildly adult, 2 for adult. */
    public final int getRating() {
        int checked = activity.mRadioGroupRating.getCheckedRadioButtonId();
        if (checked == R.id.radio_adult) {
            return 2;
        }
        if (checked == R.id.radio_semi_adult) {
            return 1;
        }
        return 0;
    }

    /** The title followed by the tags as hashtags, e.g. "Sunset #sky #sea". */
    public static String shareText(ExportState state) {
        StringBuilder text = new StringBuilder(state.title == null ? "" : state.title.trim());
        if (state.tags != null) {
            for (ContentTag tag : state.tags) {
                if (tag.getTag() == null || tag.getTag().trim().isEmpty()) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append('#').append(tag.getTag().trim().replace(' ', '_'));
            }
        }
        return text.toString();
    }
}
