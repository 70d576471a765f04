/*
 * Writes the push-messaging token to the log once the instance-id request completes, or logs a
 * warning when it fails.
 */
package app.ui.listener;

import android.util.Log;

import com.brivoro.android.paint.tablet.ui.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Logs the push-messaging token once the instance id is known.
 */
public class InstanceIdCompleteListener implements OnCompleteListener<InstanceIdResult> {

    public final MainActivity activity;

    public InstanceIdCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // A failed task or a null result is logged as a warning with the task's exception, and
        // nothing else happens.
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.w("InstanceId", "getInstanceId failed", task.getException());
            return;
        }
        Log.d("InstanceId", "token: " + task.getResult().getToken());
    }
}
