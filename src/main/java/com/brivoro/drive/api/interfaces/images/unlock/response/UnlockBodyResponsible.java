package com.brivoro.drive.api.interfaces.images.unlock.response;

import com.brivoro.drive.api.json.resources.Version;

/**
 * Body of the response to an unlock request.
 */
public interface UnlockBodyResponsible {

    Version getAppliedVersion();

    void setAppliedVersion(Version appliedVersion);

    Version getLatestVersion();

    void setLatestVersion(Version latestVersion);

}
