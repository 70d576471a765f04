package app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import apiserver.ApiData;
import apiserver.ApiServer;
import app.net.task.ApiClient;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import twitterapi.TwitterApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches LauncherActivity from its launcher intent on a tablet-sized
 * screen with the API replacement running, follows the activities it starts, clicks the views
 * named in -Dclicks (ids, or a view's text such as a list row's, comma separated, in order), prints the activity in front and writes a
 * PNG of its screen to target/start/screen.png. surefire leaves it out of the test run.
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
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            launch = fromOutside(launch);
            Activity front = follow(Robolectric.buildActivity(launchedClass(launch), launch).setup().get());

            String clicks = System.getProperty("clicks", "");
            for (String id : clicks.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (id.contains("=")) {
                    // id=text types the text into that field
                    TextView field = front.findViewById(front.getResources().getIdentifier(
                            id.substring(0, id.indexOf('=')).trim(), "id", front.getPackageName()));
                    System.out.println("type " + id + (field == null ? ": not on screen" : ""));
                    if (field != null) {
                        field.setText(id.substring(id.indexOf('=') + 1));
                    }
                    continue;
                }
                int resId = front.getResources().getIdentifier(id.trim(), "id", front.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = null;
                if (dialog != null && dialog.isShowing() && ownerOf(dialog) == front) {
                    // the dialog in front first
                    View window = dialog.getWindow().getDecorView();
                    view = resId == 0 ? withText(window, id.trim()) : window.findViewById(resId);
                }
                if (view == null) {
                    view = resId == 0 ? withText(front.getWindow().getDecorView(), id.trim()) : front.findViewById(resId);
                }
                boolean menuItem = view == null && clickMenuItem(id.trim());
                System.out.println("click " + id + (view == null && !menuItem ? ": not on screen" : ""));
                if (view != null) {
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
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && ownerOf(dialog) == front) {
                // the dialog in front, drawn over the middle of the screen
                View window = dialog.getWindow().getDecorView();
                TextView message = window.findViewById(android.R.id.message);
                System.out.println("Dialog in front" + (message == null ? "" : ": " + message.getText()));
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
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
     * storage, and the API replacement, which the app's API-URL setting is pointed at.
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

    /** Clicks the item with this title of the popup menu in front; false when there is none. */
    static boolean clickMenuItem(String title) {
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

    /** A click as a user's tap: a list row (or a view in it that takes no clicks) is clicked through its list. */
    public static void click(View view) {
        View row = view;
        while (!row.hasOnClickListeners() && row.getParent() instanceof ViewGroup && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            view = row;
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
            System.out.println("started " + next.getComponent().getClassName());
            CALLERS.push(front);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launchedClass(next), next).setup();
            front = controller.get();
            CONTROLLERS.put(front, controller);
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

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
