package app.ui.activity;

import android.widget.EditText;
import android.widget.Spinner;

import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * The comic settings screen's values: each spinner's entries stand for the API values of a
 * "..._values" array in the same order; lengths are shown in the screen's size unit (0 px, 1 cm,
 * 2 inch) at the page resolution and sent in pixels.
 */
public class SettingValues {

    /** Selects the entry of value (an API value, or an enum, whose text is its value); the first when none is. */
    public static void select(Spinner spinner, int valuesArray, Object value) {
        String[] values = spinner.getResources().getStringArray(valuesArray);
        spinner.setSelection(Math.max(0, Arrays.asList(values).indexOf(String.valueOf(value))));
    }

    /** The API value of the spinner's entry. */
    public static String valueOf(Spinner spinner, int valuesArray) {
        return spinner.getResources().getStringArray(valuesArray)[spinner.getSelectedItemPosition()];
    }

    /** The page size fields, then the comic guide's (outside, inside, bleed, spine). */
    public static EditText[] sizeFields(ComicProjectSettingActivity activity) {
        return new EditText[]{activity.mEdittextPageWidth, activity.mEdittextPageHeight,
                activity.mEdittextOutsideSizeWidth, activity.mEdittextOutsideSizeHeight,
                activity.mEdittextInsideSizeWidth, activity.mEdittextInsideSizeHeight,
                activity.mEdittextBleed, activity.mEdittextSpineWidth};
    }

    public static double toPixels(double value, int unit, double dpi) {
        return unit == 1 ? value * dpi / 2.54 : unit == 2 ? value * dpi : value;
    }

    /** Pixels at dpi as shown in unit: whole pixels, centimetres and inches to two decimals. */
    public static String fromPixels(double pixels, int unit, double dpi) {
        double value = unit == 1 ? pixels * 2.54 / dpi : unit == 2 ? pixels / dpi : pixels;
        return BigDecimal.valueOf(value).setScale(unit == 0 ? 0 : 2, RoundingMode.HALF_UP).toPlainString();
    }
}
