package app.ui.activity;

import java.util.HashMap;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;

/**
 * The parameters of the "purchase_screen" analytics event sent after a purchase: the action, the
 * product bought and the price the store showed for it (left out when the store gave none).
 */
public class BillingPurchasedEventParams extends HashMap<String, String> {

    public BillingPurchasedEventParams(BillingActivity activity) {
        put("action", "purchased");
        put("item", activity.item.sku());
        if (activity.price != null) {
            put("price", activity.price);
        }
    }
}
