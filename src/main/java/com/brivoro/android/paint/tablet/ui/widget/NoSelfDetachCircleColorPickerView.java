/*
 * Combines a circular hue ring and a saturation/value box from an inflated layout into one HSV
 * color picker. Drags on the hue overlay and on the SV overlay report to two listener fields. The
 * hue listener keeps the SV box's hue in step, and both forward start, change and end events to
 * one optional ColorPickerCallback, together with the current color and HSV. The overlay listeners
 * are set in the constructor and set again each time the view is attached. setColor and setHsv
 * push a color into all three views.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.color.picker.event.ColorPickerCallback;
import app.color.picker.event.HueListener;

import com.github.suzukihr.smoothcolorpicker.CircleHueOverlayView;
import com.github.suzukihr.smoothcolorpicker.CircleHueView;
import com.github.suzukihr.smoothcolorpicker.SvOverlayView;
import com.github.suzukihr.smoothcolorpicker.SvView;
import com.simpledraw.tool.R;

/**
 * HSVのUIが円形になったカラーパレットです。
 * SmoothColorPickerのViewを使っています。
 *
 */
public class NoSelfDetachCircleColorPickerView extends FrameLayout {
    public SvView svView;
    public ColorPickerCallback listener;
    public CircleHueOverlayView hueOverlayView;
    public SvOverlayView svOverlayView;

    public NoSelfDetachCircleColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.color_picker_view, this);
        this.svView = findViewById(R.id.svView);
        this.hueOverlayView = findViewById(R.id.hueOverlayView);
        this.svOverlayView = findViewById(R.id.svOverlayView);

        // 色相バーが動いたときのイベント
        this.hueOverlayView.setListener(this.hueListener);
        // 彩度&明度ボックスが動いたときのイベント
        this.svOverlayView.setListener(this.svListener);
    }

    public HueListener hueListener = new HueListener() {

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onDragStart();
            }
        }

        @Override
        public void onEnd() {
            if (listener != null) {
                listener.onDragEnd(getColor(), getHsv());
            }
        }

        @Override
        public void onHueChanged(float h, boolean usr) {
            // The SV box is redrawn for the new hue before the callback reads the color.
            svView.setHue(h);
            if (listener != null) {
                listener.onColorChanged(getColor(), getHsv(), usr);
            }
        }
    };

    public SvOverlayView.SvListener svListener = new SvOverlayView.SvListener() {

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onDragStart();
            }
        }

        @Override
        public void onEnd() {
            if (listener != null) {
                listener.onDragEnd(getColor(), getHsv());
            }
        }

        @Override
        public void onSvChanged(float s, float v, boolean usr) {
            // The SV box needs no update here; only the callback is told about the new color.
            if (listener != null) {
                listener.onColorChanged(getColor(), getHsv(), usr);
            }
        }
    };

    /**
     * 選択されている色の色相・彩度・明度を変換した32bitの色の値を取得します。
     *
     * @return 色の値
     */
    public int getColor()
    {
        // The color is built from the overlays' HSV values, so its alpha is always fully opaque.
        return Color.HSVToColor(getHsv());
    }

    /**
     * 選択されている色の色相・彩度・明度の値を取得します。
     *
     * @return 色相[0-360], 彩度[0-1], 明度[0-1] の値配列
     */
    public float[] getHsv()
    {
        // Reads hue from the hue overlay and saturation and value from the SV overlay. svView only
        // displays the colors and is not consulted.
        return new float[]{
                this.hueOverlayView.getHue(),
                this.svOverlayView.getSaturation(),
                this.svOverlayView.getValue()
        };
    }

    /**
     * 再アタッチ時に色相バーと彩度&明度ボックスへイベントを設定し直します。
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the listeners again so the overlays report to this view after it is
        // reattached.
        this.hueOverlayView.setListener(this.hueListener);
        this.svOverlayView.setListener(this.svListener);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring stroke is one eighth of the shorter side, so a 400 × 320 view gets 40 px. The
        // same width goes to the drawn ring and to its touch overlay.
        float strokeWidth = Math.min(getWidth(), getHeight()) / 8f;
        ((CircleHueView) findViewById(R.id.circleHueView)).setStrokeWidth(strokeWidth);
        hueOverlayView.setStrokeWidth(strokeWidth);
    }

    /**
     * 32bitの色の値をもとに色を指定します。
     *
     * @param color 色の値
     */
    public void setColor(int color)
    {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        setHsv(hsv);
    }


    /**
     * 色相・彩度・明度の値をもとに色を指定します。
     *
     * @param hsv 色相・彩度・明度の値
     */
    public void setHsv(float[] hsv)
    {
        // Sets the hue on both the overlay and the SV box so they agree. Saturation and value go
        // only to the SV overlay.
        this.hueOverlayView.setHue(hsv[0]);
        this.svView.setHue(hsv[0]);
        this.svOverlayView.setSv(hsv[1], hsv[2]);
    }

    /**
     * 色選択時のリスナーを指定します。
     *
     * @param callback コールバック
     */
    public void setListener(ColorPickerCallback callback) {
        this.listener = callback;
    }
}
