package app.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.simpledraw.tool.R;

/**
 * The first step's button: the title (an empty one is "Untitled", as for a new comic) and the
 * description, then the sizes.
 */
public class BaseCompleteClickListener implements View.OnClickListener {

    public final ComicProjectSettingActivity activity;

    public BaseCompleteClickListener(ComicProjectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.mEdittextTitle.getText().toString().trim();
        activity.mUpdateRequestBody.setAdditionalProperty("title", title.isEmpty() ? activity.getString(R.string.untitled) : title);
        activity.mUpdateRequestBody.setAdditionalProperty("description", activity.mEdittextDescription.getText().toString());
        activity.mViewAnimator.setDisplayedChild(1);
    }
}
