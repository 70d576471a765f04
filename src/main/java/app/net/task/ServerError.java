/*
 * Marks a failed request as a server-side error, carrying its message.
 */
package app.net.task;

public class ServerError extends ErrorInfo
{

    public ServerError(String message)
    {
        super(message);
    }

}
