package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's dislike menu (the Pangle SDK is not served here): the menu a user can
 * close an ad with, and the callback told what was picked.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
