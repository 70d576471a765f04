/*
 * Response body for a comic item detail that extends ComicItemDetail and adds the related team and
 * the list of related users. Both pairs of accessors implement DetailBodyResponsible and
 * ComicItemsSubsetAttributeDetailable, so callers can reach the related entities through either
 * interface. The property order lists many names, but this class declares only relatedTeam and
 * relatedUsers, so the other names can only affect ordering if a superclass supplies them.
 */
package com.brivoro.drive.api.json.comics.items.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.ComicItemsSubsetAttributeDetailable;
import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsible;
import com.brivoro.drive.api.json.resources.ComicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 漫画の詳細レスポンスボディ
 * </pre>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"additionalSolidPermissions",
	"appliedAt",
	"appliedById",
	"appliedVersion",
	"colorMode",
	"comicItemType",
	"contentId",
	"copyfromId",
	"createdAt",
	"createdById",
	"deletedAt",
	"deletedById",
	"description",
	"id",
	"latestVersion",
	"lockedAt",
	"lockedById",
	"ordering",
	"ownerId",
	"pageNumber",
	"relatedTeam",
	"relatedUsers",
	"renditionPageSpread",
	"requesterPermission",
	"requesterPermissionSuspended",
	"status",
	"thumbnail",
	"title",
	"type",
	"updatedAt",
	"updatedById"
})
public class ComicItemsDetailResponseBody
		extends ComicItemDetail
		implements DetailBodyResponsible, ComicItemsSubsetAttributeDetailable {

	/**
	 * このアイテムに関連するチーム
	 */
	@JsonProperty("relatedTeam")
	public RelatedTeam relatedTeam;
	/**
	 * このアイテムに関連するユーザーのリスト
	 */
	@JsonProperty("relatedUsers")
	public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

	/**
	 * このアイテムに関連するチーム
	 * 
	 * @return
	 *     The relatedTeam
	 */
	@Override
	@JsonProperty("relatedTeam")
	public RelatedTeam getRelatedTeam() {
		// Null when the JSON has no relatedTeam key; in that case the key is omitted again on
		// write under NON_NULL.
		return relatedTeam;
	}

	/**
	 * このアイテムに関連するユーザーのリスト
	 * 
	 * @return
	 *     The relatedUsers
	 */
	@Override
	@JsonProperty("relatedUsers")
	public List<RelatedUser> getRelatedUsers() {
		// Returns the stored list itself, so changes made by a caller are visible on this object.
		// A new instance starts with an empty list, which NON_NULL still writes as an empty array.
		return relatedUsers;
	}

	/**
	 * このアイテムに関連するチーム
	 * 
	 * @param relatedTeam
	 *     The relatedTeam
	 */
	@Override
	@JsonProperty("relatedTeam")
	public void setRelatedTeam(RelatedTeam relatedTeam) {
		this.relatedTeam = relatedTeam;
	}

	/**
	 * このアイテムに関連するユーザーのリスト
	 * 
	 * @param relatedUsers
	 *     The relatedUsers
	 */
	@Override
	@JsonProperty("relatedUsers")
	public void setRelatedUsers(List<RelatedUser> relatedUsers) {
		// Stores the given reference without copying it; passing null removes the empty-list
		// default, and the key is then omitted on write.
		this.relatedUsers = relatedUsers;
	}

}
