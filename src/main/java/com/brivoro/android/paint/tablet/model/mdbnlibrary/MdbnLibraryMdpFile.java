/*
 * Describes one downloadable model file, as carried in the body of
 * MdbnLibraryModelFileDetailResponse: its URL, its size and when that URL expires.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@SuppressWarnings({"PublicField", "WeakerAccess"})
public class MdbnLibraryMdpFile implements Serializable {
    @JsonProperty("url")
    public String url;

    @JsonProperty("size")
    public int size;

    // Kept as raw text; nothing here checks it before url is handed out.
    @JsonProperty("urlExpiredAt")
    public String urlExpiredAt;

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlExpiredAt() {
        return urlExpiredAt;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlExpiredAt(String urlExpiredAt) {
        this.urlExpiredAt = urlExpiredAt;
    }
}
