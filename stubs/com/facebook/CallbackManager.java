package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's CallbackManager (facebook-login), which this build does not
 * use: no Facebook activity is ever started, so no activity result belongs to it.
 */
public interface CallbackManager {

    /** Returns whether the result was Facebook's; the stand-in never has one. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
