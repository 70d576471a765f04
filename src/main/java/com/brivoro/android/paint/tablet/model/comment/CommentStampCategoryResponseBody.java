/*
 * Holds the stamp categories read from the "categories" key. The list is pre-filled with an empty
 * ArrayList, so a response missing that key still gives a list that callers can iterate.
 */
package com.brivoro.android.paint.tablet.model.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CommentStampCategoryResponseBody {

    @JsonProperty("categories")
    public List<CommentStampCategory> categories = new ArrayList<CommentStampCategory>();

    /**
     * Gets the stamp categories.
     *
     * @return categories
     */
    public List<CommentStampCategory> getCategories() {
        return categories;
    }
}
