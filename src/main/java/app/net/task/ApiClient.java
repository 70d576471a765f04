package app.net.task;

import android.content.Context;
import android.os.Build;

import app.api.state.ExportState;
import app.model.UploadRefType;
import app.util.FileUtils;
import app.util.JsonMapper;

import com.brivoro.android.paint.tablet.model.publish.ComicPublishRequest;
import com.brivoro.android.paint.tablet.model.publish.ComicPublishRequestBody;
import com.brivoro.android.paint.tablet.model.publish.PublishRequest;
import com.brivoro.android.paint.tablet.model.publish.UploadCreateRequest;
import com.brivoro.android.paint.tablet.model.publish.UploadCreateRequestBody;
import com.brivoro.drive.api.interfaces.materials.list.request.MaterialsListBodyRequestable;
import com.brivoro.drive.api.json.materials.items.list.request.ItemsListRequest;
import com.brivoro.drive.api.json.materials.items.list.request.ItemsListRequestBody;
import com.brivoro.drive.api.json.materials.tiles.list.request.TilesListRequest;
import com.brivoro.drive.api.json.materials.tiles.list.request.TilesListRequestBody;
import com.brivoro.drive.api.json.materials.tones.list.request.TonesListRequest;
import com.brivoro.drive.api.json.materials.tones.list.request.TonesListRequestBody;
import com.brivoro.drive.api.json.resources.enums.PublishVersion;
import com.google.gson.Gson;
import com.simpledraw.tool.R;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * The app's web API: its base URL setting, the requests it sends (with the app's headers), and
 * what it reads back from every response (visitor key, error code and message).
 */
public class ApiClient {

    public static final String PREF_API_URL = "pref_api_url";
    public static final String HEADER_API_KEY = "X-Brivoro-Api-Key";
    public static final String HEADER_APP_KEY = "X-Brivoro-App-Key";
    public static final String HEADER_LOCALE = "X-Brivoro-Locale";
    public static final String HEADER_VISITOR_KEY = "X-Brivoro-Visitor-Key";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The API's base URL: the stored setting, or the app's default server. */
    public static String getApiUrl(Context context) {
        return FileUtils.getStringPref(context, PREF_API_URL, context.getString(R.string.api_url));
    }

    public static void setApiUrl(Context context, String url) {
        FileUtils.putStringPref(context, PREF_API_URL, url);
    }

    public static String getUserAgent() {
        return "BrivoroPaint/" + Build.VERSION.RELEASE + " (Android " + Build.MODEL + ")";
    }

    /** The signed-in user's API key, or "" when nobody is signed in. */
    public static String getToken(Context context) {
        return FileUtils.getStringPref(context, "token", "");
    }

    public static boolean isLoggedIn(Context context) {
        return !StringUtils.isEmpty(getToken(context));
    }

    public static Request.Builder newRequestBuilder(Context context, String url) {
        Request.Builder builder = new Request.Builder().url(url)
                .header("User-Agent", getUserAgent())
                .header(HEADER_APP_KEY, "YOUR_APP_KEY")
                .header(HEADER_LOCALE, Locale.getDefault().toString());
        String token = getToken(context);
        if (!StringUtils.isEmpty(token)) {
            builder.header(HEADER_API_KEY, token);
        }
        String visitorKey = FileUtils.getStringPref(context, FileUtils.PREF_VISITOR_KEY, "");
        if (!StringUtils.isEmpty(visitorKey)) {
            builder.header(HEADER_VISITOR_KEY, visitorKey);
        }
        return builder;
    }

    public static Request newGetRequest(Context context, String url) {
        return newRequestBuilder(context, url).get().build();
    }

    public static Request newPostRequestWithBody(Context context, String url, String json) {
        return newRequestBuilder(context, url).post(RequestBody.create(JSON, json)).build();
    }

    public static Request newPutRequest(Context context, String url, String json) {
        return newRequestBuilder(context, url).put(RequestBody.create(JSON, json)).build();
    }

    public static Request newDeleteRequest(Context context, String url) {
        return newRequestBuilder(context, url).delete().build();
    }

    public static Request newPostRequest(Context context, String url, String json) {
        return newPostRequestWithBody(context, url, json);
    }

    public static Request newEmptyPostRequest(Context context, String url) {
        return newPostRequestWithBody(context, url, "");
    }

    /** Stores the visitor key that the server sends in its header, if any. */
    public static void parseVisitorKey(Context context, Response response) {
        String visitorKey = response.header(HEADER_VISITOR_KEY);
        if (!StringUtils.isEmpty(visitorKey)) {
            FileUtils.putStringPref(context, FileUtils.PREF_VISITOR_KEY, visitorKey);
        }
    }

    /** The error of a failed response: the API's "message(code)", or the network error. */
    public static String getErrorMessage(Context context, Response response) {
        try {
            Map<?, ?> envelope = new JsonMapper().readValue(response.body().string(), Map.class);
            Object code = envelope.get("code");
            if (code != null) {
                return envelope.get("message") + "(" + code + ")";
            }
        } catch (IOException | RuntimeException e) {
            // not an API envelope
        }
        return context.getString(R.string.message_network_error);
    }

    /** The same as getErrorMessage, as an ErrorInfo. */
    public static ErrorInfo parseResponseResult(Context context, Response response) {
        return new ServerError(getErrorMessage(context, response));
    }

    /**
     * The body of a new illustration request (gallery): {"body":{"title":..,"ownerId":..}}, the
     * team being the owner; an empty title is sent as "Untitled".
     */
    public static String buildCreateIllustrationBody(String title, Long teamId) {
        Map<String, Object> body = new java.util.LinkedHashMap<>();
        body.put("title", StringUtils.isEmpty(title) ? "Untitled" : title);
        body.put("ownerId", teamId);
        try {
            return new JsonMapper().writeValueAsString(java.util.Collections.singletonMap("body", body));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- posting (ArtworkPostActivity): the bodies of the upload and publish requests, written
    // with Gson, which the request classes name their fields for ---

    /**
     * The body of registering an upload (upload-api _create/): the file's MD5 and size in bytes,
     * what it is for, and the id of that item when it already exists (null for a new one).
     */
    public static String buildUploadCreateJson(String md5, UploadRefType refType, long size, String refId) {
        UploadCreateRequestBody body = new UploadCreateRequestBody();
        body.setMd5(md5);
        body.setRefType(refType);
        body.setSize(size);
        body.setRefId(refId);
        UploadCreateRequest request = new UploadCreateRequest();
        request.setBody(body);
        return new Gson().toJson(request);
    }

    /**
     * The body of publishing an uploaded illustration on the site (web-publish-api): the upload
     * fileId, the cloud artwork it belongs to (or null), the contest it enters (or null), and the
     * post form in ExportState: title, description, tags, rating (forAdults) and picture size.
     */
    public static String buildPublishJson(String fileId, Long artworkId, String contestMasterCode) {
        ExportState state = ExportState.instance;
        PublishRequest request = new PublishRequest();
        request.setFileId(fileId);
        request.setArtworkId(artworkId);
        request.setContestMasterCode(contestMasterCode);
        request.setTitle(state.title);
        request.setDescription(state.description);
        request.setTagList(state.tags);
        request.setForAdults((long) state.rating);
        request.setImageWidth(state.imageWidth == null ? null : String.valueOf(state.imageWidth));
        request.setImageHeight(state.imageHeight == null ? null : String.valueOf(state.imageHeight));
        return new Gson().toJson(java.util.Collections.singletonMap("body", request));
    }

    /**
     * The body of publishing a cloud comic on the site (drive-api comics/<id>/_publish/): its
     * current version, published at once, entered in the contest contestMasterCode (or none).
     * Declared to throw IOException as ComicsPublisher expects of a request body.
     */
    public static String buildComicsPublishJson(String contestMasterCode) throws IOException {
        ComicPublishRequestBody body = new ComicPublishRequestBody();
        body.setContestMasterCode(contestMasterCode);
        body.setVersion(PublishVersion.V_20191213.toString());
        body.setWithPublish(true);
        ComicPublishRequest request = new ComicPublishRequest();
        request.setBody(body);
        return new Gson().toJson(request);
    }

    // --- materials (drive-api materials/<type>s/): the bodies of the list requests of the
    // material loaders, written with the app's Jackson mapper so that unset filters are left out.
    // Each asks for one page (1-based) of itemsPerPage materials; canUse true asks only for those
    // the user may use ---

    public static String buildTilesListJson(Long itemsPerPage, boolean canUse, Long page) {
        TilesListRequest request = new TilesListRequest();
        request.setBody(pageOf(new TilesListRequestBody(), itemsPerPage, canUse, page));
        return writeJson(request);
    }

    public static String buildTonesListJson(Long itemsPerPage, boolean canUse, Long page) {
        TonesListRequest request = new TonesListRequest();
        request.setBody(pageOf(new TonesListRequestBody(), itemsPerPage, canUse, page));
        return writeJson(request);
    }

    public static String buildItemsListJson(Long itemsPerPage, boolean canUse, Long page) {
        ItemsListRequest request = new ItemsListRequest();
        request.setBody(pageOf(new ItemsListRequestBody(), itemsPerPage, canUse, page));
        return writeJson(request);
    }

    private static <T extends MaterialsListBodyRequestable> T pageOf(T body, Long itemsPerPage,
                                                                    boolean canUse, Long page) {
        body.setItemsPerPage(itemsPerPage);
        body.setCanUse(canUse);
        body.setPage(page);
        return body;
    }

    private static String writeJson(Object request) {
        try {
            return new JsonMapper().writeValueAsString(request);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- versions of a cloud illustration (drive-api illustrations/<id>/versions/): the list,
    // apply and delete requests name all they need in their path, so their bodies are empty ---

    public static String buildIllustrationVersionsListJson() {
        return "{\"body\":{}}";
    }

    public static String buildIllustrationVersionsApplyJson() {
        return "{\"body\":{}}";
    }

    public static String buildIllustrationVersionsDeleteJson() {
        return "{\"body\":{}}";
    }

    // --- comics (drive-api comics/<id>/items/): a new item of the comic's team (the item's
    // owner); a copy names the item whose current file it starts from. The version requests of
    // an item name all they need in their path, so their bodies are empty ---

    public static String buildItemCreateRequest(Long ownerId) {
        return "{\"body\":{\"ownerId\":" + ownerId + "}}";
    }

    public static String buildComicCopyCreateJson(Long ownerId, Long copyfromId) {
        return "{\"body\":{\"ownerId\":" + ownerId + ",\"copyfromId\":" + copyfromId + "}}";
    }

    public static String buildComicVersionsListJson() {
        return "{\"body\":{}}";
    }

    public static String buildComicVersionsApplyJson() {
        return "{\"body\":{}}";
    }

    public static String buildComicVersionsDeleteJson() {
        return "{\"body\":{}}";
    }
}
