/*
 * Adds a relatedUsers list to the properties inherited from Annotation and fixes the JSON key
 * order for the combined object, leaving out any property whose value is null when written.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "requesterReadAt",
    "inactivatedById",
    "artworkId",
    "inactivatedAt",
    "inactivatedVersionNumber",
    "createdVersionNumber",
    "lastCommentedAt",
    "comments",
    "updatedVersionNumber",
    "lastCommentedVersionNumber",
    "createdById",
    "lastCommentedById",
    "updatedById",
    "relatedUsers",
    "y",
    "x",
    "updatedAt",
    "id",
    "createdAt"
})
public class AnnotationDetail extends Annotation {

	// Starts as an empty list, so an object read from JSON without relatedUsers is written back
	// with "relatedUsers":[]; only passing null to the setter drops the key.
	@JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
		return relatedUsers;
	}

    @JsonProperty("relatedUsers")
	public void setRelatedUsers(List<RelatedUser> relatedUsers) {
		this.relatedUsers = relatedUsers;
	}

}
