package app.ui.listener;

import android.view.View;

import app.api.state.ads.ProductId;
import app.util.FileUtils;
import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.MaintenanceActivity;
import com.simpledraw.tool.R;

/**
 * "Reset the no-ad option" on the maintenance screen: forgets that the no-ad item was bought.
 */
public class ResetNoAdItemClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public ResetNoAdItemClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils.putBoolean(activity.getApplicationContext(), ProductId.NO_AD.prefKey(), false);
        ToastHelper.show(activity, activity.getString(R.string.message_reset_done));
    }
}
