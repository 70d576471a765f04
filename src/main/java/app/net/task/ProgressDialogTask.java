/*
 * Base AsyncTask that locks screen orientation and shows a non-cancelable progress dialog before
 * running. Subclasses must override doInBackground and call finishTask themselves, since
 * onPostExecute is not overridden.
 */
package app.net.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

public class ProgressDialogTask extends AsyncTask<Void, Void, Void>
{

    public Activity activity;
    public String message;
    public ProgressDialog progressDialog;

    public ProgressDialogTask(Activity activity, int resId)
    {
        super();
        this.activity = activity;
        // The message is resolved from the resource id at construction, so activity must be
        // non-null here.
        this.message = activity.getString(resId);
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // Reached only if a subclass does not override doInBackground.
        throw new AbstractMethodError();
    }

    @Override
    public void onPreExecute()
    {

        super.onPreExecute();

        // Locking orientation keeps a rotation from recreating the activity while the dialog is
        // showing.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progressDialog = ProgressDialog.show(activity, null, message, false, false);
        progressDialog.show();
    }

    public void finishTask(Void result)
    {
        super.onPostExecute(result);
        // Exceptions are swallowed, so a second call, which finds activity already null, does
        // nothing harmful.
        try {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        // Drops references so the task holds no activity or dialog after finishing.
        activity = null;
        progressDialog = null;
        message = null;
    }

}
