/*
 * Describes the body of the detail reply: it extends Draftcomic and adds a related team and a list
 * of related users, exposed through the ContainersDetailBodyResponsible getters and setters.
 * Jackson fills and writes these fields, leaving nulls out, in the order given below.
 */
package com.brivoro.drive.api.json.draftcomics.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.Draftcomic;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list is alphabetical, so relatedTeam and relatedUsers are written between
 * pageProgressionDirection and renditionLayout. Names this class does not declare only fix the
 * place of any like-named properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

  "additionalSolidPermissions",
  "appliedAt",
  "appliedById",
  "comicRulerType",
  "contentId",
  "copyfromId",
  "createdAt",
  "createdById",
  "defaultBackgroundColor",
  "defaultColorMode",
  "defaultDPI",
  "defaultHeight",
  "defaultRenditionFirstPageSpread",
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
  "updatedById"
})
public class DraftcomicsDetailResponseBody extends Draftcomic implements ContainersDetailBodyResponsible {

  @JsonProperty("relatedTeam")
  public RelatedTeam relatedTeam;
  // Starts as an empty list, so NON_NULL still writes [] when no user was set; only
  // setRelatedUsers(null) makes the key drop out of the output.
  @JsonProperty("relatedUsers")
  public List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsDetailResponseBody() {
  }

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
  public void setRelatedTeam(RelatedTeam relatedTeam) {
    this.relatedTeam = relatedTeam;
  }

  @Override
  @JsonProperty("relatedUsers")
  public void setRelatedUsers(List<RelatedUser> relatedUsers) {
    // Keeps the caller's list itself, so later changes to that list show up here.
    this.relatedUsers = relatedUsers;
  }
}
