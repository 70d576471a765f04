/*
 * Marks a failed request as a connection problem, carrying only its message.
 */
package app.net.task;

public class ConnectionError extends ErrorInfo
{

    public ConnectionError(String message)
    {
        super(message);
    }

}
