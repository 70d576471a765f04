/*
 * Uploads a locally saved drawing and publishes it as an illustration, as a chain of blocking
 * steps on a background thread. doInBackground reads the file named by params[1] under the
 * directory in params[2] into memory and registers it with the upload API using its MD5 hash and
 * length. It then posts the bytes as a multipart form to the storage URL that registration
 * returned and reports completion to the upload API. Finally it registers the upload with the web
 * publish API, passing the optional module in params[3]. Each step runs only if the one before it
 * produced its result. onPostExecute chooses among three outcomes and reports them through the
 * callback, cast to MdbnExporter.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import app.api.state.ExportState;
import app.api.state.MdbnExporter;
import app.model.UploadRefType;
import app.model.PublishStatus;
import app.common.text.util.StringUtils2;
import app.util.JsonMapper;
import app.util.Md5Utils;
import lib.paint.app.core.impl.ui.listener.ArtworkPostExportListener;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.android.paint.tablet.model.publish.FileUploadInfo;
import com.brivoro.android.paint.tablet.model.publish.PublishResponse;
import com.brivoro.android.paint.tablet.model.publish.UploadCreateResponse;
import com.brivoro.android.paint.tablet.model.publish.UploadCreateResponseBody;
import com.brivoro.android.paint.tablet.model.publish.UploadDetailResponse;
import com.brivoro.android.paint.tablet.model.publish.UploadDetailResponseBody;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.simpledraw.tool.R;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.methods.HttpPost;

public class IllustrationUploadTask extends AsyncTask
{
    public interface UploadCallback
    {
    }

    public static final String TAG = IllustrationUploadTask.class.getSimpleName();

    /**
     * Holds the failure text of the step that stopped the chain. A failed direct upload sets
     * nothing here, so it stays null in that case.
     */
    public String errorMessage;
    /**
     * Set once the direct upload returns a body, and passed to onUploadFinished on success.
     */
    public String contentUploadId;
    /**
     * Set only when the completion step reports EXPIRED, REJECTED or PROCESS_REJECTED. A non-null
     * value sends onPostExecute to the rejection branch.
     */
    public PublishStatus uploadStatus;

    public UploadCallback callback;

    public IllustrationUploadTask(UploadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        // Stays null until the publish step succeeds, so every early return and every failed step
        // yields null.
        String contentId = null;

        Context context = (Context) params[0];
        String fileName = (String) params[1];
        String workDirPath = (String) params[2];

        String filePropertyName;
        String awsAccessKeyId;
        String key;
        String policy;
        String signature;
        String successActionStatus;

        UploadCreateResponseBody body = null;

        String module = null;
        // The module is optional. Without a fourth parameter it stays null and is passed to
        // buildPublishJson as null.
        if (params.length > 3)
        {
            module = (String) params[3];
        }

        // Used only to name the uploaded file part, as fileId followed by ".mdp".
        String fileId = Md5Utils.generateId();
        String fileHash;
        long length;
        byte[] data;

        {
            // The file is read in 4096-byte chunks into memory, and the whole drawing is held as
            // one byte array for hashing and upload.
            byte[] buf = new byte[4096];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The path is workDirPath + fileName with no separator added. For example, "dir/" and
            // "a.mdp" give "dir/a.mdp", so the directory must end with a separator.
            FileInputStream in;

            // ファイルを読み込みます。
            try
            {
                in = new FileInputStream(workDirPath + fileName);
            }
            catch (IOException e)
            {
                // A missing or unopenable file ends the task at once with the save warning;
                // nothing is sent.
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                return contentId;
            }

            while (true)
            {
                int n = -1;
                try
                {
                    n = in.read(buf);
                }
                catch (IOException e)
                {
                    // A read error closes the input and ends the task with the same warning.
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    try
                    {
                        in.close();
                    }
                    catch (IOException ignored)
                    {
                    }
                    return contentId;
                }

                // read returns -1 only at end of stream; a return of 0 just loops again.
                if (n == -1) break;

                out.write(buf, 0, n);
            }

            try
            {
                out.close();
                in.close();
            }
            catch (IOException e)
            {
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                return contentId;
            }

            data = out.toByteArray();

            // ファイル情報を収集します。
            fileHash = Md5Utils.md5(data);
            // Parsing the decimal string of data.length gives the same number as a long.
            length = Long.parseLong(String.valueOf(data.length));
        }

        {
            // ファイルアップロードに先立って情報を登録します。
            {
                String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/upload-api/v1/_create/");

                OkHttpClient client = new OkHttpClient();
                Response response = null;

                try
                {
                    // Registration sends the hash, the ILLUSTRATION reference type and the byte
                    // length before any data is uploaded.
                    Request request = ApiClient.newPostRequestWithBody(context, url, ApiClient.buildUploadCreateJson(fileHash, UploadRefType.ILLUSTRATION, length, null));
                    request.urlString();
                    Response result = client.newCall(request).execute();

                    if ( !result.isSuccessful() )
                    {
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
                        UploadCreateResponse resp = mapper.readValue(response.body().string(), UploadCreateResponse.class);

                        // A code starting with "S" counts as success. Any other code becomes
                        // errorMessage as is, and body stays null, which stops the chain.
                        if ( resp.getCode().startsWith("S") )
                        {
                            body = resp.getBody();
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

            // body is non-null only when registration succeeded, and it supplies the storage URL,
            // the form fields and the upload id used by every later step.
            if (body != null)
            {
                // ファイルを直接アップロードします。

                FileUploadInfo fileUploadInfo = new FileUploadInfo();

                fileUploadInfo.setUuid(body.getUuid());
                fileUploadInfo.setFilePropertyName(body.getFilePropertyName());
                fileUploadInfo.setFormData(body.getFormData());
                fileUploadInfo.setUrl(URI.create(body.getUrl()));

                // These values, taken from the registration response, become the multipart form
                // fields below.
                filePropertyName = fileUploadInfo.getFilePropertyName();
                awsAccessKeyId = fileUploadInfo.getFormData().getAwsAccessKeyId();
                key = fileUploadInfo.getFormData().getKey();
                policy = fileUploadInfo.getFormData().getPolicy();
                signature = fileUploadInfo.getFormData().getSignature();
                successActionStatus = fileUploadInfo.getFormData().getSuccessActionStatus();

                {
                    String fileName2 = fileId + ".mdp";

                    OkHttpClient client = new OkHttpClient();
                    // Only the direct upload sets 30-second connect and read timeouts; the other
                    // clients here use OkHttp's defaults.
                    client.setConnectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
                    client.setReadTimeout(30 * 1000, TimeUnit.MILLISECONDS);

                    HttpPost httpPost = new HttpPost(fileUploadInfo.getUrl());
                    httpPost.addHeader("Accept-Charset", "utf-8");

                    // マルチパートリクエストを作成します。
                    MultipartBuilder builder = new MultipartBuilder();

                    // The signed form fields go in before the file part, and the file part is
                    // added last.
                    builder.addFormDataPart("AWSAccessKeyId", awsAccessKeyId);
                    builder.addFormDataPart("key", key);
                    builder.addFormDataPart("policy", policy);
                    builder.addFormDataPart("success_action_status", successActionStatus);
                    builder.addFormDataPart("signature", signature);

                    // Matches the media type given to the file part on the next line.
                    builder.addFormDataPart("Content-Type", ContentType.IMAGE_VND_FIREALPACA.toString()); // mimetypeを文字列で指定

                    // The file part carries the in-memory bytes under the part name and file name
                    // chosen above.
                    builder.addFormDataPart(filePropertyName, fileName2, RequestBody.create(MediaType.parse(ContentType.IMAGE_VND_FIREALPACA.toString()), data)); // byte配列を渡す

                    RequestBody requestBody = builder.build();

                    String responseBody = null;

                    // サーバにPOSTします。
                    try
                    {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.addHeader("Accept-Charset", "utf-8");
                        requestBuilder.url(fileUploadInfo.getUrl().toURL());
                        requestBuilder.method(HttpPost.METHOD_NAME, requestBody);
                        Request request = requestBuilder.build();

                        Response postResult = client.newCall(request).execute();
                        // A non-success status is handled like an exception: no body is read, and
                        // responseBody stays null.
                        ResponseBody content = postResult.isSuccessful() ? postResult.body() : null;

                        // レスポンス内容を取得します。
                        if (content != null)
                        {
                            responseBody = content.string();
                        }
                    }
                    catch (Exception e)
                    {
                        // 失敗時はレスポンスなしとして扱います。
                        responseBody = null;
                    }

                    // Continuing depends on a successful status and a response body having been
                    // read.
                    if (responseBody != null)
                    {
                        // The upload id comes from the registration body; the storage response is
                        // checked only for being present.
                        contentUploadId = body.getId().toString();

                        // ファイルアップロード完了を通知します。
                        UploadDetailResponseBody body2 = null;
                        {
                            // Completion is reported at a URL built from that upload id.
                            String url = ApiClient.getApiUrl(context) + "/upload-api/v1/" + contentUploadId + "/_create_completed/";

                            OkHttpClient client2 = new OkHttpClient();
                            Response response = null;

                            try
                            {
                                // The completion request sends an empty body object.
                                Request request = ApiClient.newPostRequestWithBody(context, url, "{\"body\":{}}");
                                request.urlString();
                                Response result = client2.newCall(request).execute();

                                if ( !result.isSuccessful() )
                                {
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

                                    if ( resp.getCode().startsWith("S") )
                                    {
                                        // These three statuses end the chain without an
                                        // errorMessage. onPostExecute reports them through
                                        // onUploadFinished instead of the error dialog.
                                        if ( PublishStatus.EXPIRED.equals(resp.getBody().getStatus()) ||
                                                PublishStatus.REJECTED.equals(resp.getBody().getStatus()) ||
                                                PublishStatus.PROCESS_REJECTED.equals(resp.getBody().getStatus()) )
                                        {
                                            uploadStatus = resp.getBody().getStatus();
                                        }
                                        else
                                        {
                                            // Any other status, including none, lets the publish
                                            // step run.
                                            body2 = resp.getBody();
                                        }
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

                        if (body2 != null)
                        {
                            // Publishing refers to the same registration id used as
                            // contentUploadId.
                            String imageId = body.getId().toString();

                            // コンテンツ公開（WEBフロントサービスへの登録）
                            {
                                String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/web-publish-api/v1/illustration/_create/");

                                OkHttpClient client2 = new OkHttpClient();
                                Response response = null;

                                try
                                {
                                    // The publish body carries the image id and the optional
                                    // module.
                                    Request request = ApiClient.newPostRequestWithBody(context, url, ApiClient.buildPublishJson(imageId, null, module));
                                    request.urlString();
                                    Response result = client2.newCall(request).execute();

                                    if ( !result.isSuccessful() )
                                    {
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
                                        PublishResponse resp = mapper.readValue(response.body().string(), PublishResponse.class);

                                        if ( resp.getCode().startsWith("S") )
                                        {
                                            // This id becomes the task's result and marks success
                                            // in onPostExecute.
                                            contentId = resp.getContentsId();
                                        }
                                        else
                                        {
                                            // Unlike the earlier steps, a publish failure reports
                                            // the response's message rather than its code.
                                            errorMessage = resp.getMessage();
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
                        }
                    }
                }
            }
        }

        return contentId;
    }

    @Override
    public void onPostExecute(Object result)
    {
        // callback is null after onCancelled, and then nothing is reported.
        if (callback == null)
        {
            return;
        }

        String contentId = (String) result;
        // A rejection status is checked first. In that case contentId is null, because publishing
        // never ran.
        if (uploadStatus != null)
        {
            // アップロード失敗
            ((MdbnExporter) callback).onUploadFinished(null, null, uploadStatus);
        }
        else if (contentId != null)
        {
            // アップロード成功
            ((MdbnExporter) callback).onUploadFinished(contentId, contentUploadId, uploadStatus);
        }
        else
        {
            // アップロード一般エラー
            String message = errorMessage;
            // The general error is shown only if the exporter's state holds an export dialog;
            // otherwise nothing is reported.
            ExportState.ExportListener listener = ((MdbnExporter) callback).state.exportDialog;
            if (listener != null)
            {
                ((ArtworkPostExportListener) listener).showError(message);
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
