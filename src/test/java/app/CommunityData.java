package app;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;
import app.util.FileUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Date;

import twitterapi.TwitterApiServer;

/**
 * Community data a start-command run puts in: -Dworks=N publishes N works of a creator (tagged
 * "cat" or "dog", the newest with a comment, and a stamp category for comments), -Dcontests=N
 * adds N running contests (each with its entry tag), -Dsignin=true signs the app in as a viewer who follows the creator,
 * -Dtweets=N posts N tweets carrying the app's hashtag, each with a picture from the API replacement.
 */
public class CommunityData {

    public static void put(ApiServer server) throws IOException {
        int works = Integer.getInteger("works", 0);
        if (works > 0) {
            Account creator = server.accounts.create("Creator", "creator@example.com", "secret", null);
            String newest = null;
            for (int i = 1; i <= works; i++) {
                newest = server.community.addIllust(creator, "Work " + i, i % 2 == 0 ? "cat" : "dog");
            }
            server.community.addComment(creator, newest, "Thanks for looking!");
            server.community.addStampCategory(6);
            if (Boolean.getBoolean("signin")) {
                Account viewer = server.accounts.create("Viewer", "viewer@example.com", "secret", null);
                server.community.follow(viewer, creator);
                FileUtils.putStringPref(RuntimeEnvironment.getApplication(), "token", server.accounts.signIn(viewer));
            }
        }
        long day = 24L * 3600 * 1000;
        for (int i = 1; i <= Integer.getInteger("contests", 0); i++) {
            server.community.addContest("contest" + i, "Contest " + i, i % 2 == 0 ? "manga" : "illustration",
                    new Date(System.currentTimeMillis() - i * day), new Date(System.currentTimeMillis() + i * 7 * day), true)
                    .tagId = server.community.addTag("contest" + i);
        }
        for (int i = 1; i <= Integer.getInteger("tweets", 0); i++) {
            TwitterApiServer.shared().addTweet("artist" + i, "Drawing " + i + " #paintapp",
                    server.url + "/community-images/tweet-" + i + ".png");
        }
    }
}
