package app.lib.paint.tablet.core.api;

import app.net.task.TaskHolder;

/**
 * The detail request of one illustration (/pub-api/v1/illusts/{id}/) and whom it reports to. The
 * comment screen starts the request itself; IllustrationCallback clears task when it ends.
 */
public class IllustrationDetailHolder extends TaskHolder {

    /** Drops the listener and cancels a running request; a late result then reaches no one. */
    public synchronized void cancel() {
        listener = null;
        if (task != null) {
            task.cancel(false);
        }
        task = null;
    }
}
