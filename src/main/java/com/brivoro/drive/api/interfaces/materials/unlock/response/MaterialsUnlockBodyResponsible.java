package com.brivoro.drive.api.interfaces.materials.unlock.response;

/**
 * Body of the response to a material unlock request.
 */
public interface MaterialsUnlockBodyResponsible {
}
