/*
 * Loads a banner list from the API on a background thread and shows one banner in an image view.
 * The caller runs BannerLoadTask with a Context and a path or full URL. doInBackground fetches and
 * parses the JSON, and stores any failure in error. onPostExecute picks the banner for the
 * listener's position and index, attaches a click handler and loads the image with Picasso, or
 * hides the view when there is nothing to show. BannerTask itself only pairs a task with its
 * callback.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.paint.listener.BannerClickListener;
import app.util.FileUtils;
import app.util.JsonMapper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivoro.android.paint.tablet.model.banner.CustomBanner;
import com.brivoro.android.paint.tablet.model.banner.CustomBannerList;
import com.brivoro.android.paint.tablet.model.banner.CustomBannerListResponse;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * Pairs a running AsyncTask with the callback that receives its result; nothing here sets or reads
 * these fields.
 */
public class BannerTask {

    public AsyncTask task;
    public BannerCallback callback;

    /**
     * Params must be {Context, String}. The string is used as a full URL when it starts with
     * "http"; otherwise it is a path appended to the API base URL.
     */
    public static class BannerLoadTask extends AsyncTask<Object, Void, CustomBannerListResponse> {
        public BannerCallback callback;
        /**
         * Set when the request or the parse fails, and left null when a response is returned.
         */
        public ErrorInfo error;

        public BannerLoadTask(BannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public CustomBannerListResponse doInBackground(Object... params) {
            Context context = (Context) params[0];
            String url;
            if (((String) params[1]).startsWith("http")) {
                url = (String) params[1];
            } else {
                url = ApiClient.getApiUrl(context) + params[1];
            }

            CustomBannerListResponse response = null;
            Response httpResponse = null;

            OkHttpClient httpClient = new OkHttpClient();

            try {
                Request httpRequest = ApiClient.newGetRequest(context, url);
                httpRequest.urlString();
                Call httpCall = httpClient.newCall(httpRequest);

                httpResponse = httpCall.execute();
                String.valueOf(httpResponse.code());

                // The visitor key is taken from the response only while no key is stored yet, so
                // once one is saved later replies do not replace it.
                if (StringUtils.isEmpty(FileUtils.getVisitorKey())) {
                    ApiClient.parseVisitorKey(context, httpResponse);
                }

                // A non-2xx reply returns null with error parsed from that response, and the body
                // is never read.
                if (!httpResponse.isSuccessful()) {
                    error = ApiClient.parseResponseResult(context, httpResponse);
                    return response;
                }
            } catch (IOException e) {
                error = new ServerError(context.getString(R.string.message_network_error));
                return response;
            }

            // Malformed JSON or JSON that doesn't map to the response type becomes a
            // ConnectionError, while a failure reading the body becomes a ServerError; in both
            // cases the result stays null.
            try {
                String responseBody = httpResponse.body().string();
                response = new JsonMapper().readValue(responseBody, CustomBannerListResponse.class);
            } catch (JsonParseException e) {
                error = new ConnectionError(context.getString(R.string.message_network_error));
            } catch (JsonMappingException e) {
                error = new ConnectionError(context.getString(R.string.message_network_error));
            } catch (IOException e) {
                error = new ServerError(context.getString(R.string.message_network_error));
            }

            return response;
        }

        /**
         * The callback is cast without a check, so it must be the banner view's BannerListener. A
         * null response, or no banner at the listener's position and index, hides its image view.
         */
        @Override
        public void onPostExecute(CustomBannerListResponse response) {

            if (callback != null) {
                if (response != null) {

                    CustomBannerList customBannerList = CustomBannerList.createFromResponse(response);

                    ShueishaBannerView.BannerListener la = (ShueishaBannerView.BannerListener) callback;
                    CustomBanner banner = customBannerList.getCustomBanner(la.position, la.index);
                    if (banner == null) {
                        la.imageView.setVisibility(View.GONE);
                        return;
                    }

                    la.imageView.setOnClickListener(new BannerClickListener(la, banner));

                    la.imageView.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(banner.getImageUrl())
                            .into(((ShueishaBannerView.BannerListener) callback).imageView);

                } else {
                    ((ShueishaBannerView.BannerListener) callback).imageView.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onCancelled() {
            // Clearing the callback on cancel releases the listener and its image view.
            callback = null;
            super.onCancelled();
        }
    }

    /**
     * Has no methods; onPostExecute requires each implementation to be the banner view's listener.
     */
    public interface BannerCallback {

    }

}
