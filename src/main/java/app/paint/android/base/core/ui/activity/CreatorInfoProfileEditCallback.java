package app.paint.android.base.core.ui.activity;

import android.widget.Toast;

import app.net.task.ErrorInfo;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.api.ProfileUrlGetTask;
import com.brivoro.android.paint.tablet.model.profile.ProfileUrlResponse;
import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;

/**
 * Opens the web page ProfileUrlGetTask returns for a creator page's menu or button; an error is
 * shown as a toast.
 */
public class CreatorInfoProfileEditCallback implements ProfileUrlGetTask.Callback {

    public final CreatorInfoActivity activity;

    public CreatorInfoProfileEditCallback(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileUrlResponse response) {
        UrlOpener.openUrl(activity, response.getBody().getUrl());
    }

    @Override
    public void onFailure(ErrorInfo error) {
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
