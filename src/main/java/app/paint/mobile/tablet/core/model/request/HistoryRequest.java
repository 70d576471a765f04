package app.paint.mobile.tablet.core.model.request;

import java.util.List;

/**
 * The body of a viewing history report (/pub-api/v1/histories/), written with Gson:
 * {"body": {"urls": [the pages of the works viewed]}}.
 */
public class HistoryRequest {

    public final Body body;

    public HistoryRequest(List<String> urls) {
        body = new Body(urls);
    }

    public static class Body {
        public final List<String> urls;

        public Body(List<String> urls) {
            this.urls = urls;
        }
    }
}
