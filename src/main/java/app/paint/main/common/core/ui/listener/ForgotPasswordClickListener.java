package app.paint.main.common.core.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;

import org.apache.commons.lang.StringUtils;

/**
 * "Forgot your password?" on the log-in screen: opens the page the auth screen information named
 * for it (nothing when that information did not arrive).
 */
public class ForgotPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = BrivoroPaintApp.getUrl(BrivoroPaintApp.HelpTopic.ForgetPasswordUrl);
        if (!StringUtils.isEmpty(url)) {
            UrlOpener.openUrl(activity, url);
        }
    }
}
