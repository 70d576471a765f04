package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;

/**
 * The last step's button: the settings gathered on the steps are stored as the comic's (the
 * progress page shows meanwhile).
 */
public class PrintCompleteClickListener implements View.OnClickListener {

    public final ComicProjectSettingActivity activity;

    public PrintCompleteClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mViewAnimator.setDisplayedChild(5);
        activity.mPresenter.update(activity.getApplicationContext(), activity.mArtworkId, activity.mUpdateRequestBody);
    }
}
