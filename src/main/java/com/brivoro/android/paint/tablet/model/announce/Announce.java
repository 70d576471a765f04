package com.brivoro.android.paint.tablet.model.announce;

import android.content.Context;

import app.util.FileUtils;
import app.util.UrlOpener;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Announcement entry read by Jackson from the JSON keys named in the annotations; every field
 * stays null when its key is absent.
 */
public class Announce {

    @JsonProperty("date")
    public String date;

    @JsonProperty("detailPageUrl")
    public String detailPageUrl;

    @JsonProperty("downloadUrl")
    public String downloadUrl;

    @JsonProperty("id")
    public String id;

    @JsonProperty("locale")
    public String locale;

    @JsonProperty("title")
    public String title;

    /**
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return detailPageUrl
     */
    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    /**
     * @return downloadUrl
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * @return locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Opens the download URL, or the detail page URL if there is none,
     * and remembers this announce as read
     *
     * @param context context used to open the URL
     * @return URL
     */
    public String openDetailPage(Context context) {
        String url = getDownloadUrl();
        // An empty download URL counts the same as a missing one, so the detail page URL is used
        // instead.
        if (url == null || url.isEmpty()) {
            url = getDetailPageUrl();
        }

        // opens the url
        UrlOpener.openUrl(context, url);

        // remembers as read
        Set<String> readedAnnounceIds = FileUtils.getStringSet(BrivoroPaintApp.appContext, "pref_announce_readed_ids", new HashSet<String>());
        // The set does not add an ID twice, so reopening the same announce keeps a single entry in
        // the stored set.
        readedAnnounceIds.add(getId());
        FileUtils.putStringSet(BrivoroPaintApp.appContext, "pref_announce_readed_ids", readedAnnounceIds);

        // The return value is the URL actually opened, which may be the detail page URL rather
        // than the download URL.
        return url;
    }

    /**
     * Always returns false
     *
     * @return false
     */
    public boolean isNew() {
        return false;
    }
}
