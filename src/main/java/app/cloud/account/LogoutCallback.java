package app.cloud.account;

import app.net.task.LogoutTask;

/**
 * Receives the end of a logout (LogoutTask casts its listener to this type).
 */
public interface LogoutCallback extends LogoutTask.LogoutListener {
}
