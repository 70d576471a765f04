/*
 * Posts an empty body to the given URL off the UI thread and stores any visitor key from the
 * response. It decodes the brush and eraser lists from the body. Every failure sets errorMessage
 * and returns null. onPostExecute then gives the listener either both lists or that message.
 * onCancelled drops the listener, so a cancelled task reports nothing.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.brivoro.android.paint.tablet.model.Brush;
import com.simpledraw.tool.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a stored brush set from the drive API: the parameters are the Context and the URL. The
 * answer's body holds the brush list under "brushes" and the eraser list under "erasers", each
 * brush in the form the app stores brushes in ("brush_list").
 */
public class BrushSyncTask extends AsyncTask<Object, Void, List<List<Brush>>> {

    public interface BrushSyncListener {
        void onSyncResult(List<Brush> brushes, List<Brush> erasers);

        void onFailure(String message);
    }

    /**
     * Set to null by onCancelled; onPostExecute checks it before calling.
     */
    public BrushSyncListener listener;
    /**
     * Written on the background thread just before doInBackground returns null, then read by
     * onPostExecute.
     */
    public String errorMessage;

    public BrushSyncTask(BrushSyncListener listener) {
        this.listener = listener;
    }

    @Override
    public List<List<Brush>> doInBackground(Object... params) {
        Context context = (Context) params[0];
        String url = (String) params[1];
        String json;
        try {
            Request request = ApiClient.newPostRequestWithBody(context, url, "{\"body\":{}}");
            Response response = new OkHttpClient().newCall(request).execute();
            // Runs before the success check, so a failed response still updates the stored visitor
            // key.
            ApiClient.parseVisitorKey(context, response);
            if (!response.isSuccessful()) {
                errorMessage = ApiClient.getErrorMessage(context, response);
                return null;
            }
            json = response.body().string();
        } catch (NullPointerException | IOException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // A missing code becomes "", which does not start with "S", so it counts as a failure.
            // With no message either, errorMessage is "()".
            String code = root.has("code") ? root.get("code").getAsString() : "";
            if (!code.startsWith("S")) {
                String message = root.has("message") ? root.get("message").getAsString() : "";
                errorMessage = message + "(" + code + ")";
                return null;
            }
            // A non-object body throws ClassCastException, caught below. A missing body gives
            // null, which readBrushes turns into two empty lists.
            JsonObject body = root.getAsJsonObject("body");
            List<List<Brush>> result = new ArrayList<>();
            result.add(readBrushes(body, "brushes"));
            result.add(readBrushes(body, "erasers"));
            return result;
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            errorMessage = context.getString(R.string.message_network_error);
            return null;
        }
    }

    /**
     * A missing or non-array key gives an empty list rather than null, so callers always get two
     * lists.
     */
    public static List<Brush> readBrushes(JsonObject body, String key) {
        JsonElement list = body == null ? null : body.get(key);
        if (list == null || !list.isJsonArray()) {
            return new ArrayList<>();
        }
        List<Brush> brushes = new Gson().fromJson(list, new TypeToken<ArrayList<Brush>>() {}.getType());
        return brushes != null ? brushes : new ArrayList<Brush>();
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(List<List<Brush>> result) {
        if (listener == null) {
            return;
        }
        if (result != null) {
            // Index 0 holds the brushes and index 1 the erasers, in the order doInBackground added
            // them.
            listener.onSyncResult(result.get(0), result.get(1));
        } else {
            listener.onFailure(errorMessage);
        }
    }
}
