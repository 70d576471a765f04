package app.paint.mobile.tablet.core.ui.activity;

import android.widget.PopupMenu;

import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's more menu closing: nothing is left to undo.
 */
public class MenuDismissListener implements PopupMenu.OnDismissListener {

    public final UserContentPagerActivity activity;

    public MenuDismissListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
