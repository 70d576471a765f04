/*
 * Reuses the fields and JSON mapping inherited from the detail body class for the unlock reply,
 * and adds two version holders that Jackson never reads or writes. The order list fixes the output
 * sequence of the listed keys, and any other properties follow them.
 */
package com.brivoro.drive.api.json.comics.items.unlock.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.unlock.response.UnlockBodyResponsible;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.Version;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "additionalSolidPermissions",
        "appliedAt",
        "appliedById",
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
public class ComicItemsUnlockResponseBody extends ComicItemsDetailResponseBody implements UnlockBodyResponsible {

    // Ignored by Jackson on the field, getter and setter alike, so it stays null after
    // deserialization unless code calls setAppliedVersion.
    @JsonIgnore
    public Version appliedVersion;
    // Like appliedVersion, it is set only through setLatestVersion and never from the response
    // JSON.
    @JsonIgnore
    public Version latestVersion;

    @Override
    @JsonIgnore
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    @Override
    @JsonIgnore
    public Version getLatestVersion() {
        return latestVersion;
    }

    @Override
    @JsonIgnore
    public void setAppliedVersion(Version appliedVersion) {
        this.appliedVersion = appliedVersion;
    }

    @Override
    @JsonIgnore
    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }
}
