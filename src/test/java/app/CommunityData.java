package app;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;

import java.util.Date;

/**
 * Community data a start-command run puts in: -Dworks=N publishes N works of a creator (tagged
 * "cat" or "dog", with a stamp category for comments), -Dcontests=N adds N running contests.
 */
public class CommunityData {

    public static void put(ApiServer server) {
        int works = Integer.getInteger("works", 0);
        if (works > 0) {
            Account creator = server.accounts.create("Creator", "creator@example.com", "secret", null);
            for (int i = 1; i <= works; i++) {
                server.community.addIllust(creator, "Work " + i, i % 2 == 0 ? "cat" : "dog");
            }
            server.community.addStampCategory(6);
        }
        long day = 24L * 3600 * 1000;
        for (int i = 1; i <= Integer.getInteger("contests", 0); i++) {
            server.community.addContest("contest" + i, "Contest " + i, i % 2 == 0 ? "manga" : "illustration",
                    new Date(System.currentTimeMillis() - i * day), new Date(System.currentTimeMillis() + i * 7 * day), true);
        }
    }
}
