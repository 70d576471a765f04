/*
 * Holds the stamp list read from the "stamps" key. It starts out empty, so a response without that
 * key yields an empty list rather than null.
 */
package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CommentStampInfoResponseBody {

    @JsonProperty("stamps")
    public List<CommentStampInfo> stamps = new ArrayList<CommentStampInfo>();

    /**
     * Gets the stamps.
     *
     * @return stamps
     */
    public List<CommentStampInfo> getStamps() {
        return stamps;
    }
}
