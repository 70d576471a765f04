package app.net.task;

/**
 * An error the API answered with: its message reads "message(code)".
 */
public class ErrorTask extends ErrorInfo {

    public final String code;

    public ErrorTask(String code, String message) {
        super(message + "(" + code + ")");
        this.code = code;
    }
}
