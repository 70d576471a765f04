/*
 * Lets the home screen fetch the user's profile after a visitor key allocation, whatever its
 * outcome. An empty answer, success and failure all end in the same call, so a failed allocation
 * does not stop the profile fetch.
 */
package app.cloud.listener;

import app.net.task.VisitorAllocateTask;

import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * After the visitor key is allocated, the home screen fetches the user's profile.
 */
public class TokenCallback implements VisitorAllocateTask.AllocateCallback {

    public final HomeFragment fragment;

    public TokenCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyResponse() {
        fragment.fetchUserProfile();
    }

    @Override
    public void onSuccess(Responsible response) {
        fragment.fetchUserProfile();
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.fetchUserProfile();
    }
}
