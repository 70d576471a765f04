/*
 * Declares get/set pairs for an item's applied and latest Version, two Date stamps and the
 * requester's unread-annotation count, for several detail types to share. Each value is an object
 * type, so any of them may be null.
 */
package com.brivoro.drive.api.interfaces.images.detail.response;

import com.brivoro.drive.api.json.resources.Version;

import java.util.Date;

/**
 * Version and annotation attributes shared by the item detail types.
 */
public interface BaseDetailBodyResponsible {

    Version getAppliedVersion();

    void setAppliedVersion(Version appliedVersion);

    Date getLastAnnotatedAt();

    void setLastAnnotatedAt(Date lastAnnotatedAt);

    Version getLatestVersion();

    void setLatestVersion(Version latestVersion);

    Date getRequesterAnnotationReadAt();

    void setRequesterAnnotationReadAt(Date requesterAnnotationReadAt);

    Long getRequesterNumberOfUnreadAnnotations();

    void setRequesterNumberOfUnreadAnnotations(Long requesterNumberOfUnreadAnnotations);

}
