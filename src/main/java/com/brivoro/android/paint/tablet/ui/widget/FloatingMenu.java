package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.cloud.listener.FloatingMenuHandler;
import app.util.FileUtils;

import com.simpledraw.tool.R;

/**
 * The shortcut buttons floating over the canvas. Each button is shown only when its shortcut is
 * turned on in the settings; a tap goes to the listener with the button's id.
 */
public class FloatingMenu extends LinearLayout implements View.OnClickListener {

    public FloatingMenuHandler listener;
    public ImageButton spoitButton;

    public FloatingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_floating_menu, this);
        spoitButton = (ImageButton) findViewById(R.id.button_floating_spoil);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setListener(FloatingMenuHandler listener) {
        this.listener = listener;
    }

    /**
     * Shows the button buttonId when the boolean setting prefKey is on, and hides it otherwise.
     */
    public void applyShortcut(String prefKey, int buttonId) {
        View button = findViewById(buttonId);
        if (button == null) {
            return;
        }
        button.setVisibility(FileUtils.getBooleanPref(getContext(), prefKey, false) ? VISIBLE : GONE);
    }

    /**
     * Ends the dropper state: the spoit button loses its accent tint.
     */
    public void resetState() {
        spoitButton.setColorFilter(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onFloatingButtonClick(view.getId());
        }
    }
}
