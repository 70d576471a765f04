package app.paint.main.common.core.ui.listener;

import android.app.Activity;
import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;

import org.apache.commons.lang.StringUtils;

/**
 * The account guide image on the log-in and sign-up screens: opens the "what is an account" page
 * the auth screen information named (nothing when that information did not arrive).
 */
public class LoginGuideClickListener implements View.OnClickListener {

    public final Activity activity;

    public LoginGuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = BrivoroPaintApp.getUrl(BrivoroPaintApp.HelpTopic.WhatIsAccountUrl);
        if (!StringUtils.isEmpty(url)) {
            UrlOpener.openUrl(activity, url);
        }
    }
}
