package com.brivoro.drive.api.interfaces;

/**
 * Response envelope returned by the drive and auth APIs. The code is checked by the request
 * tasks (a code starting with "S" means success) and the message is shown on failure.
 */
public interface Responsible {

    String getCode();

    void setCode(String code);

    String getMessage();

    void setMessage(String message);

}
