package app.paint.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.EmptyView;

/**
 * Stores the view but never reads it; its click handler changes nothing.
 */
public class EmptyViewClickListener implements View.OnClickListener {
    public final EmptyView view;

    public EmptyViewClickListener(EmptyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The empty view's handler takes no action for this click.
    }
}
