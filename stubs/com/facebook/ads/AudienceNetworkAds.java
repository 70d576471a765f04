package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta Audience Network's SDK entry point (not served by any registry here). It
 * initialises nothing and reports that to the listener; no ad is ever loaded.
 */
public class AudienceNetworkAds {

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public boolean isSuccess() {
            return false;
        }

        public String getMessage() {
            return "Audience Network is not available";
        }
    }

    public static class InitSettingsBuilder {
        public InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }

    public static boolean isInitialized(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
