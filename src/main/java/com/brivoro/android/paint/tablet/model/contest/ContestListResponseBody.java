/*
 * Holds the contest list read from the "contests" key. It starts out empty, so a response without
 * that key yields an empty list rather than null.
 */
package com.brivoro.android.paint.tablet.model.contest;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ContestListResponseBody {

    @JsonProperty("contests")
    public List<Contest> contests = new ArrayList<Contest>();

    /**
     * Gets the contest list
     *
     * @return contests
     */
    public List<Contest> getContests() {
        return contests;
    }
}
