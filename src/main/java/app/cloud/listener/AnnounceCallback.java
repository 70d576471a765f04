package app.cloud.listener;

import app.net.task.TaskHolder;

import com.brivoro.android.paint.tablet.model.announce.Announce;

import java.util.List;

/**
 * Receives the loaded announcements.
 */
public class AnnounceCallback implements TaskHolder.Callback {

    public List<Announce> announces;

    public void onAnnouncesLoaded(List<Announce> announces) {
        this.announces = announces;
    }
}
