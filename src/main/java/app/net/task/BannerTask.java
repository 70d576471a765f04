package app.net.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.paint.listener.BannerClickListener;
import app.util.FileUtils;
import app.util.JsonMapper;

import b.p.a.e_2;
import b.p.a.u;
import b.p.a.w;
import b.p.a.y;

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
 * Holds a banner load's AsyncTask and its callback. The nested task fetches the banner list and
 * shows one banner in the callback's image view.
 */
public class BannerTask {

    public AsyncTask task;
    public BannerCallback listener;

    /**
     * Params are a Context and either a path or an absolute URL. The result is null on any
     * failure, and the cause is kept in error.
     */
    public static class BannerLoadTask extends AsyncTask<Object, Void, CustomBannerListResponse> {
        public BannerCallback callback;
        public ApiError error;

        public BannerLoadTask(BannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public CustomBannerListResponse doInBackground(Object... params) {
            Context context = (Context) params[0];
            String url;
            // A value starting with "http" is used as is. Anything else is appended to the API
            // base URL, so a path needs no host.
            if (((String) params[1]).startsWith("http")) {
                url = (String) params[1];
            } else {
                url = ApiClient.getApiBaseUrl(context) + params[1];
            }

            CustomBannerListResponse response = null;
            y httpResponse = null;

            u httpClient = new u();

            try {
                w httpRequest = ApiClient.buildBannerRequest(context, url);
                httpRequest.c.toString();
                e_2 httpCall = new e_2(httpClient, httpRequest);

                httpResponse = httpCall.a();
                String.valueOf(httpResponse.c);

                // The response's session is stored only while no session token is held yet.
                if (StringUtils.isEmpty(FileUtils.getSessionToken())) {
                    ApiClient.saveSession(context, httpResponse);
                }

                // On a non-success HTTP status, an error is built from the response and null is
                // returned, so the body is never parsed.
                if (!httpResponse.c()) {
                    error = ApiClient.createError(context, httpResponse);
                    return response;
                }
            } catch (IOException e) {
                error = new NetworkError(context.getString(R.string.message_network_error));
                return response;
            }

            try {
                String responseBody = httpResponse.g.string();
                response = new JsonMapper().readValue(responseBody, CustomBannerListResponse.class);
            } catch (JsonParseException e) {
                error = new ParseError(context.getString(R.string.message_network_error));
            } catch (JsonMappingException e) {
                error = new ParseError(context.getString(R.string.message_network_error));
            } catch (IOException e) {
                error = new NetworkError(context.getString(R.string.message_network_error));
            }

            return response;
        }

        @Override
        public void onPostExecute(CustomBannerListResponse response) {

            if (callback != null) {
                if (response != null) {

                    CustomBannerList customBannerList = CustomBannerList.createFromResponse(response);

                    // The callback must be the banner view's listener. Its position and index pick
                    // which banner from the list is shown.
                    ShueishaBannerView.BannerListener la = (ShueishaBannerView.BannerListener) callback;
                    CustomBanner banner = customBannerList.getCustomBanner(la.position, la.index);
                    // If there is no banner at that slot, the view is hidden rather than left
                    // showing an earlier image.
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
            // Clearing the callback drops the reference to the listener and its view once the load
            // is cancelled.
            callback = null;
            super.onCancelled();
        }
    }

    public interface BannerCallback {

    }

}
