package app.api.state;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import twitter4j.Status;

/**
 * The tweets with pictures fetched once for the process (TweetFetchTask), the running fetch, and
 * the screens to tell, by tag.
 */
public class TweetCache {

    public static final TweetCache instance = new TweetCache();

    public interface Callback {
        void onSuccess(List<Status> statuses);

        void onFailure(String message);
    }

    public final Map<String, Callback> callbacks = new HashMap<>();
    public List<Status> statuses = new ArrayList<>();
    public AsyncTask task;
}
