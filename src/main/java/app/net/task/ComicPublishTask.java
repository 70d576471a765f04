/*
 * Creates a comic item on the server, then polls that item until the server reports it finished,
 * all inside one AsyncTask. doInBackground first POSTs to the item-create endpoint with JSON built
 * from the page and item ids. If that succeeds, it waits five seconds and polls the item's detail
 * endpoint up to five times, five seconds apart. It returns the item id on success or null on
 * failure. The errorMessage field carries the last failure text from the worker thread to
 * onPostExecute, which reports success or that text to the presenter's listener.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.drive.api.json.comics.items.create.response.ComicItemsCreateResponse;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.resources.AbstractArtwork;
import com.simpledraw.tool.R;

import app.paint.client.shared.core.model.ComicItemsPresenter;
import app.paint.client.shared.core.model.ComicPublishCallback;
import app.util.JsonMapper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import app.common.text.util.StringUtils2;

import java.io.IOException;

public class ComicPublishTask extends AsyncTask<Object, Integer, Object> {

    public static final String LOG_TAG = ComicPublishTask.class.getSimpleName();

    public PublishListener listener;
    public String errorMessage;

    public ComicPublishTask(PublishListener listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object... params) {

        Context context;
        Long comicId;
        Long itemId;
        Long pageId;

        // Params must arrive in the order Context, comic id, item id, page id, with the ids boxed
        // as Long; a wrong type throws ClassCastException and fewer than four entries throws
        // ArrayIndexOutOfBoundsException.
        context = (Context) params[0];
        comicId = (Long) params[1];
        itemId = (Long) params[2];
        pageId = (Long) params[3];

        AbstractArtwork item = null;

        // The comic id sits between the two path pieces, so the path ends in
        // /comics/{comicId}/items/_create/.
        String urlString = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/", comicId, "/items/_create/");

        // HTTP通信
        OkHttpClient client = new OkHttpClient();
        Call call = null;
        Response res = null;

        try {
            Request req = ApiClient.newPostRequestWithBody(context, urlString, ApiClient.buildComicCopyCreateJson(pageId, itemId));
            req.urlString();
            call = client.newCall(req);
            res = call.execute();

            // A non-2xx status takes its message from ApiClient; res is set to null so the parsing
            // block below is skipped.
            if (!res.isSuccessful()) {
                this.errorMessage = ApiClient.getErrorMessage(context, res);
                res = null;
            }
        } catch (NullPointerException|IOException e) {
            // Null pointers and I/O failures during the request both end as the generic network
            // error.
            this.errorMessage = context.getString(R.string.message_network_error);
            res = null;
        }

        if (res != null) {
            try {
                String body = res.body().string();
                ComicItemsCreateResponse response = new JsonMapper().readValue(body, ComicItemsCreateResponse.class);
                // The create step accepts codes starting with "S" or "R", while the polling step
                // below accepts only "S".
                if (response.getCode().startsWith("S") || response.getCode().startsWith("R")) {
                    item = response.getBody();
                } else {
                    this.errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                }
            } catch (JsonParseException|JsonMappingException e) {
                this.errorMessage = context.getString(R.string.message_network_error);
            } catch (IOException e) {
                this.errorMessage = context.getString(R.string.message_network_error);
            }
        }

        // Counts poll attempts; the loop stops once it reaches 5.
        int counter = 0;
        if (item != null) {
            // 出来上がるまで待つ
            try {
                // An interrupt during this first wait is swallowed and polling still starts.
                Thread.sleep(5000);
            } catch (InterruptedException e) {

            }

            // Worst case: attempts 1 to 4 each fail and sleep, and attempt 5 fails and breaks
            // before sleeping, so sleeping totals 5 + 4×5 = 25 seconds plus request time.
            while (true) {
                counter++;
                Long id = item.getId();
                StringBuilder builder = new StringBuilder();
                StringUtils2.buildApiUrl(context, builder, "/drive-api/v1/comics/", comicId, "/items/", id);
                String url = builder.append("/").toString();
                client = new OkHttpClient();
                call = null;
                res = null;

                ComicItemsDetailResponse response = null;
                try {
                    // The poll is a POST whose JSON body holds an empty "body" object.
                    Request req = ApiClient.newPostRequestWithBody(context, url, "{\"body\":{}}");
                    req.urlString();
                    call = client.newCall(req);
                    res = call.execute();

                    if (!res.isSuccessful()) {
                        this.errorMessage = ApiClient.getErrorMessage(context, res);
                        res = null;
                    }
                } catch (NullPointerException|IOException e) {
                    this.errorMessage = context.getString(R.string.message_network_error);
                    res = null;
                }

                if (res != null) {
                    try {
                        String body = res.body().string();
                        response = new JsonMapper().readValue(body, ComicItemsDetailResponse.class);
                        if (response.getCode().startsWith("S")) {
                            // Returning the Long id is what onPostExecute treats as success.
                            return item.getId();
                        } else {
                            this.errorMessage = response.getMessage() + "(" + response.getCode() + ")";
                        }
                    } catch (JsonParseException|JsonMappingException e) {
                        this.errorMessage = context.getString(R.string.message_network_error);
                    } catch (IOException e) {
                        this.errorMessage = context.getString(R.string.message_network_error);
                    }
                }

                if (counter >= 5) {
                    // After the fifth failed attempt, the generic publish error replaces any more
                    // specific message from that attempt.
                    this.errorMessage = context.getString(R.string.message_publish_error);
                    break;
                }

                // 5秒まつ
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and gives up; the method then returns null with
                    // the last recorded error.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        } else {
            // Reached when creation failed, so any specific create error is replaced by the
            // generic publish error.
            this.errorMessage = context.getString(R.string.message_publish_error);
        }

        return null;
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        // The result is the item id from a successful poll, or null for every failure path.
        Long id = (Long) result;
        if (listener != null) {
            if (id != null) {
                // The listener must be a ComicPublishCallback. Any other PublishListener fails here
                // with ClassCastException.
                ComicItemsPresenter.Listener callback = ((ComicPublishCallback)listener).presenter.listener;
                if (callback != null) {
                    callback.onPublished();
                }
            } else {
                String err = this.errorMessage;
                ComicItemsPresenter.Listener callback = ((ComicPublishCallback)listener).presenter.listener;
                if (callback != null) {
                    callback.onFailure(err);
                }
            }
        }
    }

    /**
     * Marker type only. onPostExecute casts it to ComicPublishCallback.
     */
    public interface PublishListener {

    }
}
