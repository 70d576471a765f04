package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Instance ID. The served firebase-iid needs a FirebaseApp configured from
 * the project's Firebase settings and Google's servers, neither of which can be had here, so its
 * getInstance() would throw at start. This one answers that no instance id is available.
 */
public class FirebaseInstanceId {

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("Firebase is not available"));
    }
}
