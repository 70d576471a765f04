package app.net.task;

/**
 * An error the API answered with: its message reads "message(code)".
 */
public class ApiError extends ErrorInfo {

    public final String code;

    public ApiError(String code, String message) {
        super(message + "(" + code + ")");
        this.code = code;
    }
}
