package app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import apiserver.ApiData;
import apiserver.ApiServer;
import app.net.task.ApiClient;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import twitterapi.TwitterApiServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches LauncherActivity from its launcher intent on a tablet-sized
 * screen with the API replacement running, follows the activities it starts, clicks the views
 * named in -Dclicks (ids, or a view's text such as a list row's, comma separated, in order, in the
 * topmost window holding one; "id=value" enters a value instead, "id@x:y" touches the view there
 * and "id@x:y-x2:y2" draws a finger across it, in fractions of its size), prints the activity in front and
 * writes a PNG of its screen, with the windows over it, to target/start/screen.png. surefire leaves
 * it out of the test run.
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
            // The user answers the app's permission requests with "allow".
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            CloudData.put(server);
            // The text API lists a font, as the real one always does (the text tool needs one).
            server.text.addFont("sans-serif", "Standard", false);

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            launch = fromOutside(launch);
            Activity front = follow(Robolectric.buildActivity(launchedClass(launch), launch).setup().get());

            String clicks = System.getProperty("clicks", "");
            for (String id : clicks.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                View view = find(front, id.trim().replaceAll("[=@].*", ""));
                boolean menuItem = view == null && clickMenuItem(id.trim());
                System.out.println("click " + id + (view == null && !menuItem ? ": not on screen" : ""));
                if (view != null && id.contains("=")) {
                    set(view, id.substring(id.indexOf('=') + 1));
                } else if (view != null && id.contains("@")) {
                    touch(view, id.substring(id.indexOf('@') + 1));
                } else if (view != null) {
                    click(view);
                }
                if (view != null || menuItem) {
                    front = follow(front);
                }
            }
            System.out.println("Activity in front: " + front.getClass().getName());
            File png = new File("target/start/screen.png");
            png.getParentFile().mkdirs();
            View root = front.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            for (View window : windows(front)) {
                // Each window over it where the host puts it: a dialog centred, a popup at its position.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                boolean centred = (lp.gravity & Gravity.CENTER) == Gravity.CENTER;
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(centred ? (root.getWidth() - window.getWidth()) / 2f : lp.x,
                        centred ? (root.getHeight() - window.getHeight()) / 2f : lp.y);
                window.draw(canvas);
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
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                launch.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        return launch;
    }

    /** The view with this id name or text in the topmost window holding one (a dialog or popup over the activity, else the activity); or null. */
    public static View find(Activity front, String name) {
        int resId = front.getResources().getIdentifier(name, "id", front.getPackageName());
        List<View> roots = windows(front);
        roots.add(0, front.getWindow().getDecorView());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = resId == 0 ? withText(roots.get(i), name) : roots.get(i).findViewById(resId);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The windows shown over the activity (its dialogs and popups), bottom first. */
    @SuppressWarnings("unchecked")
    static List<View> windows(Activity front) {
        List<View> all = (List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        int own = all.indexOf(front.getWindow().getDecorView());
        List<View> over = new ArrayList<>();
        for (View window : all.subList(own + 1, all.size())) {
            if (window.getVisibility() == View.VISIBLE) {
                over.add(window);
            }
        }
        return over;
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
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    static float[] point(View view, String fractions) {
        String[] xy = fractions.split(":");
        return new float[]{Float.parseFloat(xy[0]) * view.getWidth(), Float.parseFloat(xy[1]) * view.getHeight()};
    }

    /** Clicks the item with this title of the popup menu showing, if any. */
    public static boolean clickMenuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) {
            return false;
        }
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return true;
            }
        }
        return false;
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

    /** A click as a user's tap: a list row is clicked through its list (unless it takes clicks itself), a label through what holds it. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launchedClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets the app's tasks finish, then opens each activity the one in front starts. */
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
                // Back to the screen that opened it, with the result it set.
                System.out.println("back to " + back.getClass().getName());
                shadowOf(back).receiveResult(OPENED_WITH.get(front), shadowOf(front).getResultCode(),
                        shadowOf(front).getResultIntent());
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
                    System.out.println("sent " + next.getAction() + " " + next.getData());
                }
                return front;
            }
            System.out.println("started " + next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(launchedClass(next), next).setup().get();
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
    /** The activity that opened each activity follow opened, and the intent it used. */
    static final Map<Activity, Activity> OPENED_BY = new WeakHashMap<>();
    static final Map<Activity, Intent> OPENED_WITH = new WeakHashMap<>();

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
