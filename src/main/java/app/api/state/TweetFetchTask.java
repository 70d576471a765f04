package app.api.state;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;

/**
 * Fetches the tweets with pictures that carry the app's hashtag, through twitter4j (its keys and
 * base URL come from twitter4j's own settings), keeps them in the cache and tells every screen
 * registered there. (twitter4j's Status is written out in full: AsyncTask has a Status of its
 * own.)
 */
public class TweetFetchTask extends AsyncTask<String, Void, List<twitter4j.Status>> {

    public static final String QUERY = "#paintapp filter:images";

    public final TweetCache cache;
    public String errorMessage;

    public TweetFetchTask(TweetCache cache) {
        this.cache = cache;
    }

    @Override
    public List<twitter4j.Status> doInBackground(String... params) {
        try {
            Query query = new Query(QUERY);
            query.setCount(50);
            QueryResult result = TwitterFactory.getSingleton().search(query);
            List<twitter4j.Status> statuses = new ArrayList<>();
            // Only tweets with a picture make a page of the tweet pager.
            for (twitter4j.Status status : result.getTweets()) {
                if (status.getMediaEntities().length > 0) {
                    statuses.add(status);
                }
            }
            return statuses;
        } catch (TwitterException | IllegalStateException e) {
            errorMessage = e.getMessage();
            return null;
        }
    }

    @Override
    public void onPostExecute(List<twitter4j.Status> statuses) {
        if (statuses != null) {
            cache.statuses = statuses;
        }
        for (Map.Entry<String, TweetCache.Callback> entry : cache.callbacks.entrySet()) {
            if (statuses != null) {
                entry.getValue().onSuccess(statuses);
            } else {
                entry.getValue().onFailure(errorMessage);
            }
        }
    }
}
