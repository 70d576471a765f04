package app.paint.mobile.tablet.core.ui.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;
import com.brivoro.android.paint.tablet.ui.activity.WebViewActivity;
import com.simpledraw.tool.R;

import java.util.Locale;

/**
 * The preview pager's more menu: the report item opens the report page of the work shown, as in
 * the works list. Every item counts as handled.
 */
public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final UserContentPagerActivity activity;

    public MenuItemClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.popup_report) {
            String contentId = activity.contents.get(activity.pageIndex).getId();
            String url = activity.getString(R.string.web_report, Locale.getDefault().toString(), contentId);
            activity.startActivity(WebViewActivity.createIntent(activity, url, activity.getString(R.string.report)));
        }
        return true;
    }
}
