/*
 * Holds one page of the book listing: the books on it, whether a further page follows, and the URL
 * that was requested for it.
 */
package com.brivoro.android.paint.tablet.model.mdbnlibrary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings({"PublicField", "WeakerAccess"})
public class MdbnLibraryResponseBody {

    @JsonProperty("requestPageUrl")
    public String requestPageUrl;

    // Defaults to false when the key is missing, so such a reply reads as the last page.
    @JsonProperty("hasNext")
    public boolean hasNext;

    // Null when the JSON lacks "books"; an empty JSON array gives an empty list.
    @JsonProperty("books")
    public List<MdbnLibraryBook> books;

    public List<MdbnLibraryBook> getBooks() {
        return books;
    }

    public String getRequestPageUrl() {
        return requestPageUrl;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setBooks(List<MdbnLibraryBook> books) {
        this.books = books;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setRequestPageUrl(String requestPageUrl) {
        this.requestPageUrl = requestPageUrl;
    }
}
