package app.api.state;

import com.brivoro.android.paint.tablet.model.ComicInfo;

/**
 * The session the paint screen opens with, shared by the screens that start it. Written from the
 * URL scheme screen's call: the comic settings of a new canvas are handed over here before the
 * paint screen is started.
 */
public class AppSession {

    public static AppSession instance = new AppSession();

    public ComicInfo comicInfo;
}
