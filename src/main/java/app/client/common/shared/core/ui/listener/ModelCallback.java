package app.client.common.shared.core.ui.listener;

import android.app.Activity;
import android.widget.Toast;

import app.api.state.ComicProjectSettingPresenter;

import com.brivoro.drive.api.json.comics.create.response.ComicsCreateResponse;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * The outcome of making the comic: the screen closes, or the form comes back with the error.
 */
public class ModelCallback implements ComicProjectSettingPresenter.Callback {

    public final ComicProjectCreateActivity activity;

    public ModelCallback(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComicCreated(ComicsCreateResponse response) {
        // The comic list reloads when this screen returns.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.mViewAnimator.setDisplayedChild(0);
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
