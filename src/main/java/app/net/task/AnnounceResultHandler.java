/*
 * Receives the outcome of an announcement-list request for a TaskHolder. While holding the owner's
 * monitor, it passes the announcement list to the owner's listener when one is set. Success and
 * failure both end by clearing owner.task, so the holder no longer refers to the finished request.
 */
package app.net.task;

import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.brivoro.android.paint.tablet.model.announce.AnnounceListResponse;

import app.cloud.listener.AnnounceCallback;

import java.util.List;

public class AnnounceResultHandler implements ApiRequestTask3.ResponseCallback {

    public final TaskHolder owner;

    public AnnounceResultHandler(TaskHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        AnnounceListResponse data = (AnnounceListResponse) o;
        synchronized (owner) {
            if (owner.listener != null) {
                List<Announce> announces = data.getBody().getAnnounces();
                ((AnnounceCallback) owner.listener).onAnnouncesLoaded(announces);
            }
            // Cleared even when no listener is set, so every success releases the request
            // reference.
            owner.task = null;
        }
    }

    @Override
    public void onFailure(ErrorInfo error) {
        synchronized (owner) {
            if (owner.listener != null) {
                // only the listener's type is checked; nothing is reported
                AnnounceCallback callback = (AnnounceCallback) owner.listener;
            }
            owner.task = null;
        }
    }
}
