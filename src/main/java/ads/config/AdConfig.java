package ads.config;

import android.content.Context;

import app.api.state.ads.ProductId;
import app.util.FileUtils;

/**
 * The app's ad-free check. Ads are shown unless the user has bought an item that removes them:
 * the no-ad option or the subscription (BillingActivity stores each purchase as true under the
 * item's {@link ProductId#prefKey()}). Callers load and show ads when {@link #isAdFree} is true.
 */
public class AdConfig {

    /** Set by the profile while the signed-in user's creator rank grants ad-free use. */
    public static final String PREF_AD_FREE_BY_CREATOR_RANK = "pref_ad_free_by_creator_rank";

    /**
     * Whether ads are to be shown: true until the no-ad option or the subscription is bought.
     */
    public static boolean isAdFree(Context context) {
        for (ProductId product : ProductId.values()) {
            if (FileUtils.getBooleanPref(context, product.prefKey(), false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether ads (the partner banner among them) are to be shown: as {@link #isAdFree}, and with
     * byCreatorRank also false while the user's creator rank makes the app ad-free for them.
     */
    public static boolean isAdFreeEligible(Context context, boolean byCreatorRank) {
        if (byCreatorRank && FileUtils.getBooleanPref(context, PREF_AD_FREE_BY_CREATOR_RANK, false)) {
            return false;
        }
        return isAdFree(context);
    }
}
