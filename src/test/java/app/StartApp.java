package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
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

import apiserver.ApiServer;
import app.net.task.ApiClient;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;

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

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            launch = GalleryData.put(fromOutside(launch));
            Activity front = follow(Robolectric.buildActivity(launchedClass(launch), launch).setup().get());

            String clicks = System.getProperty("clicks", "");
            for (String id : clicks.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (id.contains("=")) {
                    // id=text types the text into that field (of the dialog in front, else the screen)
                    String name = id.substring(0, id.indexOf('=')).trim();
                    TextView field = inFront(front, name);
                    System.out.println("type " + id + (field == null ? ": not on screen" : ""));
                    if (field != null) {
                        field.setText(id.substring(id.indexOf('=') + 1));
                    }
                    continue;
                }
                String toast = ShadowToast.getTextOfLatestToast();
                View view = inFront(front, id.trim());
                System.out.println("click " + id + (view == null && !clickMenuItem(id.trim()) ? ": not on screen" : ""));
                if (view != null) {
                    click(view);
                }
                front = follow(front);
                if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            System.out.println("Activity in front: " + front.getClass().getName());
            File png = new File("target/start/screen.png");
            png.getParentFile().mkdirs();
            View root = front.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = dialogOf(front);
            if (dialog != null) {
                // the dialog in front, drawn over the middle of the screen
                View window = dialog.getWindow().getDecorView();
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
        ApiClient.setApiUrl(RuntimeEnvironment.getApplication(), server.url);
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

    /**
     * The view of the dialog in front, else of the screen, with this id name or else showing this
     * text; null when there is none.
     */
    public static <T extends View> T inFront(Activity front, String name) {
        int resId = front.getResources().getIdentifier(name, "id", front.getPackageName());
        Dialog dialog = dialogOf(front);
        for (View root : dialog != null
                ? new View[]{dialog.getWindow().getDecorView(), front.getWindow().getDecorView()}
                : new View[]{front.getWindow().getDecorView()}) {
            View view = resId == 0 ? withText(root, name) : root.findViewById(resId);
            if (view != null) {
                @SuppressWarnings("unchecked") T found = (T) view;
                return found;
            }
        }
        return null;
    }

    /** The last dialog the activity shows, or null. */
    static Dialog dialogOf(Activity front) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == front) {
                found = dialog;
            }
        }
        return found;
    }

    /** Clicks the item with this title of the popup menu in front; false when there is none. */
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

    /** A click as a user's tap: a list row is clicked through its list. */
    public static void click(View view) {
        if (view.getParent() instanceof AdapterView) {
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

    /** Lets the app's tasks finish, then opens each activity the one in front starts. */
    /** Each screen follow opened: the one that started it and the intent. */
    static final Map<Activity, Object[]> callers = new WeakHashMap<>();
    /** The controller of each screen follow opened, which moves it through its lifecycle. */
    static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    public static Activity follow(Activity front) throws Exception {
        for (int i = 0; i < 20; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(front).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                if (next != null) {
                    System.out.println("sent " + next.getAction() + " " + next.getData());
                }
                Object[] caller = callers.get(front);
                if (!front.isFinishing() || caller == null || ((Activity) caller[0]).isFinishing()) {
                    return front;
                }
                // The screen closed: back to the one that started it (stopped meanwhile), with its
                // result if it asked for one.
                Activity back = (Activity) caller[0];
                ActivityController<?> backController = controllers.get(back);
                if (backController != null) {
                    backController.pause().stop();
                }
                try {
                    shadowOf(back).receiveResult((Intent) caller[1], shadowOf(front).getResultCode(), shadowOf(front).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
                if (backController != null) {
                    backController.restart().resume();
                }
                front = back;
                System.out.println("back to " + front.getClass().getName());
                continue;
            }
            System.out.println("started " + next.getComponent().getClassName() + " " + next.getExtras());
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(launchedClass(next), next).setup();
                callers.put(controller.get(), new Object[]{front, next});
                controllers.put(controller.get(), controller);
                front = controller.get();
            } catch (RuntimeException e) {
                // A screen that can't open here yet: its intent is shown, the one before stays.
                System.out.println("  it did not open: " + e);
                return front;
            }
        }
        return front;
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
