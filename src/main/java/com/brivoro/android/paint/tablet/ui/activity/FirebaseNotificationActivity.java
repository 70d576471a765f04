/*
 * Acts as a launch target for FCM push notifications. It forwards a validated payload to either a
 * message screen or a popular-tag content list, then closes itself. createNotificationIntent
 * builds the launch intent only when the "destination" value is "information" or "popular_tag" and
 * that type's required fields are present; otherwise it returns null. extractParams reads the
 * known keys back out of such an intent. onCreate repeats the same checks before routing. It does
 * nothing but show a toast when BrivoroPaintApp is already initialized, and it finishes in every
 * path.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.enums.ContentFilterMode;
import com.brivoro.android.paint.tablet.enums.ContentSortOrder;
import com.brivoro.android.paint.tablet.model.IllustrationParameter;
import com.brivoro.android.paint.tablet.model.indevice.Tag;
import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Map;

/**
 * FCM Push通知による起動専用のActivity
 */
public class FirebaseNotificationActivity extends BaseActivity {

    /**
     * The class's simple name, used as a tag.
     */
    public static final String TAG = FirebaseNotificationActivity.class.getSimpleName();

    /**
     * 通知から起動するためのIntentを作成する
     *
     * @param context 使用するComtext
     * @param params FCMペイロードを再構成したもの
     * @return 以下のActivityを起動するためのIntent
     */
    @Nullable
    public static Intent createNotificationIntent(
            Context context,
            Map<String, String> params)
    {
        Intent intent = null;
        // A missing launch type returns null, as does an unknown type or any missing required
        // field below.
        String key = params.get(LAUNCH_TYPE);
        if (key == null) {
            return intent;
        }
        switch (key) {
            case "information":
                if (
                        params.get(PARAM_INFO_TITLE) == null ||
                        params.get(PARAM_INFO_MESSAGE) == null ||
                        params.get(PARAM_INFO_URL) == null ||
                        params.get(PARAM_INFO_OPEN_TYPE) == null)
                {
                    return intent;
                }
                break;
            case "popular_tag":
                if (
                        params.get(PARAM_TAG_NAME) == null ||
                        params.get(PARAM_TAG_ID) == null)
                {
                    return intent;
                }
                break;
             default:
                return intent;
        }
        // Every entry of params is copied as a String extra, including keys outside the known set.
        intent = new Intent(context, FirebaseNotificationActivity.class);
        for (String s: params.keySet()) {
            intent.putExtra(s, params.get(s));
        }
        return intent;
    }

    /**
     * Notificationを展開する用途
     * @param intent onCreateで使用するintent
     * @return パラメータ
     */
    public static Map<String, String> extractParams(Intent intent) {
        // Only these seven keys are read back. An absent extra is left out of the map rather than
        // being mapped to null.
        final String[] keys = {
            LAUNCH_TYPE,
            PARAM_INFO_TITLE,
            PARAM_INFO_MESSAGE,
            PARAM_INFO_URL,
            PARAM_INFO_OPEN_TYPE,
            PARAM_TAG_NAME,
            PARAM_TAG_ID
        };
        final Map<String, String> params = new HashMap<>();
        for (final String key : keys) {
            if (intent.hasExtra(key)) {
                params.put(key, intent.getStringExtra(key));
            }
        }
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app is already initialized, the notification's content is dropped. The user
        // gets a long toast and the activity still finishes.
        if (BrivoroPaintApp.initialized) {
            Toast
                    .makeText(getApplicationContext(), R.string.message_canvas_opened, Toast.LENGTH_LONG)
                    .show();
        } else {
            // launch typeが無い場合は無視
            String key = getIntent().getStringExtra(LAUNCH_TYPE);
            if (key != null) {
                Intent intent;
                switch (key) {
                    case "information":
                        final String infoTitle = getIntent().getStringExtra(PARAM_INFO_TITLE);
                        final String infoMessage = getIntent().getStringExtra(PARAM_INFO_MESSAGE);
                        final String infoUrl = getIntent().getStringExtra(PARAM_INFO_URL);
                        final String openType = getIntent().getStringExtra(PARAM_INFO_OPEN_TYPE);

                        // The payload is ignored if any of the four information fields is missing.
                        if (infoTitle == null || infoMessage == null || infoUrl == null || openType == null) {
                            // 通知は無視
                        } else {
                            final String msg =
                                    "Information title: %s\n" +
                                    " message: %s\n" +
                                    " url: %s\n" +
                                    " openType: %s";
                            String.format(msg, infoTitle, infoMessage, infoUrl, openType);
                            intent = NotificationMessageActivity.createIntent(
                                    this,
                                    infoTitle,
                                    infoMessage,
                                    infoUrl,
                                    openType
                            );
                            startActivity(intent);
                        }
                        break;
                    case "popular_tag":
                        final String tagName = getIntent().getStringExtra(PARAM_TAG_NAME);
                        final String tagId = getIntent().getStringExtra(PARAM_TAG_ID);
                        if (tagName != null && tagId != null) {
                            String.format("Tag name: %s\n id: %s", tagName, tagId);
                            try {
                                // The tag id must be a decimal integer: "42" gives 42, while "abc"
                                // throws NumberFormatException.
                                int tagIdNumber = Integer.parseInt(tagId);
                                Tag tag = new Tag();
                                tag.setLabel(tagName);
                                tag.setId(tagIdNumber);

                                // The list is opened with an empty keyword, filtered by this tag
                                // and sorted by popularity.
                                IllustrationParameter parameter = new IllustrationParameter();
                                parameter.setKeyword("");
                                parameter.setTag(tag);
                                parameter.setSortOrder(ContentSortOrder.POPULAR);
                                parameter.setFilterMode(ContentFilterMode.TAG);

                                startActivity(ContentListActivity.createIntent(
                                        this,
                                        parameter
                                ));
                                // This break is reached only after a successful launch. If parsing
                                // fails, the catch falls through into default, which does nothing.
                                break;
                            } catch (NumberFormatException e) {
                                // TagIdが数値で無い場合のみ処理を行わない
                            }
                        } else {
                            // Tagのデータが正しく無いので無視
                            break;
                        }
                    default:
                        // 処理が無い場合は続く検査をしない
                        break;
                }
            }
        }
        // finish runs on every path, so this activity never stays on screen.
        finish();
    }

    /**
     * The payload key names. The launch type is read from "destination".
     */
    public static final String LAUNCH_TYPE = "destination";
    public static final String PARAM_INFO_TITLE = "title";
    public static final String PARAM_INFO_MESSAGE = "message";
    public static final String PARAM_INFO_URL = "url";
    public static final String PARAM_INFO_OPEN_TYPE = "opentype";

    public static final String PARAM_TAG_NAME = "tagname";
    public static final String PARAM_TAG_ID = "tagid";
}
