/*
 * Saves the open painting through native PaintActivity calls to basePath plus filename, checks the
 * saved file, and buffers it to get its size and MD5. It then publishes the file as a new drive
 * version in three network steps run in order: a _create call returning the new version number and
 * upload form data, a multipart POST of the file bytes to the returned upload URL, and a
 * _create_completed call naming the upload's UUID. The comic and illustration paths differ only in
 * URL shape and request/response classes. Any failed step stores a message in errorMessage and
 * returns null, and onPostExecute turns the result into one callback unless the listener was
 * cleared.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.comics.items.versions.create.request.ComicItemsVersionsCreateRequest;
import com.brivoro.drive.api.json.comics.items.versions.create.request.ComicItemsVersionsCreateRequestBody;
import com.brivoro.drive.api.json.comics.items.versions.create.response.ComicItemsVersionsCreateResponse;
import com.brivoro.drive.api.json.comics.items.versions.create.response.ComicItemsVersionsCreateResponseBody;
import com.brivoro.drive.api.json.comics.items.versions.createcompleted.request.ComicItemsVersionsCreateCompletedRequest;
import com.brivoro.drive.api.json.comics.items.versions.createcompleted.request.ComicItemsVersionsCreateCompletedRequestBody;
import com.brivoro.drive.api.json.comics.items.versions.createcompleted.response.ComicItemsVersionsCreateCompletedResponse;
import com.brivoro.drive.api.json.illustrations.versions.create.request.IllustrationsVersionsCreateRequest;
import com.brivoro.drive.api.json.illustrations.versions.create.request.IllustrationsVersionsCreateRequestBody;
import com.brivoro.drive.api.json.illustrations.versions.create.response.IllustrationsVersionsCreateResponse;
import com.brivoro.drive.api.json.illustrations.versions.create.response.IllustrationsVersionsCreateResponseBody;
import com.brivoro.drive.api.json.illustrations.versions.createcompleted.request.IllustrationsVersionsCreateCompletedRequest;
import com.brivoro.drive.api.json.illustrations.versions.createcompleted.request.IllustrationsVersionsCreateCompletedRequestBody;
import com.brivoro.drive.api.json.illustrations.versions.createcompleted.response.IllustrationsVersionsCreateCompletedResponse;
import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.FileUploadInfo;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import app.common.text.util.StringUtils2;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import app.util.FileUtils;
import app.util.JsonMapper;
import app.util.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SaveToDriveTask extends AsyncTask {

    public static final String TAG = SaveToDriveTask.class.getSimpleName();

    /**
     * Cleared by onCancelled; onPostExecute skips all callbacks while it is null.
     */
    public SaveCallback listener;
    /**
     * Set before every null return in doInBackground and its helpers; onPostExecute passes it to
     * onFailure.
     */
    public String errorMessage;
    /**
     * Defaults to true and is replaced only when an eighth parameter is passed. comicCompleted and
     * illustrationCompleted read it after doInBackground has already set it.
     */
    public boolean withApply = true;

    public interface SaveCallback {
        void onSuccess(Long versionNumber);
        void onFailure(String errorMessage);
    }

    public SaveToDriveTask(SaveCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onCancelled() {
        this.listener = null;
        super.onCancelled();
    }

    /**
     * params must hold, in order: Context, file name, book id, file id, parent version number,
     * Type and base path, with an optional Boolean for withApply. Returns the new version number,
     * or null on failure.
     */
    @Override
    public Object doInBackground(Object[] params) {
        Context context = (Context) params[0];
        String filename = (String) params[1];
        Long bookId = (Long) params[2];
        Long fileId = (Long) params[3];
        Long versionNumber = (Long) params[4];
        Type type = (Type) params[5];
        String basePath = (String) params[6];
        // With seven parameters withApply stays true. The cast unboxes a Boolean, so a null eighth
        // entry throws NullPointerException.
        if (params.length >= 8) {
            withApply = (boolean) params[7];
        }

        PaintActivity.nSetTmpFolder(basePath);

        // The path is plain concatenation: basePath "/tmp/w/" with "a.mdp" gives "/tmp/w/a.mdp",
        // while "/tmp/w" would give "/tmp/wa.mdp".
        if (!PaintActivity.nSaveMDP(basePath + filename)) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }

        // The three local checks share one message, so the failure callback cannot tell which of
        // them failed.
        if(!FileUtils.isSavedFileValid(basePath, filename)) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }

        if (!StringUtils2.fileExists(basePath, filename)) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }

        // Starts at the lowest mode and only raises it. A visible non-draft layer of type 1 gives
        // GRAYSCALE_8; the first such layer of type 2 gives RGBA_32 and ends the scan, since no
        // higher mode exists. Scanning runs from the highest index down: visible types [0, 1, 0]
        // give GRAYSCALE_8, and [2, 0, 1] pass GRAYSCALE_8 at index 2 and stop with RGBA_32 at
        // index 0. Draft or hidden layers never change the result.
        ColorMode colorMode = ColorMode.MONOCHROME_1;
        for (int i = PaintActivity.nGetLayerNum()-1; i >= 0; i--) {
            boolean isDraft = PaintActivity.nIsLayerDraft(i);
            boolean isVisible = PaintActivity.nGetLayerVisible(i);
            if (!isDraft && isVisible) {
                int layerType = PaintActivity.nGetLayerType(i);
                // layer type 2 needs full color, layer type 1 at least grayscale
                if (layerType == 2) {
                    colorMode = ColorMode.RGBA_32;
                    break;
                } else if (layerType == 1) {
                    colorMode = ColorMode.GRAYSCALE_8;
                }
            }
        }

        // form file stat
        final FileStat fileStat = new FileStat();
        fileStat.setContentType(ContentType.IMAGE_VND_FIREALPACA);
        fileStat.setColorMode(colorMode);
        // Dimensions, DPI and layer count are read from the native side as int and widened to
        // long. The layer count includes draft and hidden layers.
        fileStat.setWidth(new Integer(PaintActivity.nWidth()).longValue());
        fileStat.setHeight(new Integer(PaintActivity.nHeight()).longValue());
        fileStat.setDpi(new Integer(PaintActivity.nGetDpi()).longValue());
        fileStat.setNumberOfLayers(new Integer(PaintActivity.nGetLayerNum()).longValue());
        // Calculate size and MD5
        final byte[] data;
        {
            // The whole saved file is buffered so that one array gives the size, the MD5 and the
            // upload body. The stats sent in the create call therefore describe exactly the bytes
            // uploaded later.
            int len;
            byte[] buf = new byte[4096];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileInputStream fis;
            try {
                fis = new FileInputStream(basePath + filename);
                // Copies the file in 4096-byte chunks; read returns -1 at end of file, and a
                // shorter final chunk is written with its real length len.
                while ((len = fis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                bos.close();
                fis.close();
                data = bos.toByteArray();
            } catch (IOException e) {
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                return null;
            }

            fileStat.setSize(Long.parseLong(String.valueOf(data.length)));
            fileStat.setMd5(Md5Utils.md5(data));
        }

        // Used only to name the uploaded file part; the _create_completed calls send
        // fileUploadInfo.getUuid() instead.
        final String newFileUploadUuid = UUID.randomUUID().toString();

        // create a new version: comics/{comic-id}/items/{item-id}/versions/_create
        // or illustrations/{illustration-id}/versions/_create
        String path;
        // Both stay null unless type is COMIC or ILLUSTRATION; the upload below dereferences
        // fileUploadInfo, so type must be one of the two.
        Long newVersionNumber = null;
        FileUploadInfo fileUploadInfo = null;
        if (Type.COMIC.equals(type)) {
            StringBuilder sb = new StringBuilder();
            // buildApiUrl writes into sb, which then gets the suffix; bookId 12 and fileId 34 give
            // a path ending in "/drive-api/v1/comics/12/items/34/versions/_create/".
            StringUtils2.buildApiUrl(context, sb, "/drive-api/v1/comics/", bookId, "/items/", fileId);
            path = sb.append("/versions/_create/")
                    .toString();

            // The caller's versionNumber becomes the parent version; the response supplies the new
            // number and the upload form data.
            ComicItemsVersionsCreateResponseBody body = comicCreate(context, path, fileStat, versionNumber);
            // comicCreate has already set errorMessage, so the task stops here before any upload.
            if (body == null) {
                return null;
            }

            newVersionNumber = body.getVersionNumber();
            fileUploadInfo = body.getSourceFileUploadInfo();

        } else if (Type.ILLUSTRATION.equals(type)) {
            // Here the string returned by buildApiUrl is used directly, and fileId takes no part
            // in the illustration path.
            path = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/illustrations/", bookId,
                    "/versions/_create/");

            IllustrationsVersionsCreateResponseBody body = illustrationCreate(context, path, fileStat, versionNumber);
            if (body == null) {
                return null;
            }

            newVersionNumber = body.getVersionNumber();
            fileUploadInfo = body.getSourceFileUploadInfo();
        }

        // upload to S3
        String resultXml;
        {
            
            String fName = StringUtils2.concat(newFileUploadUuid, ".mdp");
            OkHttpClient httpClient = new OkHttpClient();
            // Only the upload client gets 30-second connect and read timeouts; the API calls each
            // use a default OkHttpClient.
            httpClient.setConnectTimeout(30000L, TimeUnit.MILLISECONDS);
            httpClient.setReadTimeout(30000L, TimeUnit.MILLISECONDS);
            MultipartBuilder multipartBuilder = new MultipartBuilder();
            // Every form field comes from the create response. The file part is added last because
            // S3 form POST uploads ignore fields that follow the file.
            multipartBuilder.addFormDataPart("AWSAccessKeyId", fileUploadInfo.getFormData().getAwsAccessKeyId());
            multipartBuilder.addFormDataPart("key", fileUploadInfo.getFormData().getKey());
            multipartBuilder.addFormDataPart("policy", fileUploadInfo.getFormData().getPolicy());
            multipartBuilder.addFormDataPart("success_action_status", fileUploadInfo.getFormData().getSuccessActionStatus());
            multipartBuilder.addFormDataPart("signature", fileUploadInfo.getFormData().getSignature());
            multipartBuilder.addFormDataPart("Content-Type", ContentType.IMAGE_VND_FIREALPACA.toString());
            // The file part's field name comes from the server, its file name is the random UUID
            // plus ".mdp", and its media type matches the Content-Type field above.
            multipartBuilder.addFormDataPart(fileUploadInfo.getFilePropertyName(), fName, RequestBody.create(MediaType.parse(ContentType.IMAGE_VND_FIREALPACA.toString()), data));
            RequestBody requestBody = multipartBuilder.build();

            // The catch below takes any Exception, including a MalformedURLException from toURL
            // and runtime errors, and maps each of them to the save failure after this block.
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader("Accept-Charset", "utf-8");
                requestBuilder.url(fileUploadInfo.getUrl().toURL());
                requestBuilder.method("POST", requestBody);
                Call httpCall = httpClient.newCall(requestBuilder.build());
                Response httpResponse = httpCall.execute();
                ResponseBody responseBody = httpResponse.body();
                // This step fails on an exception, an error status or a null body. The body text
                // is kept but not inspected.
                if (httpResponse.isSuccessful() && responseBody != null) {
                    resultXml = responseBody.string();
                } else {
                    resultXml = null;
                }
            } catch (Exception e) {
                // fail silently
                resultXml = null;
            }

            // Any non-null body counts as success, including an empty string.
            if (resultXml == null) {
                errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                return null;
            }
        }

        // fire _create_completed
        if (Type.COMIC.equals(type)) {
            StringBuilder sb = new StringBuilder();
            StringUtils2.buildApiUrl(context, sb, "/drive-api/v1/comics/", bookId, "/items/", fileId);
            // The completed path embeds the number from the create step; bookId 12, fileId 34 and
            // version 5 give a path ending in "/comics/12/items/34/versions/5/_create_completed/".
            path = sb.append("/versions/")
                    .append(newVersionNumber)
                    .append("/_create_completed/")
                    .toString();
            // The completed call names the upload by the UUID the server issued in fileUploadInfo,
            // not by the local file-name UUID.
            String fileUploadUuid = fileUploadInfo.getUuid();
            // Only checked for null; the value returned at the end is newVersionNumber from the
            // create step.
            Long resultNumber = comicCompleted(context, path, fileUploadUuid);
            if (resultNumber == null) {
                return null;
            }
        } else if (Type.ILLUSTRATION.equals(type)) {
            StringBuilder sb = new StringBuilder();
            // Here buildApiUrl places newVersionNumber in the path; bookId 12 and version 5 give a
            // path ending in "/illustrations/12/versions/5/_create_completed/".
            StringUtils2.buildApiUrl(context, sb, "/drive-api/v1/illustrations/", bookId, "/versions/", newVersionNumber);
            path = sb.append("/_create_completed/")
                    .toString();
            String fileUploadUuid = fileUploadInfo.getUuid();
            Long resultNumber = illustrationCompleted(context, path, fileUploadUuid);
            if (resultNumber == null) {
                return null;
            }
        }

        return newVersionNumber;
    }

    /**
     * POSTs the version JSON with no export stat. It returns the response body only when the HTTP
     * status is successful and the API code starts with "S"; any other outcome sets errorMessage
     * and returns null.
     */
    private ComicItemsVersionsCreateResponseBody comicCreate(
            Context context, String path, FileStat fileStat, Long parentVersionNumber) {
        OkHttpClient httpClient = new OkHttpClient();
        Response responseCreate;
        try {
            // buildComicVersionJson may throw IOException during serialization, which lands in the
            // network-error catch below.
            Request requestCreate = ApiClient.newPostRequestWithBody(
                    context, path,buildComicVersionJson(fileStat, null, parentVersionNumber));
            requestCreate.urlString();
            Call httpCall = httpClient.newCall(requestCreate);
            responseCreate = httpCall.execute();
            if (!responseCreate.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, responseCreate);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        ComicItemsVersionsCreateResponse response;
        try {
            JsonMapper mapper2 = new JsonMapper();
            // body().string() reads the entire response; an I/O failure while reading falls into
            // the IOException catch below.
            String json = responseCreate.body().string();
            response = mapper2.readValue(json, ComicItemsVersionsCreateResponse.class);

            // A code starting with "S" lets the body through; otherwise message and code are
            // combined, e.g. "Denied(E10)".
            if (response.getCode().startsWith("S")) {
                // do nothing
            } else {
                // api error
                errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        return response.getBody();
    }

    /**
     * Follows the same steps as comicCreate, using the illustration request and response classes.
     */
    private IllustrationsVersionsCreateResponseBody illustrationCreate(
            Context context, String path, FileStat fileStat, Long parentVersionNumber) {
        OkHttpClient httpClient = new OkHttpClient();
        Response responseCreate;
        try {
            Request requestCreate = ApiClient.newPostRequestWithBody(
                    context, path,buildIllustrationVersionJson(fileStat, null, parentVersionNumber));
            requestCreate.urlString();
            Call httpCall = httpClient.newCall(requestCreate);
            responseCreate = httpCall.execute();
            if (!responseCreate.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, responseCreate);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        IllustrationsVersionsCreateResponse response;
        try {
            JsonMapper mapper2 = new JsonMapper();
            String json = responseCreate.body().string();
            response = mapper2.readValue(json, IllustrationsVersionsCreateResponse.class);

            if (response.getCode().startsWith("S")) {
                // do nothing
            } else {
                // api error
                errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        return response.getBody();
    }

    /**
     * Sends the upload UUID with withApply and no export UUID. Returns the version number from the
     * response body, or null after setting errorMessage.
     */
    private Long comicCompleted(
            Context context, String path, String fileUploadUuid) {
        OkHttpClient httpClient = new OkHttpClient();
        Response responseCompleted;
        try {
            Request requestCompleted = ApiClient.newPostRequestWithBody(
                    context, path, buildComicCompleteJson(fileUploadUuid, null, withApply));
            requestCompleted.urlString();
            Call httpCall = httpClient.newCall(requestCompleted);
            responseCompleted = httpCall.execute();
            if (!responseCompleted.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, responseCompleted);
                return null;
            }
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        ComicItemsVersionsCreateCompletedResponse response;
        try {
            JsonMapper mapper2 = new JsonMapper();
            String json = responseCompleted.body().string();
            response = mapper2.readValue(json, ComicItemsVersionsCreateCompletedResponse.class);

            if (response.getCode().startsWith("S")) {
                // do nothing
            } else {
                // api error
                errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        // The caller only null-checks this value and does not compare it with newVersionNumber.
        return response.getBody().getVersionNumber();
    }

    /**
     * Follows the same steps as comicCompleted, for illustrations. Its two separate catch blocks
     * give the same result as the combined catch in comicCompleted.
     */
    private Long illustrationCompleted(
            Context context, String path, String fileUploadUuid) {
        OkHttpClient httpClient = new OkHttpClient();
        Response responseCompleted;
        try {
            Request requestCompleted = ApiClient.newPostRequestWithBody(
                    context, path, buildIllustrationCompleteJson(fileUploadUuid, null, withApply));
            requestCompleted.urlString();
            Call httpCall = httpClient.newCall(requestCompleted);
            responseCompleted = httpCall.execute();
            if (!responseCompleted.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, responseCompleted);
                return null;
            }
        } catch (NullPointerException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        IllustrationsVersionsCreateCompletedResponse response;
        try {
            JsonMapper mapper2 = new JsonMapper();
            String json = responseCompleted.body().string();
            response = mapper2.readValue(json, IllustrationsVersionsCreateCompletedResponse.class);

            if (response.getCode().startsWith("S")) {
                // do nothing
            } else {
                // api error
                errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                return null;
            }
        } catch (JsonParseException | JsonMappingException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        } catch (IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }

        return response.getBody().getVersionNumber();
    }

    /**
     * Serializes a create-version request holding the parent version, the export and source file
     * stats, and a null comment. Both callers in this class pass a null export stat.
     */
    public static String buildComicVersionJson(
            FileStat sourceFileStat,
            FileStat exportFileStat,
            Long parentVersionNumber)
            throws IOException {

        // create request message
        ComicItemsVersionsCreateRequest r = new ComicItemsVersionsCreateRequest();
        ComicItemsVersionsCreateRequestBody rb = new ComicItemsVersionsCreateRequestBody();
        rb.setParentVersionNumber(parentVersionNumber);
        rb.setExportFileStat(exportFileStat);
        rb.setSourceFileStat(sourceFileStat);
        rb.setComment(null);
        r.setBody(rb);

        // to json
        ObjectMapper mapper = new ObjectMapper();
        // A fresh ObjectMapper is built per call; Jackson processing errors surface as IOException
        // through the throws clause.
        String json = mapper.writeValueAsString(r);

        return json;
    }

    /**
     * Serializes a create-completed request. Callers here pass the source upload UUID from the
     * create response and a null export UUID.
     */
    public static String buildComicCompleteJson(String sourceFileUploadUuid, String exportFileUploadUuid, boolean withApply)
            throws IOException {
        // create request message
        ComicItemsVersionsCreateCompletedRequest r = new ComicItemsVersionsCreateCompletedRequest();
        ComicItemsVersionsCreateCompletedRequestBody rb = new ComicItemsVersionsCreateCompletedRequestBody();
        rb.setSourceFileUploadUUID(sourceFileUploadUuid);
        rb.setExportFileUploadUUID(exportFileUploadUuid);
        // withApply is copied as is; this class passes its field, which is true unless the eighth
        // parameter set it otherwise.
        rb.setWithApply(withApply);
        r.setBody(rb);

        // to json
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(r);

        return json;
    }

    /**
     * Illustration counterpart of buildComicVersionJson, filling the same body fields.
     */
    public static String buildIllustrationVersionJson(
            FileStat sourceFileStat,
            FileStat exportFileStat,
            Long parentVersionNumber)
            throws IOException {
        // create request message
        IllustrationsVersionsCreateRequest r = new IllustrationsVersionsCreateRequest();
        IllustrationsVersionsCreateRequestBody rb = new IllustrationsVersionsCreateRequestBody();
        rb.setParentVersionNumber(parentVersionNumber);
        rb.setExportFileStat(exportFileStat);
        rb.setSourceFileStat(sourceFileStat);
        rb.setComment(null);
        r.setBody(rb);

        // to json
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(r);

        return json;
    }

    /**
     * Illustration counterpart of buildComicCompleteJson, filling the same body fields.
     */
    public static String buildIllustrationCompleteJson(String sourceFileUploadUuid, String exportFileUploadUuid, boolean withApply)
            throws IOException {
        // create request message
        IllustrationsVersionsCreateCompletedRequest r = new IllustrationsVersionsCreateCompletedRequest();
        IllustrationsVersionsCreateCompletedRequestBody rb = new IllustrationsVersionsCreateCompletedRequestBody();
        rb.setSourceFileUploadUUID(sourceFileUploadUuid);
        rb.setExportFileUploadUUID(exportFileUploadUuid);
        rb.setWithApply(withApply);
        r.setBody(rb);

        // to json
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(r);

        return json;
    }

    /**
     * Runs on the main thread with doInBackground's result. A non-null version number goes to
     * onSuccess, and null goes to onFailure with errorMessage; nothing is delivered once
     * onCancelled has cleared the listener.
     */
    @Override
    public void onPostExecute(Object o) {
        if (listener != null) {
            Long newVersionNumber = (Long) o;
            if (newVersionNumber != null) {
                listener.onSuccess(newVersionNumber);
            } else {
                listener.onFailure(errorMessage);
            }
        }
    }

}
