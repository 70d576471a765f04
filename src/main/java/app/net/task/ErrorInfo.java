/*
 * Base type for request failures; the message is a public, mutable field that getMessage returns
 * as stored.
 */
package app.net.task;

public abstract class ErrorInfo
{

    public String message;

    public ErrorInfo(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}
