package app.net.task;

import android.os.AsyncTask;

/**
 * Shared state for one request: its running task and the listener receiving results.
 */
public class TaskHolder
{

    public AsyncTask task;
    public TaskHolder.Callback listener;

    public interface Callback
    {

    }

}
