package app.cloud.listener;

import android.view.ViewTreeObserver;

/**
 * Runs once after the comment panel was opened or closed and laid out: the comment marks are
 * placed again, since the panel's height bounds where they may show. It then removes itself.
 */
public class ViewTreeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BreakingPanelHandler handler;

    public ViewTreeLayoutListener(BreakingPanelHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGlobalLayout() {
        handler.fragment.mBreakingPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        handler.fragment.refreshCommentsIfNeeded();
    }
}
