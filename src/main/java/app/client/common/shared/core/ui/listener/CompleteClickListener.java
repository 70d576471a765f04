package app.client.common.shared.core.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.simpledraw.tool.R;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;

/**
 * "Create" on the new comic screen: sends the title, team and canvas preset.
 */
public class CompleteClickListener implements View.OnClickListener {

    public final ComicProjectCreateActivity activity;

    public CompleteClickListener(ComicProjectCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpinnerItem team = (SpinnerItem) activity.mSpinnerNameList.getSelectedItem();
        // A comic belongs to a team; without the team list there is nothing to make it in.
        if (team == null) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        String title = activity.mEdittextNameTitle.getText().toString().trim();
        activity.requestBody.setTitle(title.isEmpty() ? activity.getString(R.string.untitled) : title);
        activity.requestBody.setOwnerId(team.id);
        // The preset is kept for the next new comic.
        FileUtils.putInt(activity.getApplicationContext(), "pref_create_comic_index", activity.presetIndex);
        activity.mViewAnimator.setDisplayedChild(1);
        activity.requestHolder.create(activity.getApplicationContext(), activity.requestBody);
    }
}
