package app.api.state;

import android.content.Context;
import android.net.Uri;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.publish.ContentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * What the post screen is posting, shared with the gallery that picks it: the chosen content (a
 * local or external file, or a cloud artwork and its image), the form and where the screen is.
 * It outlives the screen, so a re-created screen is restored from it.
 */
public class ExportState {

    public static final ExportState instance = new ExportState();

    public static final String TAG = ExportState.class.getSimpleName();

    /** When the last post went on the site (ms). */
    public static final String PREF_LAST_POST_DATE = "pref_last_post_brivoro_date";

    /** The open post screen's view of the posting: its progress, result and errors. */
    public interface ExportListener {
        /** The post failed with message (a general one when empty). */
        void showError(String message);

        /** The post is on the site. */
        void showComplete();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The post of kind is on the site as contentId: it is kept as the last post (its date too, see
     * ArtworkPostActivity.onRestart) and the open post screen shows that it is done.
     */
    public static void publish(ExportState state, Context context, ExportKind kind, String contentId) {
        FileUtils.putLongPref(context, PREF_LAST_POST_DATE, System.currentTimeMillis());
        state.publishedKind = kind;
        state.publishedContentId = contentId;
        state.displayState = 2;
        if (state.exportDialog != null) {
            state.exportDialog.showComplete();
        }
    }

    /** Where to post: 0 the site, 1 a comic on the site, 2 Twitter, 3 LINE, 4 Facebook, 5 another app. */
    public int postMode;

    /**
     * The post screen's page: 0 choosing where to post, 1 the form, 2 posted, 3 posting. The
     * screen restores 1 and 2 when re-created.
     */
    public int displayState;

    /** The gallery tab the content came from (0 local, 1 and 2 cloud, 3 external storage), or -1. */
    public int presetInputType = -1;

    /** The chosen file: a local or external artwork. */
    public String filePath;

    /** The chosen cloud artwork and its image. */
    public Long artworkId;
    public String imageUrl;

    public String title;
    public String description;
    public List<ContentTag> tags = new ArrayList<>();

    /** The rating of a site post: 0 all ages, 1 mildly adult, 2 adult. */
    public int rating;

    /** The size in pixels of the picture being posted, once it has been read for the upload. */
    public Integer imageWidth;
    public Integer imageHeight;

    /** What the last post put on the site and its content id there, or null. */
    public ExportKind publishedKind;
    public String publishedContentId;

    /** The open post screen's progress view (lib.paint.app.core.impl.ui.listener.ArtworkPostExportListener), or null. */
    public ExportListener exportDialog;

    /** The content URI of the image a SingleImageSaveTask last exported, or null. */
    public Uri savedUri;

    /** Forgets the chosen content and the form. */
    public void reset() {
        postMode = 0;
        displayState = 0;
        presetInputType = -1;
        filePath = null;
        artworkId = null;
        imageUrl = null;
        title = null;
        description = null;
        tags = new ArrayList<>();
        rating = 0;
        imageWidth = null;
        imageHeight = null;
    }

    /** Adds the tag label; lockFlag marks it as one the user can't remove (see TagAdapter). */
    public void setTag(String label, String lockFlag) {
        ContentTag tag = new ContentTag();
        tag.setTag(label);
        tag.setTagLockFlag(lockFlag);
        tags.add(tag);
    }
}
