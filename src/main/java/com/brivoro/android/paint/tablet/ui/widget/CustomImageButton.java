/*
 * Image button that shows its enabled state through image alpha, 255 when enabled and 25 when
 * disabled, before passing the state on to ImageButton.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CustomImageButton extends ImageButton {
    /**
     * Constructor.
     *
     * @param context context
     * @param attrs  attribute set
     */
    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setImageAlpha(255);
        } else {
            setImageAlpha(25);
        }

        super.setEnabled(enabled);
    }
}
