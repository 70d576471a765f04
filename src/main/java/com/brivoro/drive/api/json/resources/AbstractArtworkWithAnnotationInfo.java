/*
 * Adds a per-requester count of unread annotations to the artwork base, and inherits its catch-all
 * map, null filtering and reflective equality.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An artwork together with the annotation state seen by the requester.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "requesterNumberOfUnreadAnnotations"
})
public abstract class AbstractArtworkWithAnnotationInfo extends AbstractArtwork {

    // The property-order annotation lists only this count, so it is written ahead of the inherited
    // artwork attributes; a null count is left out.
    @JsonProperty("requesterNumberOfUnreadAnnotations")
    public Long requesterNumberOfUnreadAnnotations;

    @JsonProperty("requesterNumberOfUnreadAnnotations")
    public Long getRequesterNumberOfUnreadAnnotations() {
        return requesterNumberOfUnreadAnnotations;
    }

    @JsonProperty("requesterNumberOfUnreadAnnotations")
    public void setRequesterNumberOfUnreadAnnotations(Long requesterNumberOfUnreadAnnotations) {
        this.requesterNumberOfUnreadAnnotations = requesterNumberOfUnreadAnnotations;
    }

}
