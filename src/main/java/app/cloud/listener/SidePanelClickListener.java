package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;

/**
 * A tap beside the open side panel closes it and clears the command menu's panel buttons.
 */
public class SidePanelClickListener implements View.OnClickListener {

    public final PaintFragment fragment;

    public SidePanelClickListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sidePanel.setVisibility(View.GONE);
        fragment.mCommandMenu.setSidePanelState(-1);
    }
}
