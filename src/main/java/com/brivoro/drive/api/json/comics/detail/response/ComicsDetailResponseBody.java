/*
 * Holds the body of a comic detail response: it inherits the comic's own fields from Comic and
 * adds the team and users related to that comic, through the accessors that
 * ContainersDetailBodyResponsible requires. Jackson writes the listed properties first in the
 * given order, whether they are declared here or inherited, and skips any listed name the class
 * does not have. Null fields are omitted when writing.
 */
package com.brivoro.drive.api.json.comics.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.Comic;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * COMICS 情報のパラメータ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
    "bookbindingType",
    "contentId",
    "copyfromId",
    "coverSourceType",
    "createdAt",
    "createdById",
    "defaultBackgroundColor",
    "defaultBleedWidth",
    "defaultColorMode",
    "defaultColorModeCover",
    "defaultDPI",
    "defaultDPICover",
    "defaultHeight",
    "defaultInnerFrameHeight",
    "defaultInnerFrameWidth",
    "defaultOuterFrameHeight",
    "defaultOuterFrameWidth",
    "defaultRenditionFirstPageSpread",
    "defaultSpineWidth",
    "defaultUnit",
    "defaultWidth",
    "deletedAt",
    "deletedById",
    "description",
    "id",
    "lockedAt",
    "lockedById",
    "ownerId",
    "pageProgressionDirection",
    "relatedTeam",
    "relatedUsers",
    "renditionLayout",
    "renditionOrientation",
    "renditionSpread",
    "requesterPermission",
    "requesterPermissionSuspended",
    "status",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById",
})
public class ComicsDetailResponseBody extends Comic
    implements ContainersDetailBodyResponsible
{
    /**
     * 関連チーム
     *
     */
    @JsonProperty("relatedTeam")
    public RelatedTeam relatedTeam;

    /**
     * 関連ユーザー
     *
     */
    @JsonProperty("relatedUsers")
    public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

    /**
     * 関連チーム
     *
     * @return relatedTeam: オブジェクト RelatedTeam
     */
    @JsonProperty("relatedTeam")
    @Override
    public RelatedTeam getRelatedTeam()
    {
        return this.relatedTeam;
    }

    /**
     * 関連チーム
     *
     * @param relatedTeam
     *            オブジェクト RelatedTeam
     */
    @JsonProperty("relatedTeam")
    @Override
    public void setRelatedTeam(final RelatedTeam relatedTeam)
    {
        // A null team is left out of the written JSON rather than written as null.
        this.relatedTeam = relatedTeam;
    }

    /**
     * 関連ユーザー
     *
     * @return relatedUsers: リスト RelatedUser(s)
     */
    @JsonProperty("relatedUsers")
    @Override
    public List<RelatedUser> getRelatedUsers()
    {
        // The list starts empty rather than null, so without a setter call the JSON carries
        // "relatedUsers": [] and callers can iterate it without a null check.
        return this.relatedUsers;
    }

    /**
     * 関連ユーザー
     *
     * @param relatedUsers
     *            リスト RelatedUser(s)
     */
    @JsonProperty("relatedUsers")
    @Override
    public void setRelatedUsers(final List<RelatedUser> relatedUsers)
    {
        // Keeps the given list itself, so later changes the caller makes to it show up here;
        // passing null makes the key drop out when writing.
        this.relatedUsers = relatedUsers;
    }
}
