/*
 * Asks the upload API for the current status of one upload. On the UI thread, it then either
 * continues the export to the illustration publish step or shows an error. doInBackground takes a
 * Context and an upload id, posts an empty JSON body to that upload's URL, and returns the status
 * as a string, or null with errorMessage set. onPostExecute maps the string back to a
 * PublishStatus. Known statuses other than expired or rejected lead to ExportState.publish with
 * the upload listener's content id. Anything else, including unknown strings and failed requests,
 * goes to the export dialog's showError. The callback is treated as a StatusListener whose upload
 * listener leads to the MdbnExporter that holds the state and context.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.api.state.ExportKind;
import app.api.state.ExportState;
import app.api.state.MdbnExporter;
import app.model.PublishStatus;
import app.util.JsonMapper;
import lib.paint.app.core.impl.ui.listener.ArtworkPostExportListener;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.android.paint.tablet.model.publish.UploadDetailResponse;
import com.simpledraw.tool.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class UploadStatusTask extends AsyncTask
{
    public interface UploadStatusCallback
    {
    }

    public static final String TAG = UploadStatusTask.class.getSimpleName();

    public UploadStatusCallback callback;
    /**
     * Written on the background thread and shown only when the request produced no status.
     */
    public String errorMessage;

    public UploadStatusTask(UploadStatusCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        String status = null;

        Context context = (Context) params[0];
        String uploadId = (String) params[1];

        // Example: upload id "abc" gives the API base followed by "/upload-api/v1/abc/".
        String url = ApiClient.getApiUrl(context) + "/upload-api/v1/" + uploadId + "/";

        {
            OkHttpClient client = new OkHttpClient();
            Response response = null;

            try
            {
                // The status lookup is a POST with an empty body object, the same form as the
                // upload completion call.
                Request request = ApiClient.newPostRequestWithBody(context, url, "{\"body\":{}}");
                request.urlString();
                Response result = client.newCall(request).execute();

                if ( !result.isSuccessful() )
                {
                    // A non-success HTTP status takes its message from ApiClient, and the result
                    // stays null.
                    errorMessage = ApiClient.getErrorMessage(context, result);
                }
                else
                {
                    response = result;
                }
            }
            catch (NullPointerException | IOException e)
            {
                // インターネット接続不安定
                errorMessage = context.getString(R.string.message_network_error);
            }

            if (response != null)
            {
                try
                {
                    JsonMapper mapper = new JsonMapper();
                    UploadDetailResponse resp = mapper.readValue(response.body().string(), UploadDetailResponse.class);

                    // A code starting with "S" counts as success. Any other code is stored as
                    // errorMessage as is.
                    if ( resp.getCode().startsWith("S") )
                    {
                        // The enum is reduced to its string value here and mapped back through
                        // BY_VALUE in onPostExecute.
                        status = resp.getBody().getStatus().value;
                    }
                    else
                    {
                        errorMessage = resp.getCode();
                    }
                }
                catch (JsonParseException | JsonMappingException e)
                {
                    // フォーマット不正
                    errorMessage = context.getString(R.string.message_network_error);
                }
                catch (IOException e)
                {
                    errorMessage = context.getString(R.string.message_network_error);
                }
            }
        }

        return status;
    }

    @Override
    public void onPostExecute(Object result)
    {
        // callback is null after onCancelled, and then the result is dropped.
        if (callback == null)
        {
            return;
        }

        String status = (String) result;
        if (status != null)
        {
            // 成功
            MdbnExporter.UploadListener.StatusListener listener = (MdbnExporter.UploadListener.StatusListener) callback;
            ExportState.getTag();
            // BY_VALUE gives null for a string it does not know, and that case goes to the error
            // branch below.
            PublishStatus publishStatus = PublishStatus.BY_VALUE.get(status);
            // Expired, rejected or unknown statuses end with the publish error; any other known
            // status continues to publishing the illustration.
            if ( publishStatus != null &&
                    !PublishStatus.EXPIRED.equals(publishStatus) &&
                    !PublishStatus.REJECTED.equals(publishStatus) &&
                    !PublishStatus.PROCESS_REJECTED.equals(publishStatus) )
            {
                MdbnExporter.UploadListener uploadListener = listener.uploadListener;
                MdbnExporter exporter = uploadListener.exporter;
                // Publishing continues with the exporter's state and context, the ILLUSTRATION
                // kind and the content id kept by the upload listener.
                ExportState.publish(exporter.state, exporter.context, ExportKind.ILLUSTRATION, uploadListener.contentId);
            }
            else
            {
                MdbnExporter exporter = listener.uploadListener.exporter;
                ExportState.ExportListener exportListener = exporter.state.exportDialog;
                if (exportListener != null)
                {
                    // A rejected or unknown status shows the fixed publish error text from
                    // resources, not errorMessage.
                    String message = exporter.context.getString(R.string.message_publish_error);
                    ((ArtworkPostExportListener) exportListener).showError(message);
                }
            }
        }
        else
        {
            // 失敗
            String message = errorMessage;
            // Here errorMessage is an API code, an HTTP error message or the network error text,
            // depending on where the request failed.
            MdbnExporter.UploadListener.StatusListener listener = (MdbnExporter.UploadListener.StatusListener) callback;
            ExportState.getTag();
            ExportState.ExportListener exportListener = listener.uploadListener.exporter.state.exportDialog;
            // Without an export dialog, the failure is not shown anywhere.
            if (exportListener != null)
            {
                ((ArtworkPostExportListener) exportListener).showError(message);
            }
        }
    }

    @Override
    public void onCancelled()
    {
        // Clearing the callback makes onPostExecute return at once if it still runs.
        callback = null;
        super.onCancelled();
    }
}
