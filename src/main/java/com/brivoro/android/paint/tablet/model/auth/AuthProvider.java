package com.brivoro.android.paint.tablet.model.auth;

/**
 * Social account providers that can be used to sign in. getName() is the provider name sent to
 * the auth API and shown next to the account name.
 */
public enum AuthProvider {
    GOOGLE("google"),
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    HUAWEI("huawei");

    public final String providerName;

    AuthProvider(String name) {
        this.providerName = name;
    }

    public String getName() {
        return providerName;
    }
}
