package app.net.task;

import android.os.AsyncTask;

/**
 * A background task whose result is a file's name: the listener hears the name, or the error
 * message the task set when it returned null. A cancelled task reports nothing.
 */
public abstract class FileResultTask extends AsyncTask<Object, Void, String> {

    public interface ResultListener {
        void onSuccess(String fileName);

        void onFailure(String errorMessage);
    }

    public ResultListener listener;
    public String errorMessage;

    public FileResultTask(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(String fileName) {
        if (listener == null) {
            return;
        }
        if (fileName != null) {
            listener.onSuccess(fileName);
        } else {
            listener.onFailure(errorMessage);
        }
    }
}
