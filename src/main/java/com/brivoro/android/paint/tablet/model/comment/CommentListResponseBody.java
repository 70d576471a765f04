/*
 * Holds the comment list that Jackson reads from the "comments" key. The list starts out empty, so
 * a body without that key gives an empty list rather than null.
 */
package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CommentListResponseBody {

    @JsonProperty("comments")
    public List<Comment> comments = new ArrayList<Comment>();

    /**
     * Gets the comment list
     *
     * @return comments
     */
    public List<Comment> getComments() {
        return comments;
    }
}
