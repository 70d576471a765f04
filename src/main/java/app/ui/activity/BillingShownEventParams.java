package app.ui.activity;

import java.util.HashMap;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;

/**
 * The parameters of the "purchase_screen" analytics event sent when the billing screen opens: the
 * action and the product shown.
 */
public class BillingShownEventParams extends HashMap<String, String> {

    public BillingShownEventParams(BillingActivity activity) {
        put("action", "shown");
        put("item", activity.item.sku());
    }
}
