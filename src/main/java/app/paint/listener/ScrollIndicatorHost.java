package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroHorizontalScrollView;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;

/**
 * Lets the tool menu's scroll view show and hide the menu's left and right scroll arrows.
 */
public class ScrollIndicatorHost implements BrivoroHorizontalScrollView.ScrollListener {
    public final ToolMenu owner;

    public ScrollIndicatorHost(ToolMenu owner) {
        this.owner = owner;
    }
}
