/*
 * Stores the loaded list on the home fragment, marks it unread if any id is missing from the
 * stored read ids, then sets the announce button and icon and forwards the list to the host.
 */
package app.cloud.listener;

import android.view.View;

import app.net.task.TaskHolder;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands the loaded announcements to the home screen: its announce button shows, marked unread
 * while any announcement was not read yet, and the host shows the new ones.
 */
public class AnnounceCallback implements TaskHolder.Callback {

    public final HomeFragment fragment;

    public AnnounceCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnnouncesLoaded(List<Announce> announces) {
        // A detached fragment gets nothing, and the list is not even stored.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.announces = announces;
        // With no stored set, the empty default makes every announcement unread.
        Set<String> readIds = FileUtils.getStringSet(BrivoroPaintApp.appContext,
                "pref_announce_readed_ids", new HashSet<String>());
        boolean isUnread = false;
        // The loop never stops early, so ids a and b with only a read still set isUnread.
        for (Announce announce : announces) {
            if (!readIds.contains(announce.getId())) {
                isUnread = true;
            }
        }
        if (fragment.mButtonAnnounce != null) {
            fragment.mButtonAnnounce.setVisibility(announces.isEmpty() ? View.GONE : View.VISIBLE);
        }
        fragment.updateAnnounceIcon(isUnread);
        if (fragment.callbacks != null) {
            fragment.callbacks.onAnnouncesLoaded(announces);
        }
    }
}
