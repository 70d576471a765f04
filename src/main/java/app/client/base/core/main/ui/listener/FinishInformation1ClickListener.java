package app.client.base.core.main.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountFinishActivity;

import org.apache.commons.lang.StringUtils;

/**
 * "Did not receive the e-mail?" on the sign-up finished screen: opens the page the auth screen
 * information named for it (nothing when that information did not arrive).
 */
public class FinishInformation1ClickListener implements View.OnClickListener {

    public final NewAccountFinishActivity activity;

    public FinishInformation1ClickListener(NewAccountFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = BrivoroPaintApp.getUrl(BrivoroPaintApp.HelpTopic.DoesNotReceiveEmail);
        if (!StringUtils.isEmpty(url)) {
            UrlOpener.openUrl(activity, url);
        }
    }
}
