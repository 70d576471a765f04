package app.paint.mobile.tablet.core.ui.activity;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type the preview pager's works travel as in its intent (JSON under "content_list"): a list
 * of contents.
 */
public class ContentListTypeToken extends TypeToken<List<Content>> {

    public ContentListTypeToken(UserContentPagerActivity activity) {
        super();
    }
}
