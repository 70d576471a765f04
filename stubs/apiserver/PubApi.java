package apiserver;

import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement's /pub-api/v1 endpoints: announcements (newest first, in the caller's language
 * or for everyone) and the texts and links of the log-in screens.
 */
public class PubApi {

    static final String PATH = "/pub-api/v1";

    /** One announcement; locale null means every language. */
    public static class Announce {
        public String id;
        public String date;
        public String title;
        public String locale;
    }

    public final List<Announce> announces = new ArrayList<>();
    final ApiServer server;

    PubApi(ApiServer server) {
        this.server = server;
    }

    /** Publishes an announcement dated date (yyyy-MM-dd) and returns its id. */
    public synchronized String addAnnounce(String title, String date, String locale) {
        Announce announce = new Announce();
        announce.id = String.valueOf(announces.size() + 1);
        announce.title = title;
        announce.date = date;
        announce.locale = locale;
        announces.add(announce);
        return announce.id;
    }

    void register() {
        server.route("POST", PATH + "/announces/", this::listAnnounces);
        server.route("GET", PATH + "/announces/", this::listAnnounces);
        server.route("POST", PATH + "/app_screen_infos/auth/", call -> {
            ObjectNode body = ApiServer.object();
            body.putArray("landscapeBackgroundImages");
            body.putArray("portraitBackgroundImages");
            body.put("doesNotReceiveEmailUrl", server.url + "/web/help/email/");
            body.put("forgetPasswordUrl", server.url + "/web/help/password/");
            body.put("whatIsAccountUrl", server.url + "/web/help/account/");
            body.put("whatIsRestrictionUrl", server.url + "/web/help/restriction/");
            return body;
        });
    }

    synchronized Object listAnnounces(Call call) {
        String locale = call.header("X-Brivoro-Locale");
        String language = locale == null ? "" : locale.split("_")[0];
        List<Announce> shown = new ArrayList<>();
        for (Announce announce : announces) {
            if (announce.locale == null || announce.locale.split("_")[0].equals(language)) {
                shown.add(announce);
            }
        }
        shown.sort((a, b) -> b.date.compareTo(a.date));
        ObjectNode body = ApiServer.object();
        ArrayNode list = body.putArray("announces");
        for (Announce announce : shown) {
            ObjectNode item = list.addObject();
            item.put("id", announce.id);
            item.put("date", announce.date);
            item.put("title", announce.title);
            item.put("locale", announce.locale);
            item.put("detailPageUrl", server.url + "/web/announces/" + announce.id + "/");
        }
        return body;
    }
}
