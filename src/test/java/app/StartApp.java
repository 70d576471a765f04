package app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import apiserver.ApiData;
import apiserver.ApiServer;
import app.net.task.ApiClient;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.android.vending.billing.IInAppBillingService;
import com.brarorix.sonarpen.SonarPenSensor;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import twitterapi.TwitterApiServer;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches LauncherActivity from its launcher intent on a tablet-sized
 * screen with the API replacement running, follows the activities it starts, clicks the views
 * named in -Dclicks (ids, or a view's text such as a list row's, comma separated, in order; "id=value"
 * enters a value instead, "id@x:y" touches the view there and "id@x:y-x2:y2" draws a finger across
 * it, in fractions of its size), prints the activity in front and writes a PNG of its screen to
 * target/start/screen.png. surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = startHost();
        try {
            System.out.println("API replacement at " + server.url);
            CommunityData.put(server);
            PostingData.put(server);
            // The user answers the app's permission requests with "allow".
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO);
            bindServices();
            // a spinner's choice reaches its listener once, as on a device (not again from Robolectric's shadow)
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            CloudData.put(server);
            // The text API lists a font, as the real one always does (the text tool needs one).
            server.text.addFont("sans-serif", "Standard", false);

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            launch = GalleryData.put(fromOutside(launch));
            feedPen();
            Activity front = follow(Robolectric.buildActivity(launchedClass(launch), launch).setup().get());
            if (!System.getProperty("push", "").isEmpty()) {
                push();
            }

            String clicks = System.getProperty("clicks", "");
            for (String id : clicks.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                // the frame the user sees before the tap: a scroll under way (a tab page sliding in) moves on
                View shown = front.getWindow().getDecorView();
                shown.draw(new Canvas(Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()), Bitmap.Config.ARGB_8888)));
                if (id.contains("=") || id.contains("@")) {
                    // id=value enters the value into that view (of the dialog in front, else the
                    // screen); id@x:y touches it
                    View field = find(front, id.replaceAll("[=@].*", "").trim());
                    System.out.println("type " + id + (field == null ? ": not on screen" : ""));
                    if (field != null && id.contains("=")) {
                        set(field, id.substring(id.indexOf('=') + 1));
                    } else if (field != null) {
                        touch(field, id.substring(id.indexOf('@') + 1));
                    }
                    front = follow(front);
                    continue;
                }
                if (id.trim().equals("back")) {
                    // the system Back key, on the dialog in front, else on the screen
                    System.out.println("back");
                    if (dialogOf(front) != null) {
                        dialogOf(front).onBackPressed();
                    } else {
                        front.onBackPressed();
                    }
                    front = follow(front);
                    continue;
                }
                if (id.trim().equals("notification")) {
                    // the user taps the notification the app posted
                    Notification posted = notification();
                    System.out.println("open notification" + (posted == null || posted.contentIntent == null ? ": none to open" : ""));
                    if (posted != null && posted.contentIntent != null) {
                        posted.contentIntent.send();
                    }
                    front = follow(front);
                    continue;
                }
                if (id.startsWith("wait:")) {
                    for (int s = 0; s < Integer.parseInt(id.substring(5)); s++) {
                        idle();
                    }
                    front = follow(front);
                    continue;
                }
                String toast = ShadowToast.getTextOfLatestToast();
                boolean stroke = id.startsWith("stroke:");
                id = stroke ? id.substring(7) : id;
                View view = find(front, id.trim());
                boolean menuItem = view == null && clickMenuItem(id.trim());
                System.out.println("click " + id + (view == null && !menuItem ? ": not on screen" : ""));
                if (view != null && stroke) {
                    stroke(front, view);
                } else if (view != null) {
                    click(view);
                }
                if (view != null || menuItem) {
                    front = follow(front);
                }
                if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            System.out.println("Activity in front: " + front.getClass().getName());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (PaintEngine.lastStroke != null && !PaintEngine.lastStroke.points.isEmpty()) {
                System.out.println("Last stroke: " + PaintEngine.lastStroke.points.size() + " points, pressure "
                        + PaintEngine.lastStroke.points.get(0)[2]);
            }
            File png = new File("target/start/screen.png");
            png.getParentFile().mkdirs();
            View root = front.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Dialog dialog = dialogOf(front);
            if (dialog != null) {
                View window = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            for (View popup : popups(front)) {
                Canvas canvas = new Canvas(bitmap);
                WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getLayoutParams();
                canvas.translate(at.x, at.y);
                popup.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The host's part: the content provider Android would create from the manifest, mounted
     * storage, and the API replacement, which the app's API-URL setting is pointed at (and the
     * Dropbox and Google Drive replacements, which its settings for them are pointed at).
     */
    public static ApiServer startHost() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.simpledraw.tool.com.squareup.picasso");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ApiServer server = ApiServer.start();
        CALLERS.clear();
        // Each run is a process of its own, with its own data folder: the FileProvider's roots found in an earlier one go.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        CONTROLLERS.clear();
        TwitterApiServer.shared();
        ApiClient.setApiUrl(RuntimeEnvironment.getApplication(), server.url);
        if (!System.getProperty("apidata", "").isEmpty()) {
            ApiData.load(server, new File(System.getProperty("apidata")));
        }
        CloudData.storageHosts();
        return server;
    }

    /**
     * The launch intent as another app would send it: -Dintent names the activity (its simple name
     * in the app's ui.activity package, or a full name), -Ddata its data URI, -Dextras its string
     * extras (key=value, separated by ';').
     */
    static Intent fromOutside(Intent launch) {
        String activity = System.getProperty("intent", "");
        if (!activity.isEmpty()) {
            launch = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    activity.contains(".") ? activity : "com.brivoro.android.paint.tablet.ui.activity." + activity);
        }
        if (!System.getProperty("data", "").isEmpty()) {
            launch.setData(android.net.Uri.parse(System.getProperty("data")));
        }
        return putExtras(launch, System.getProperty("extras", ""));
    }

    /** The string extras given as key=value, separated by ';'. */
    static Intent putExtras(Intent intent, String extras) {
        for (String extra : extras.split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        return intent;
    }

    /**
     * -Dpush=key=value;...: one push message, delivered as Firebase would to the app's messaging
     * service (the one its manifest names for MESSAGING_EVENT) in the stand-in's RECEIVE intent;
     * prints the notification the app posts.
     */
    static void push() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        app.startService(putExtras(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClassName(app, service.serviceInfo.name), System.getProperty("push")));
        runServices();
        Notification posted = notification();
        Intent opens = posted == null || posted.contentIntent == null ? null : shadowOf(posted.contentIntent).getSavedIntent();
        System.out.println(posted == null ? "no notification" : "notification: " + shadowOf(posted).getContentTitle() + " / "
                + shadowOf(posted).getContentText() + ", opens " + (opens == null ? "nothing" : opens + " " + opens.getExtras()));
    }

    /** The latest notification the app posted, or null. */
    static Notification notification() {
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    /**
     * -Dpen=STATE,PRESSURE: what the SonarPen's stand-in senses (2 or 3: a pen connected);
     * -Dsonarpen=true: the paint screen's SonarPen setting left on by an earlier session.
     */
    static void feedPen() {
        if (Boolean.getBoolean("sonarpen")) {
            FileUtils.putBoolean(RuntimeEnvironment.getApplication(), "pref_last_sonarpen_used", true);
        }
        String[] pen = System.getProperty("pen", "").split(",");
        if (!pen[0].isEmpty()) {
            SonarPenSensor.feedState(Integer.parseInt(pen[0]));
            SonarPenSensor.feedPressure(pen.length > 1 ? Float.parseFloat(pen[1]) : 0f);
        }
    }

    /** A short stroke through the middle of the view, as a finger (or the pen) draws it on the screen. */
    public static void stroke(Activity front, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        front.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        front.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 40, y + 20, 0));
        front.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 80, y + 40, 0));
    }

    /**
     * The view with this id name or text in a popup window of the activity, the dialog in front,
     * else in the activity; or null.
     */
    public static View find(Activity front, String name) {
        int resId = front.getResources().getIdentifier(name, "id", front.getPackageName());
        Dialog dialog = dialogOf(front);
        List<View> roots = popups(front);
        Collections.reverse(roots);
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(front.getWindow().getDecorView());
        for (View root : roots) {
            View view = onScreen(root, resId, name);
            view = view != null ? view : resId == 0 ? withText(root, name) : root.findViewById(resId);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The user's entry into a view: a text typed into a field, a check box set (true/false), a
     * spinner's item chosen (its position), a seek bar dragged to a value (a BrivoroSeekBar's value
     * as it shows it).
     */
    public static void set(View view, String value) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(Boolean.parseBoolean(value));
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value);
        } else if (view instanceof AdapterView) {
            ((AdapterView<?>) view).setSelection(Integer.parseInt(value));
        } else {
            SeekBar bar = view instanceof SeekBar ? (SeekBar) view : ((BrivoroSeekBar) view).seekBar;
            SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) Shadow.extract(bar)).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bar);
            if (view instanceof BrivoroSeekBar) {
                ((BrivoroSeekBar) view).setProgress(Integer.parseInt(value));
            } else {
                bar.setProgress(Integer.parseInt(value));
            }
            listener.onProgressChanged(bar, bar.getProgress(), true);
            listener.onStopTrackingTouch(bar);
        }
    }

    /**
     * A finger on the view at "x:y", or drawn from one point to another ("x:y-x2:y2"), each given
     * as a fraction of the view's width and height.
     */
    static void touch(View view, String where) {
        String[] points = where.split("-");
        float[] from = point(view, points[0]);
        float[] to = point(view, points[points.length - 1]);
        drag(view, from[0], from[1], to[0], to[1]);
        // the finger's time passes: a list takes a tap as a click after the tap's timeout
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A finger put on the view at (x1, y1), drawn to (x2, y2) and lifted. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    static float[] point(View view, String fractions) {
        String[] xy = fractions.split(":");
        return new float[]{Float.parseFloat(xy[0]) * view.getWidth(), Float.parseFloat(xy[1]) * view.getHeight()};
    }

    /** The latest dialog showing over this activity, or null. */
    static Dialog dialogOf(Activity front) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == front && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The popup windows showing over this activity (not its dialogs), the lowest first. */
    static List<View> popups(Activity front) {
        List<View> popups = new ArrayList<>();
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                StartApp.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        Dialog dialog = dialogOf(front);
        for (View root : ReflectionHelpers.<List<View>>getField(windows, "mViews")) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == front && root != front.getWindow().getDecorView() && root.isShown()
                    && (dialog == null || root != dialog.getWindow().getDecorView())
                    && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                popups.add(root);
            }
        }
        return popups;
    }

    /** Clicks the item with this title of the popup menu showing, if any. */
    public static boolean clickMenuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) {
            return false;
        }
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return true;
            }
        }
        return false;
    }

    /** The activity a dialog shows on. */
    static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The view on screen (not on a tab page aside) with this id, else showing this text (a list row
     * when the text is in one), or null.
     */
    static View onScreen(View view, int resId, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (resId != 0 ? view.getId() == resId : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), resId, text);
            if (found != null) {
                return view instanceof AdapterView && resId == 0 ? ((ViewGroup) view).getChildAt(i) : found;
            }
        }
        return null;
    }

    /** The view showing this text (a list row when the text is in one), or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return view instanceof AdapterView ? ((ViewGroup) view).getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /**
     * A click as a user's tap: a list row is clicked through its list (unless it takes clicks
     * itself), a label through what holds it.
     */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            // the tap reaches the clickable view around the text (e.g. a tab's)
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            (target.isClickable() ? target : view).performClick();
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launchedClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The screens under the one in front, the one that started it first. */
    static final java.util.Deque<Activity> CALLERS = new java.util.ArrayDeque<>();
    /** The last intent sent out of the app (to another app or the system). */
    public static Intent sent;
    static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    /**
     * Lets the app's tasks finish, then opens each activity the one in front starts; when the one
     * in front closes, the one that started it is in front again and gets its result.
     */
    public static Activity follow(Activity front) throws Exception {
        for (int i = 0; i < 20; i++) {
            idle();
            runServices();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(front).getNextStartedActivity();
            }
            Activity back = OPENED_BY.get(front);
            if (next == null && front.isFinishing() && back != null && !back.isFinishing()) {
                // Back to the screen that opened it (stopped meanwhile), with the result it set if it asked for one.
                System.out.println("back to " + back.getClass().getName());
                ActivityController<? extends Activity> backController = CONTROLLERS.get(back);
                if (backController != null) {
                    backController.pause().stop();
                }
                try {
                    shadowOf(back).receiveResult(OPENED_WITH.get(front), shadowOf(front).getResultCode(),
                            shadowOf(front).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
                if (backController != null) {
                    backController.restart().resume();
                }
                front = back;
                continue;
            }
            if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction()) && !System.getProperty("pick", "").isEmpty()) {
                // The user picks -Dpick's file in the picker the app opened.
                System.out.println("picked " + System.getProperty("pick"));
                shadowOf(front).receiveResult(next, Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(new File(System.getProperty("pick")).getAbsoluteFile())));
                continue;
            }
            if (next == null || next.getComponent() == null) {
                if (next != null) {
                    sent = next;
                    System.out.println("sent " + next.getAction() + " " + next.getData() + " " + next.getExtras()
                            + (next.getPackage() == null ? "" : " to " + next.getPackage()));
                    if (CONTROLLERS.containsKey(front)) {
                        // the other app is not here: the user comes straight back from it
                        CONTROLLERS.get(front).pause().stop().restart().start().resume();
                        idle();
                    }
                }
                Activity caller = CALLERS.peek();
                if (!front.isFinishing() || caller == null || caller.isFinishing()) {
                    return front;
                }
                // The screen closed: back to the one that started it, with its result when it asked for one.
                CALLERS.pop();
                try {
                    shadowOf(caller).receiveResult(front.getIntent(), shadowOf(front).getResultCode(), shadowOf(front).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was started with no request code
                }
                System.out.println("back to " + caller.getClass().getName());
                front = caller;
                continue;
            }
            System.out.println("started " + next.getComponent().getClassName() + " " + next.getExtras());
            ActivityController<? extends Activity> controller;
            try {
                controller = Robolectric.buildActivity(launchedClass(next), next).setup();
            } catch (RuntimeException e) {
                // A screen that can't open here yet: its intent is shown, the one before stays.
                System.out.println("  it did not open: " + e);
                return front;
            }
            Activity opened = controller.get();
            CONTROLLERS.put(opened, controller);
            OPENED_BY.put(opened, front);
            OPENED_WITH.put(opened, next);
            front = opened;
        }
        return front;
    }

    static Application servicesOf;
    static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    static int startId;

    /**
     * The host's part for services: each start request the app made goes to its service's one
     * instance (created on its first start, kept while the app runs), then their work may run.
     * Returns whether there was any.
     */
    @SuppressWarnings("unchecked")
    public static boolean runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            services.clear();
            servicesOf = app;
        }
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) {
                // An implicit intent goes to the service the package manager resolves it to; another app's
                // (the store's billing service) was bound by bindServices' set-up.
                ResolveInfo to = app.getPackageManager().resolveService(intent, 0);
                System.out.println("service " + intent.getAction() + ": " + (to == null ? "none" : to.serviceInfo.name));
                if (to == null || !to.serviceInfo.packageName.equals(app.getPackageName())) {
                    continue;
                }
                intent = new Intent(intent).setClassName(app, to.serviceInfo.name);
            }
            String name = intent.getComponent().getClassName();
            System.out.println("service " + name);
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
            any = true;
        }
        for (int i = 0; any && i < 3; i++) {
            idle();
        }
        return any;
    }
    /**
     * The host's part for bound services, as Android's: a bind goes to the service its intent resolves
     * to, the app's own (created, and its onBind's binder handed over: Robolectric's real binding) or
     * the store app's billing service, whose binder is the billing stand-in's (it answers unpaid).
     */
    static void bindServices() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.getPackageName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store,
                IInAppBillingService.Stub.asInterface(null).asBinder());
    }

    /** The activity that opened each activity follow opened, and the intent it used. */
    static final Map<Activity, Activity> OPENED_BY = new WeakHashMap<>();
    static final Map<Activity, Intent> OPENED_WITH = new WeakHashMap<>();

    /**
     * About a second of the app's time: its clock moves on with the wall clock, so delayed work
     * (Picasso's batched deliveries) runs.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
