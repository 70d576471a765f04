/*
 * Reports app interactions to two analytics back ends at once. Each send method first builds a
 * Google Analytics event hit with a fixed category, a fixed action and an optional label, and
 * sends it through BrivoroPaintApp.defaultTracker. It then passes the same strings to Firebase
 * through one helper. logViewItemEvent, logSelectContentEvent and logLoginEvent wrap the triple
 * with buildItemBundle and differ only in the Firebase event constant they log. logScreenEvent and
 * logMapEvent build bundles from their own keys. Integer codes from callers become readable labels
 * through switch tables, and apart from logLoginEvent and buildItemBundle every method catches and
 * discards all exceptions.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;

import java.util.Map;

/**
 * Static helpers that report each event to both Google Analytics (defaultTracker) and Firebase
 * Analytics. The GA category/action/label triple maps to the Firebase
 * item_category/item_name/content parameters through buildItemBundle. Each method picks the
 * Firebase event type: view_item, select_content or login. Both trackers are read from static
 * fields of BrivoroPaintApp. If one is still null, the NullPointerException is swallowed in the
 * send* methods and that event is lost.
 */
public class AnalyticsLogger {

    /**
     * 公式プラークアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialPlurkClick(String creatorName) {
        // The GA hit goes out first. If defaultTracker is null, the NullPointerException jumps
        // straight to the catch below, the Firebase call never runs, and the click is recorded on
        // neither side.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Plurk")
                    .setLabel(creatorName)
                    .build());
            // creatorName becomes both the GA label and the Firebase content parameter.
            // logViewItemEvent has its own try, so a Firebase failure here cannot undo the GA hit
            // already sent, and it never reaches this method's catch.
            logViewItemEvent("HomeActivity", "Click Official Plurk", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式tumblrアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialTumblrClick(String creatorName) {
        // Same two-step pattern as the Plurk variant; only the action string differs. The label
        // passes creatorName through unchanged, with no null or empty check.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Tumblr")
                    .setLabel(creatorName)
                    .build());
            // Official account clicks go to Firebase as view_item, not select_content, so they
            // group with the other HomeActivity navigation clicks.
            logViewItemEvent("HomeActivity", "Click Official Tumblr", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式twitterアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialTwitterClick(String creatorName) {
        // The action literal is written out twice, once for GA and once for Firebase, rather than
        // shared. A rename must touch both calls to keep the two back ends in step.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Twitter")
                    .setLabel(creatorName)
                    .build());
            // Firebase receives item_category HomeActivity, item_name Click Official Twitter and
            // content set to creatorName.
            logViewItemEvent("HomeActivity", "Click Official Twitter", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式vkアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialVkClick(String creatorName) {
        // Identical flow to the other official account methods; the service name appears only in
        // the action string.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Vk")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Vk", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式weiboアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialWeiboClick(String creatorName) {
        // If the GA send throws, the Firebase call below is skipped as well, because both sit in
        // the same try.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Weibo")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Weibo", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式youkuアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialYoukuClick(String creatorName) {
        // The label is the caller's creatorName as given, so an empty string reaches both back
        // ends unchanged.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Youku")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Youku", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式youtubeアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialYoutubeClick(String creatorName) {
        // Same fixed category and view_item event type as the other official account clicks; only
        // the action differs.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Youtube")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Youtube", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 過去キャンバスを開く
     * 0: ローカル、1:illustration
     * 2:comic、98:ログイン、それ以外：ファイル存在しない。
     * @param which 0: ローカル、1:illustration、2:comic、98:ログイン、それ以外：ファイル存在しない
     */
    public static void sendPreviousCanvasClick(int which) {
        // The label lookup sits inside the try together with the sends. Only the tracker and
        // Firebase calls can actually throw.
        try {
            String result;
            // Maps the caller's code to a label. 0, 1, 2 and 98 each have their own string. Any
            // other value, for example 3 or -1, falls to the default and is reported as "file not
            // found" instead of being rejected.
            switch (which) {
                case 0:
                    result = "local";
                    break;
                case 1:
                    result = "illustration";
                    break;
                case 2:
                    result = "comic";
                    break;
                case 98:
                    result = "login";
                    break;
                default:
                    result = "file not found";
                    break;
            }

            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Previous Canvas")
                    .setLabel(result)
                    .build());
            // The resolved label goes to Firebase as the content parameter of a view_item event,
            // so both back ends record the same text.
            logViewItemEvent("HomeActivity", "Click Previous Canvas", result);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * プライバシー設定クリックイベント
     */
    public static void sendPrivacySettingClick() {
        // There is no setLabel call, so the GA hit carries only category and action. The Firebase
        // bundle still gets a content parameter, set to an empty string.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Privacy Setting")
                    .build());
            logViewItemEvent("HomeActivity", "Click Privacy Setting", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * アップロードクリックイベント
     */
    public static void sendPublishContentClick() {
        // Same shape as the privacy setting click: no GA label, and an empty Firebase content
        // value under a view_item event.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Publish Content")
                    .build());
            logViewItemEvent("HomeActivity", "Click Publish Content", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 投稿イベント
     * @param eventName ラベル
     */
    public static void sendPublishBrivoroEvent(String eventName) {
        // Category here is ArtworkListActivity rather than HomeActivity, and the Firebase side is
        // logged as select_content.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ArtworkListActivity")
                    .setAction("Publish Brivoro")
                    .setLabel(eventName)
                    .build());
            logSelectContentEvent("ArtworkListActivity", "Publish Brivoro", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 投稿ボイベント
     */
    public static void sendSubmitBrivoroClick() {
        // Logged to Firebase as select_content, unlike most HomeActivity clicks in this class,
        // which use view_item.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Submit Brivoro")
                    .build());
            logSelectContentEvent("HomeActivity", "Click Submit Brivoro", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインしないで閉じるイベント
     */
    public static void sendCloseNotLoginEvent() {
        // logLoginEvent has no try of its own. Any exception it raises, such as one from a null
        // firebaseAnalytics, is absorbed by this method's catch.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("LoginActivity")
                    .setAction("Close Not Login")
                    .build());
            logLoginEvent("LoginActivity", "Close Not Login", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 新キャンバス作成イベント
     * @param width 幅
     * @param height 高さ
     * @param resolution 解像度
     */
    public static void sendCreateCanvasClick(int width, int height, int resolution) {
        try {
            // Joins the three numbers with underscores into one label. For example, width 1200,
            // height 800 and resolution 350 give "1200_800_350". Negative values keep their minus
            // sign, as in "-1_800_350".
            String result = String.valueOf(width) + "_" +
                    String.valueOf(height) + "_" + String.valueOf(resolution);
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("CreateNewCanvasActivity")
                    .setAction("Click Create Canvas")
                    .setLabel(result)
                    .build());
            // The joined string is also the Firebase content value, so both back ends can group by
            // the exact canvas setup.
            logViewItemEvent("CreateNewCanvasActivity", "Click Create Canvas", result);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * action, label, screenをFirebaseにダウン
     * @param eventName eventName
     * @param action action
     * @param label label
     * @param screen viewしている画面名など
     */
    public static void logScreenEvent(String eventName, String action, String label, String screen) {
        // Unlike the item helpers, this bundle uses the keys action, label and screen. The event
        // name is whatever the caller passes, not a predefined Firebase constant.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("label", label);
            bundle.putString("screen", screen);
            // If firebaseAnalytics is null, the resulting NullPointerException is caught below and
            // the event is dropped with no sign to the caller.
            BrivoroPaintApp.firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 複数のkey&valueペアをFirebaseにダウン
     * @param eventName eventName
     * @param subParam eventのほかのパラメータ
     */
    public static void logMapEvent(String eventName, Map<String, String> subParam) {
        // A null map throws at entrySet and is swallowed, so nothing is logged. An empty map still
        // logs the event, with an empty bundle.
        try {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : subParam.entrySet()) {
                // Each entry becomes one string parameter under its own key, so the Firebase
                // parameter names are exactly the map's keys.
                bundle.putString(entry.getKey(), entry.getValue());
            }

            BrivoroPaintApp.firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインに関わるlabelなどをFirebaseにダウン
     * @param category 分析内容種類
     * @param action アクション
     * @param label ラベル
     */
    public static void logLoginEvent(String category, String action, String label) {
        // There is no try here, so a null firebaseAnalytics makes this method throw. Every call to
        // it in this class sits inside a send method's try, which absorbs that exception.
        Bundle bundle = buildItemBundle(category, action, label);
        // Logs under Firebase's predefined LOGIN event name with the item bundle, whatever the
        // category and action say.
        BrivoroPaintApp.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * labelなどをFirebaseにダウン
     * @param category 分析内容種類
     * @param action アクション
     * @param label ラベル
     */
    public static void logSelectContentEvent(String category, String action, String label) {
        // Differs from logViewItemEvent only in the event constant, select_content. The bundle
        // keys are the same.
        try {
            Bundle bundle = buildItemBundle(category, action, label);
            // A failure here is caught locally, so a caller that already sent its GA hit finishes
            // normally.
            BrivoroPaintApp.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * labelなどをFirebaseにダウン
     * @param category 分析内容種類
     * @param action アクション
     * @param label ラベル
     */
    public static void logViewItemEvent(String category, String action, String label) {
        // Catches its own failures, so the send methods that call it as their last step never see
        // a Firebase error.
        try {
            Bundle bundle = buildItemBundle(category, action, label);

            BrivoroPaintApp.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ペイント状態が壊れたイベント
     */
    public static void sendIllegalPaintStateEvent() {
        // Reports a paint state failure through the same event channel as UI clicks, under
        // category PaintManager. Only fixed strings are attached, with no exception or state
        // detail.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("PaintManager")
                    .setAction("Illegal PaintState")
                    .build());
            // Logged as select_content with empty content, so this event can only be counted, not
            // told apart by detail.
            logSelectContentEvent("PaintManager", "Illegal PaintState", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインが成功したイベント
     */
    public static void sendSuccessLoginEvent() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("LoginActivity")
                    .setAction("Success Login")
                    .build());
            logLoginEvent("LoginActivity", "Success Login", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインアクション
     * @param sourceCode ログイン元コード（0〜17、それ以外は送信しない）
     */
    public static void sendLoginSourceEvent(int sourceCode) {
        // The label is resolved before the try, and an unknown code returns at once. For codes
        // outside 0 to 17, neither GA nor Firebase receives anything.
        String label;
        switch (sourceCode) {
            case 0:
                label = "From Home";
                break;
            case 1:
                label = "Use Cloud";
                break;
            case 2:
                label = "From Canvas";
                break;
            case 3:
                label = "Use Material";
                break;
            case 4:
                label = "Use Brush";
                break;
            case 5:
                label = "Use Text";
                break;
            case 6:
                label = "From NewAccount Created";
                break;
            case 7:
                label = "From Force Logout Dialog";
                break;
            case 8:
                label = "Post Brivoro";
                break;
            case 9:
                label = "Save Cloud";
                break;
            case 10:
                label = "Contents Setting";
                break;
            case 11:
                label = "New Canvas Home";
                break;
            case 12:
                label = "Sync";
                break;
            case 13:
                label = "Favorite Content List";
                break;
            case 14:
                label = "Favorite Content";
                break;
            case 15:
                label = "Follow Content List";
                break;
            case 16:
                label = "Follow Creator";
                break;
            case 17:
                label = "Comment Content";
                break;
            default:
                // This is the only place in the class where an input value suppresses the event
                // entirely. The other switch tables fall back to a catch-all label instead.
                return;
        }


        // The resolved text is sent as the GA action, not the label, so each login source shows up
        // as its own action under LoginActivity. For example, code 12 gives action "Sync".
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("LoginActivity")
                    .setAction(label)
                    .build());
            // Firebase receives the same text as item_name with an empty content value, under the
            // LOGIN event.
            logLoginEvent("LoginActivity", label, "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 外部Webページ開くイベント
     * @param which which
     */
    public static void sendWebPageOpenEvent(int which) {
        // Delegates with an empty detail string, so the event carries only the page action. For
        // example, which 9 gives action "FAQ" and label "".
        sendWebPageOpenDetailEvent(which, "");
    }

    /**
     * 外部Webページ開くイベント
     * which、その他
     * @param which which
     * @param javaScriptUrl ウェブで発生したなど詳細
     */
    public static void sendWebPageOpenDetailEvent(int which, String javaScriptUrl) {
        try {
            // Turns null into an empty string, so setLabel and the Firebase bundle get "" rather
            // than null. An empty string passes through unchanged.
            if (TextUtils.isEmpty(javaScriptUrl)) {
                javaScriptUrl = "";
            }

            // The starting value serves code 3, whose case is empty, and code 11, which only
            // changes the detail. Every other code overwrites it; the default gives "not param".
            String label = "Publish Content Detail";
            // The selected text becomes the GA action, while javaScriptUrl becomes the GA label.
            // For example, which 16 with detail "x" gives action "external url click" and label
            // "x".
            switch (which) {
                case 0:
                    label = "Login";
                    break;
                case 1:
                    label = "Artwork Publish Setting";
                    break;
                case 2:
                    label = "User Info";
                    break;
                case 3:
                    break;
                case 4:
                    label = "Forget Password";
                    break;
                case 5:
                    label = "Terms Page";
                    break;
                case 6:
                    label = "Transaction Law Page";
                    break;
                case 7:
                    label = "Contest Info";
                    break;
                case 8:
                    label = "Purchase Question";
                    break;
                case 9:
                    label = "FAQ";
                    break;
                case 10:
                    label = "Feedback";
                    break;
                case 11:
                    // アクションは "Publish Content Detail" のまま、ラベルを置き換える
                    javaScriptUrl = "Translation Comment";
                    break;
                case 12:
                    label = "Post Artwork Logo";
                    break;
                case 13:
                    label = "Post Artwork GuideLine";
                    break;
                case 14:
                    label = "Content Search More";
                    break;
                case 15:
                    label = "FCM Notification";
                    break;
                case 16:
                    label = "external url click";
                    break;
                case 17:
                    label = "announce(dialog)";
                    break;
                case 18:
                    label = "announce(announce list)";
                    break;
                case 19:
                    label = "Click Request";
                    break;
                default:
                    label = "not param";
                    break;
            }
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("OpenWebPage")
                    .setAction(label)
                    .setLabel(javaScriptUrl)
                    .build());
            // Uses logScreenEvent rather than an item helper. Firebase gets a custom OpenWebPage
            // event with action and label parameters and an empty screen value.
            logScreenEvent("OpenWebPage", label, javaScriptUrl, "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 特化イベント
     * @param category 大分類
     * @param action アクセス名
     * @param label ラベル
     */
    public static void sendCustomEvent(String category, String action, String label) {
        // Passes the caller's three strings unchanged to both back ends, so the caller owns the
        // naming. Firebase receives them as a select_content event.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
            logSelectContentEvent(category, action, label);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * パレットセットイベント
     * @param setNum パレットセット番号
     */
    public static void sendPaletteSetEvent(int setNum) {
        // The palette set number becomes its decimal string for both the GA label and the Firebase
        // content; for example, 3 becomes "3".
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("PaintActivity")
                    .setAction("Palette Set")
                    .setLabel(String.valueOf(setNum))
                    .build());
            logSelectContentEvent("PaintActivity", "Palette Set", String.valueOf(setNum));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Firebase用のBundleを作成
     * @param category Bunble用のcategory
     * @param name Bunble用のname
     * @param content Bunble用のcontent
     */
    public static Bundle buildItemBundle(String category, String name, String content) {
        // Returns a new Bundle on each call, holding the three strings under item_category,
        // item_name and content. The GA category, action and label land under those keys in that
        // order.
        Bundle bundle = new Bundle();
        bundle.putString("item_category", category);
        bundle.putString("item_name", name);
        bundle.putString("content", content);
        return bundle;
    }

    /**
     * アプリ共有
     */
    public static void sendShareAppEvent() {
        // Sharing the app is a select_content event under HomeActivity, with no label and empty
        // content.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Share App")
                    .build());
            logSelectContentEvent("HomeActivity", "Share App", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 広告を非表示ボイベント
     */
    public static void sendBuyNoAdOptionEvent() {
        // Records only that the no-ad purchase option was chosen. No product, price or purchase
        // result is attached.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("BillingActivity")
                    .setAction("Buy NoAd Option")
                    .build());
            logSelectContentEvent("BillingActivity", "Buy NoAd Option", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 広告を非表示画面開くイベント
     */
    public static void sendShowBillingEvent() {
        // Opening the billing screen is logged as view_item, while the purchase click is logged as
        // select_content.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("BillingActivity")
                    .setAction("Show Billing")
                    .build());
            logViewItemEvent("BillingActivity", "Show Billing", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * キャンバスサイズ変更のパラメータ
     * @param width 幅
     * @param height 高さ
     */
    public static void sendCanvasSizeEvent(int width, int height) {
        try {
            // Packs both sizes into one number as width times 10000 plus height. For example,
            // width 1200 and height 800 give 12000800, and the last four digits hold the height
            // while it stays below 10000.
            String result = String.valueOf(height + 10000 * width);
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("MainActivity")
                    .setAction("Canvas size")
                    .setLabel(result)
                    .build());
            // The packed string is also the Firebase content value, so both back ends store the
            // same number.
            logSelectContentEvent("MainActivity", "Canvas size", result);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 新キャンバス作成Activityが開くときのイベント
     */
    public static void sendShowCanvasActivityEvent() {
        // Fired when the new-canvas screen opens. The size change click and canvas creation events
        // share the category CreateNewCanvasActivity, and all three are logged as view_item.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("CreateNewCanvasActivity")
                    .setAction("Show Activity")
                    .build());
            logViewItemEvent("CreateNewCanvasActivity", "Show Activity", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 作成キャンバスのサイズ変更クリックイベント
     */
    public static void sendClickSizeChangeEvent() {
        // No label is attached, so this event only counts size change taps; the chosen size
        // arrives later with the create canvas event.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("CreateNewCanvasActivity")
                    .setAction("Click Size Change")
                    .build());
            logViewItemEvent("CreateNewCanvasActivity", "Click Size Change", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインボタン表示
     */
    public static void sendShowLoginEvent() {
        // Goes through logLoginEvent, so merely showing the login button is recorded in Firebase
        // under the LOGIN event name.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("LoginActivity")
                    .setAction("Show Login")
                    .build());
            logLoginEvent("LoginActivity", "Show Login", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * コンテンツお気に入りイベント
     */
    public static void sendContentsFavoriteClick() {
        // Under ContentPagerActivity, favorite and share clicks go to Firebase as select_content,
        // while web and detail views go as view_item.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("Click ContentsFavorite")
                    .build());
            logSelectContentEvent("ContentPagerActivity", "Click ContentsFavorite", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ユーザの詳細画面スイップイベント
     * @param userName　ユーザアカウント
     */
    public static void sendSwipeContentsDetailEvent(String userName) {
        // userName is sent unmodified as both label and content, with no null or empty handling.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("Swipe Contents Detail")
                    .setLabel(userName)
                    .build());
            logViewItemEvent("ContentPagerActivity", "Swipe Contents Detail", userName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ユーザの詳細画面コンテンツ共有イベント
     */
    public static void sendContentsShareClick() {
        // Share clicks carry no label, so the shared content is not identified on either side.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("Click ContentsShare")
                    .build());
            logSelectContentEvent("ContentPagerActivity", "Click ContentsShare", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 網点レイヤーパラメータ
     * @param isAddLayer レイヤー追加の場合true、編集の場合false
     */
    public static void sendHalftoneLayerEvent(boolean isAddLayer) {
        // Chooses the label outside the try: true gives "Add Layer" and false gives "Edit". This
        // step cannot throw.
        String detail;
        if (isAddLayer) {
            detail = "Add Layer";
        } else {
            detail = "Edit";
        }
        // The action stays fixed and only the label tells adding from editing, so both cases group
        // under one action in reports.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("PaintActivity")
                    .setAction("Use Halftone Layer")
                    .setLabel(detail)
                    .build());
            logSelectContentEvent("PaintActivity", "Use Halftone Layer", detail);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * アーチスト詳細からウェブ公式アカウント開くイベント
     */
    public static void sendContentsWebClick() {
        // Same category as the creator web click, but a different action keeps the two entry
        // points apart.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("Click ContentsWeb")
                    .build());
            logViewItemEvent("ContentPagerActivity", "Click ContentsWeb", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 水彩エッジ使用パラメータ
     */
    public static void sendWaterColorEdgeEvent() {
        // Watercolor edge use is a select_content event under PaintActivity, with empty content.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("PaintActivity")
                    .setAction("Use WaterColorEdge")
                    .build());
            logSelectContentEvent("PaintActivity", "Use WaterColorEdge", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * クリエイター詳細からウェブ公式アカウント開くイベント
     */
    public static void sendCreatorWebClick() {
        // Logged as view_item with no label, like the other web clicks from the detail pager.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("Click CreatorWeb")
                    .build());
            logViewItemEvent("ContentPagerActivity", "Click CreatorWeb", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * アーチスト詳細画面開くイベント
     * @param userName ユーザアカウント
     */
    public static void sendViewContentsDetailEvent(String userName) {
        // Pairs with the swipe event: both send userName as label and content under
        // ContentPagerActivity, differing only in action.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ContentPagerActivity")
                    .setAction("View Contents Detail")
                    .setLabel(userName)
                    .build());
            logViewItemEvent("ContentPagerActivity", "View Contents Detail", userName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　アプリ説明
     */
    public static void sendAboutAppClick() {
        // Each navigation drawer item sends a fixed action under category NavigationDrawer and
        // logs view_item with empty content.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click AboutApp")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click AboutApp", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　フィードバック
     */
    public static void sendFeedbackClick() {
        // Like the other drawer clicks: the action string is the only thing that differs.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click Feedback")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click Feedback", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　ヘルプ
     */
    public static void sendHelpClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click Help")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click Help", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　ホーム
     */
    public static void sendHomeClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click Home")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click Home", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　ログイン
     */
    public static void sendLoginClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click Login")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click Login", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * メニュー参照アクション　評価
     */
    public static void sendRateAppClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("NavigationDrawer")
                    .setAction("Click RateApp")
                    .build());
            logViewItemEvent("NavigationDrawer", "Click RateApp", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ファイル共有イベント
     */
    public static void sendFileShareClick() {
        // The three file share methods share category MainActivity and log select_content,
        // differing only in action.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("MainActivity")
                    .setAction("Click FileShare")
                    .build());
            logSelectContentEvent("MainActivity", "Click FileShare", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ファイル共有キャンセルイベント
     */
    public static void sendFileShareCancelClick() {
        // Cancelling the share flow is recorded as its own action, so completed and cancelled
        // shares can be counted apart.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("MainActivity")
                    .setAction("Click FileShareCancel")
                    .build());
            logSelectContentEvent("MainActivity", "Click FileShareCancel", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * エクスポートするイベント
     */
    public static void sendFileShareExportClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("MainActivity")
                    .setAction("Click FileShareExport")
                    .build());
            logSelectContentEvent("MainActivity", "Click FileShareExport", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * MediBangロゴクリックイベント
     */
    public static void sendBrivoRoLogoClick() {
        // A logo tap on the home screen is logged as view_item with no label.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click BrivoRoLogo")
                    .build());
            logViewItemEvent("HomeActivity", "Click BrivoRoLogo", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * マイギャラリーイベント
     */
    public static void sendMyGalleryClick() {
        // The gallery, profile and new canvas clicks on the home screen follow the same no-label
        // view_item pattern.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click MyGallery")
                    .build());
            logViewItemEvent("HomeActivity", "Click MyGallery", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * マイユーザの詳細ページイベント
     */
    public static void sendMyProfileClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click MyProfile")
                    .build());
            logViewItemEvent("HomeActivity", "Click MyProfile", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 新規アカウントクリックイベント
     */
    public static void sendNewAccountClick() {
        // Goes through logLoginEvent, and any exception from it is caught here.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("LoginActivity")
                    .setAction("Click NewAccount")
                    .build());
            logLoginEvent("LoginActivity", "Click NewAccount", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 新規キャンバスクリックイベント
     */
    public static void sendNewCanvasClick() {
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click New Canvas")
                    .build());
            logViewItemEvent("HomeActivity", "Click New Canvas", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 広告非表示Submitイベント
     * @param which クリック元（0〜11、それ以外は"not param"）
     */
    public static void sendNoAdOptionClick(int which) {
        // Unlike sendLoginSourceEvent, an unknown code still sends an event, labelled "not param";
        // for example, which 12 or -1.
        try {
            String label;
            switch (which) {
                case 0:
                    label = "from Home Ad";
                    break;
                case 1:
                    label = "from MyGallery Local Ad";
                    break;
                case 2:
                    label = "from MyGallery Illustration Ad";
                    break;
                case 3:
                    label = "from Comic Item Ad";
                    break;
                case 4:
                    label = "from ContentList Ad";
                    break;
                case 5:
                    label = "from Creator Info Ad";
                    break;
                case 6:
                    label = "from MyGallery Folder Buy";
                    break;
                case 7:
                    label = "from MyGallery Other Cloud Buy";
                    break;
                case 8:
                    label = "from Paid Function Detail Buy";
                    break;
                case 9:
                    label = "from Top Menu";
                    break;
                case 10:
                    label = "from Color Palette";
                    break;
                case 11:
                    label = "from Filter ToneCurve";
                    break;
                default:
                    label = "not param";
                    break;
            }
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("BillingActivity")
                    .setAction("Click No Ad Option")
                    .setLabel(label)
                    .build());
            // The resolved source label becomes the Firebase content value of a select_content
            // event.
            logSelectContentEvent("BillingActivity", "Click No Ad Option", label);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * ログインしないでボイベント
     */
    public static void sendNoLoginClick() {
        // Category is HomeActivity, but Firebase logs it under the LOGIN event name, next to the
        // LoginActivity events.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click No Login")
                    .build());
            logLoginEvent("HomeActivity", "Click No Login", "");
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式baiduアカウント開くイベント
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialBaiduClick(String creatorName) {
        // Same pattern as the other official account clicks: the action names the service and the
        // label carries creatorName.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Baidu")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Baidu", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 公式facebookアカウント開く
     * @param creatorName ユーザの名前
     */
    public static void sendOfficialFacebookClick(String creatorName) {
        // Firebase receives this as view_item with content set to creatorName, like the other
        // official account methods.
        try {
            // Build and send an Event.
            BrivoroPaintApp.defaultTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("HomeActivity")
                    .setAction("Click Official Facebook")
                    .setLabel(creatorName)
                    .build());
            logViewItemEvent("HomeActivity", "Click Official Facebook", creatorName);
        } catch (Exception e) {
            // ignore
        }
    }
}
