package twitterapi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small working replacement of the Twitter API, which can't be had here: the one call the app
 * makes through twitter4j, GET 1.1/search/tweets.json (q: words a tweet's text must hold, and
 * "filter:images" for tweets with a picture; count), on the tweets a test or a run puts in with
 * {@link #addTweet}, newest first. A request without an OAuth Authorization header is refused as
 * Twitter refuses it.
 *
 * One server runs for the whole process, or for each Robolectric sandbox, which loads this class
 * and twitter4j anew ({@link #shared()}, on 127.0.0.1 and a free port): it is reached through
 * twitter4j's own settings, the system properties twitter4j.restBaseURL and the twitter4j.oauth.*
 * keys, which twitter4j reads once, when it is first used; every call points them at its server.
 */
public class TwitterApiServer {

    static final ObjectMapper JSON = new ObjectMapper();
    static TwitterApiServer shared;

    public static class Tweet {
        public long id;
        public String screenName;
        public String text;
        public String imageUrl;
        public long createdAt;
    }

    public final HttpServer http;
    public final String url;
    public final List<Tweet> tweets = new ArrayList<>();
    long nextId = 1000;

    TwitterApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/1.1/search/tweets.json", this::search);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/1.1/";
        http.start();
    }

    /** The process's (sandbox's) server, started on the first call; twitter4j's settings set to it. */
    public static synchronized TwitterApiServer shared() throws IOException {
        if (shared == null) {
            shared = new TwitterApiServer();
        }
        System.setProperty("twitter4j.restBaseURL", shared.url);
        System.setProperty("twitter4j.oauth.consumerKey", "local-consumer-key");
        System.setProperty("twitter4j.oauth.consumerSecret", "local-consumer-secret");
        System.setProperty("twitter4j.oauth.accessToken", "1-local-access-token");
        System.setProperty("twitter4j.oauth.accessTokenSecret", "local-access-token-secret");
        return shared;
    }

    /** Posts a tweet of screenName, with a picture when imageUrl is not null; its id. */
    public synchronized long addTweet(String screenName, String text, String imageUrl) {
        Tweet tweet = new Tweet();
        tweet.id = nextId++;
        tweet.screenName = screenName;
        tweet.text = text;
        tweet.imageUrl = imageUrl;
        tweet.createdAt = System.currentTimeMillis();
        tweets.add(0, tweet);
        return tweet.id;
    }

    void search(HttpExchange exchange) throws IOException {
        ObjectNode reply = JSON.createObjectNode();
        int status = 200;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OAuth ")) {
            status = 400;
            reply.putArray("errors").addObject().put("code", 215).put("message", "Bad Authentication data.");
        } else {
            String q = "";
            int count = 15;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                if (kv[0].equals("q")) {
                    q = value;
                } else if (kv[0].equals("count")) {
                    count = Integer.parseInt(value);
                }
            }
            ArrayNode statuses = reply.putArray("statuses");
            synchronized (this) {
                for (Tweet tweet : tweets) {
                    if (statuses.size() < count && matches(tweet, q)) {
                        statuses.add(status(tweet));
                    }
                }
            }
            ObjectNode metadata = reply.putObject("search_metadata");
            metadata.put("query", q);
            metadata.put("count", count);
            metadata.put("completed_in", 0.01);
        }
        byte[] out = JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static boolean matches(Tweet tweet, String q) {
        for (String term : q.trim().split("\\s+")) {
            if (term.equals("filter:images")) {
                if (tweet.imageUrl == null) {
                    return false;
                }
            } else if (!term.isEmpty() && !tweet.text.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    static ObjectNode status(Tweet tweet) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(tweet.createdAt));
        ObjectNode status = JSON.createObjectNode();
        status.put("id", tweet.id);
        status.put("id_str", String.valueOf(tweet.id));
        status.put("text", tweet.text);
        status.put("created_at", date);
        ObjectNode user = status.putObject("user");
        user.put("id", Math.abs((long) tweet.screenName.hashCode()));
        user.put("name", tweet.screenName);
        user.put("screen_name", tweet.screenName);
        user.put("created_at", date);
        ObjectNode entities = status.putObject("entities");
        entities.putArray("hashtags");
        entities.putArray("urls");
        entities.putArray("user_mentions");
        if (tweet.imageUrl != null) {
            ObjectNode media = entities.putArray("media").addObject();
            media.put("id", tweet.id);
            media.put("type", "photo");
            media.putArray("indices").add(0).add(0);
            media.put("url", tweet.imageUrl);
            media.put("expanded_url", tweet.imageUrl);
            media.put("display_url", tweet.imageUrl);
            media.put("media_url", tweet.imageUrl);
            media.put("media_url_https", tweet.imageUrl);
            media.putObject("sizes");
        }
        return status;
    }
}
