package app.api.state;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;

/**
 * The pub-api's plain reply envelope, for requests whose reply carries nothing but its result
 * (following, comments). A code starting with "S" means success.
 */
public class HistoryResponse implements Responsible {

    @JsonProperty("code")
    public String code;

    @JsonProperty("message")
    public String message;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
