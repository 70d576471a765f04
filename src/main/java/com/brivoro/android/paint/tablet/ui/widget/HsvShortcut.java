/*
 * Compound widget that inflates three bars for hue, saturation and value and keeps them in step
 * when a color is pushed in through setColor. Each bar gets its own HsvHueListener bound back to
 * this shortcut, which is how bar changes reach the shortcut. The current color is kept with the
 * view's saved state by wrapping the parent's state in a Bundle together with the color. setColor
 * does nothing while any bar is being touched, so outside updates cannot overwrite a drag in
 * progress.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.paint.listener.HsvHueListener;

import com.simpledraw.tool.R;

/**
 * HSVパレットのショートカットウィジェット<br/>
 * Shortcut widget of HSV pallet
 */
public class HsvShortcut extends LinearLayout  {

    public HueBarView hueBarView;
    public SaturationBarView saturationBarView;
    public ValueBarView valueBarView;
    public HsvListener listener = null;

    public HsvShortcut(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.inflate(context, R.layout.layout_hsv_shortcut, this);

        // The layout must hold these three ids with these view types, since the results are cast
        // directly.
        hueBarView = (HueBarView) findViewById(R.id.hueBarView);
        saturationBarView = (SaturationBarView) findViewById(R.id.saturationBarView);
        valueBarView = (ValueBarView) findViewById(R.id.valueBarView);

        // Three separate HsvHueListener instances are created, all pointing back at this shortcut.
        hueBarView.setListener(new HsvHueListener(this));
        saturationBarView.setListener(new HsvHueListener(this));
        valueBarView.setListener(new HsvHueListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent's own state is unwrapped before passing it to super, since the base class
            // expects the Parcelable it saved, not this Bundle.
            state = bundle.getParcelable("instance_state");
            // Restoring goes through setColor, so the color is not applied if a bar is mid-touch
            // at that moment.
            setColor(bundle.getInt("color"));
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        // The saved color comes from the hue bar, which builds it from its own hue, saturation and
        // value fields.
        bundle.putInt("color", hueBarView.getColor());
        return bundle;
    }

    /**
     * 色を設定します.<br/>
     * Sets the color.
     *
     * @param color 設定する色 / Color to set
     */
    public void setColor(int color) {
        if (hueBarView.dragging || saturationBarView.isTouching || valueBarView.isTouching) {
            return;
        }

        float[] hsv = new float[3];
        // Color.colorToHSV fills hue in degrees from 0 to 360 and saturation and value from 0 to
        // 1.
        Color.colorToHSV(color, hsv);

        hueBarView.setHSV(hsv);
        saturationBarView.setHSV(hsv);
        valueBarView.setHSV(hsv);

        // Each bar is invalidated so it redraws with the values just set.
        hueBarView.invalidate();
        saturationBarView.invalidate();
        valueBarView.invalidate();
    }

    public void setListener(HsvListener listener) {
        this.listener = listener;
    }

    public interface HsvListener {
        void onHsvStarted();

        void onHsvChanged(float[] hsv, int color);

        void onHsvDismissed();
    }
}
