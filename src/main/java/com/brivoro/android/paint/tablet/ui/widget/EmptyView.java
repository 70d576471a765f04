package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.paint.listener.EmptyViewDialogClickListener;

import com.simpledraw.tool.R;

/**
 * What a list shows instead of its items: page 0 a progress, page 1 an error message, page 2
 * "no items" with a message and a "New canvas" button, which opens the new canvas dialog for the
 * fragment named by the listener (an EmptyViewHandler).
 */
public class EmptyView extends ViewAnimator {

    public interface EmptyViewListener {
        void onNoItemButtonClick();
    }

    public EmptyViewListener listener;
    public TextView noItemMessage;
    public Button noItemButton;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        noItemMessage = findViewById(R.id.text_no_item_message);
        noItemButton = findViewById(R.id.button_no_item);
        noItemButton.setOnClickListener(new EmptyViewDialogClickListener(this));
    }

    public void setListener(EmptyViewListener listener) {
        this.listener = listener;
    }

    public void setNoItemMessage(int resId) {
        noItemMessage.setText(resId);
    }

    public void setNoItemButtonText(int resId) {
        noItemButton.setText(resId);
    }

    public void setNoItemButtonIcon(int resId) {
        noItemButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
