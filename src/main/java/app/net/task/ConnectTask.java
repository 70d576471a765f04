package app.net.task;

import android.os.AsyncTask;

/**
 * Waits the given time (milliseconds) in the background, then tells the callback, which checks
 * whether the pen connection came up meanwhile.
 */
public class ConnectTask extends AsyncTask<Long, Void, Void> {

    public interface ConnectCallback {
        void onSuccess();
    }

    public ConnectCallback callback;

    public ConnectTask(ConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Long... params) {
        try {
            Thread.sleep(params[0]);
        } catch (InterruptedException e) {
            // the wait ends early
        }
        return null;
    }

    @Override
    public void onCancelled() {
        callback = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Void result) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
