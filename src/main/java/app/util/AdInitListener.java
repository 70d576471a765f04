package app.util;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Logs the result of the Audience Network SDK's initialisation.
 */
public class AdInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("AdInitListener", result.getMessage());
    }
}
