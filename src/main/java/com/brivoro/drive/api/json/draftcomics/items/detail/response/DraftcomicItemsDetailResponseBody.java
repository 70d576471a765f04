/*
 * Detail response payload: the item attributes inherited from DraftcomicItemDetail plus the
 * related team and related users, bound by Jackson under the property names in the order list.
 * This class adds only those two fields, and it exposes them through the DetailBodyResponsible and
 * DraftcomicItemsSubsetAttributeDetailed overrides.
 */
package com.brivoro.drive.api.json.draftcomics.items.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsible;
import com.brivoro.drive.api.interfaces.images.detail.response.DraftcomicItemsSubsetAttributeDetailed;
import com.brivoro.drive.api.json.resources.DraftcomicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "additionalSolidPermissions", "appliedAt", "appliedById", "appliedVersion", "colorMode",
		"contentId", "copyfromId", "createdAt", "createdById", "deletedAt", "deletedById", "description", "id",
		"latestVersion", "lockedAt", "lockedById", "ordering", "ownerId", "relatedTeam", "relatedUsers",
		"renditionPageSpread", "requesterPermission", "requesterPermissionSuspended", "status", "thumbnail", "title",
		"type", "updatedAt", "updatedById" })
public class DraftcomicItemsDetailResponseBody extends DraftcomicItemDetail
		implements DetailBodyResponsible, DraftcomicItemsSubsetAttributeDetailed {
	@JsonProperty("relatedTeam")
	public RelatedTeam relatedTeam;
	// Starts as an empty list, so unless it is set to null it is written as an empty array rather
	// than omitted by NON_NULL.
	@JsonProperty("relatedUsers")
	public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

	@Override
	@JsonProperty("relatedTeam")
	public RelatedTeam getRelatedTeam() {
		return relatedTeam;
	}

	@Override
	@JsonProperty("relatedUsers")
	public List<RelatedUser> getRelatedUsers() {
		return relatedUsers;
	}

	@Override
	@JsonProperty("relatedTeam")
	public void setRelatedTeam(final RelatedTeam relatedTeam) {
		this.relatedTeam = relatedTeam;
	}

	@Override
	@JsonProperty("relatedUsers")
	public void setRelatedUsers(final List<RelatedUser> relatedUsers) {
		this.relatedUsers = relatedUsers;
	}

}
