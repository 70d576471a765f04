/*
 * Holds the announce list that Jackson reads from the "announces" key. The list starts out empty,
 * so a body without that key gives an empty list rather than null.
 */
package com.brivoro.android.paint.tablet.model.announce;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AnnounceListResponseBody {

    @JsonProperty("announces")
    public List<Announce> announces = new ArrayList<Announce>();

    /**
     * @return announces
     */
    public List<Announce> getAnnounces() {
        return announces;
    }
}
