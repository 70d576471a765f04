package app.common.text.util;

import android.app.Fragment;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.net.task.ApiClient;
import com.simpledraw.tool.R;
import app.util.ToastHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * Small string, path and input helpers shared across the app: joining parts, building API URLs
 * and paths in the files directory, time-stamped file names, reading numbers typed into fields
 * and showing a fragment's toast.
 */
public class StringUtils2 {

    /** The largest number a size or dpi field takes. */
    private static final BigDecimal MAX_INPUT = new BigDecimal(99999);

    /** The parts joined as text, e.g. concat("/a/", 3, "/b") gives "/a/3/b". null is "null". */
    public static String concat(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    /** A new builder holding the parts. */
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts to builder and returns its whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends the current time in milliseconds and suffix to builder and returns its text: a new
     * file name, e.g. appendAndBuild(new StringBuilder("b"), ".mdp") gives "b1700000000000.mdp".
     */
    public static String appendAndBuild(StringBuilder builder, String suffix) {
        return builder.append(System.currentTimeMillis()).append(suffix).toString();
    }

    /**
     * Appends the API URL setting and the parts to builder and returns its text, e.g.
     * buildApiUrl(context, sb, "/drive-api/v1/comics/", 3, "/") gives
     * "https://host/drive-api/v1/comics/3/".
     */
    public static String buildApiUrl(Context context, StringBuilder builder, Object... parts) {
        String base = ApiClient.getApiUrl(context);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        builder.append(base);
        return appendAll(builder, parts);
    }

    /**
     * Appends the app's files directory and the parts to builder and returns its text, e.g.
     * buildFilesDirPath(context, sb, "/tmp", "/") gives "/data/.../files/tmp/".
     */
    public static String buildFilesDirPath(Context context, StringBuilder builder, Object... parts) {
        builder.append(context.getFilesDir().toString());
        return appendAll(builder, parts);
    }

    /** True when the file dir + name (plain concatenation) exists. */
    public static boolean fileExists(String dir, String name) {
        return new File(dir + name).exists();
    }

    /**
     * text less fromStart characters at its start and fromEnd at its end, e.g.
     * trimEnd("dir/", 1, 0) gives "dir".
     */
    public static String trimEnd(String text, int fromEnd, int fromStart) {
        return text.substring(fromStart, text.length() - fromEnd);
    }

    /** The item position places from the end: getFromEnd(list, 1) is the last item. */
    public static Object getFromEnd(List<?> list, int position) {
        return list.get(list.size() - position);
    }

    /** (a - b) * c + d: with (y1, y0, y1 - y0, dx * dx) it is the squared distance. */
    public static double radiusSquared(double a, double b, double c, double d) {
        return (a - b) * c + d;
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(TextView view) {
        return view.getText() == null || view.getText().length() == 0;
    }

    /** The field's text. */
    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /** The number typed into the field. */
    public static double readNumber(TextView view) {
        return new BigDecimal(getText(view).trim()).doubleValue();
    }

    /** Shows value followed by its unit, e.g. "1000px". */
    public static void setValueWithUnit(String value, String unit, TextView view) {
        view.setText(value + unit);
    }

    /** Shows value followed by the unit of index unit: 0 pixels ("px"), 1 centimetres ("cm"). */
    public static void setValueWithUnit(String value, int unit, TextView view) {
        setValueWithUnit(value, view.getContext().getString(unit == 1 ? R.string.cm : R.string.px), view);
    }

    /** True for a typed size between 0 and 99999. */
    public static boolean isValidValue(Fragment fragment, BigDecimal value) {
        return value != null && value.signum() >= 0 && value.compareTo(MAX_INPUT) <= 0;
    }

    /** Shows message as a toast of the given length over the fragment's activity. */
    public static void showToast(Fragment fragment, String message, int duration) {
        Context context = fragment.getActivity() != null
                ? fragment.getActivity().getApplicationContext() : ToastHelper.applicationContext;
        Toast.makeText(context, message, duration).show();
    }

    /** Shows a string resource as a toast of the given length over the fragment's activity. */
    public static void showToast(Fragment fragment, int resId, int duration) {
        Context context = fragment.getActivity() != null
                ? fragment.getActivity().getApplicationContext() : ToastHelper.applicationContext;
        Toast.makeText(context, resId, duration).show();
    }
}
