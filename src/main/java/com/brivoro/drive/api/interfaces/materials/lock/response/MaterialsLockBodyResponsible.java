package com.brivoro.drive.api.interfaces.materials.lock.response;

/**
 * Body of the response to a material lock request.
 */
public interface MaterialsLockBodyResponsible {
}
