/*
 * Switches between an HSV shortcut and a list of saved palette colors, and sends picked colors to
 * the brush. A toggle chooses which child of the ViewAnimator is shown. HSV events and palette
 * taps go to the registered listener, which is cast to BrushShortcut.ShortcutColorCallback.
 * Starting an HSV drag shows that shortcut's HSV frame, changes recolor its preview and two circle
 * seek bars and store the color, and dismissal fades the frame out and applies the stored color to
 * the brush palette. A listener of any other type throws ClassCastException on these events.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import app.cloud.adapter.FavoriteColorAdapter;
import app.cloud.listener.BrushShortcutTarget;

import com.simpledraw.tool.R;

/**
 * HSVショートカットとマイパレットを切り替えて使えるカラーセレクターです。
 *
 */
public class SmartColorPicker extends LinearLayout {

    public ToggleButton shortcutToggle;
    public ViewAnimator shortcutAnimator;
    public HsvShortcut hsvShortcut;
    public ListView paletteList;
    public FavoriteColorAdapter paletteAdapter;

    public ColorPickerListener listener;

    public SmartColorPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_smart_color_picker, this);

        shortcutToggle = findViewById(R.id.toggleButton_color_shortcuts);
        shortcutAnimator = findViewById(R.id.viewAnimator_color_shortcuts);
        hsvShortcut = findViewById(R.id.hsvShortcut);
        paletteAdapter = new FavoriteColorAdapter(getContext(), 2);

        paletteList = findViewById(R.id.list_palette_colors);
        paletteList.setAdapter(paletteAdapter);
        // Adds the underline flag to the toggle's existing paint flags without clearing the
        // others.
        shortcutToggle.setPaintFlags(shortcutToggle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // プログレスが動いたときと開始・終了時のイベントを受け取る
        hsvShortcut.setListener(new HsvShortcut.HsvListener() {
            @Override
            public void onHsvStarted() {
                final ColorPickerListener listener = SmartColorPicker.this.listener;
                // Only the frame is shown here; no color is applied until dismissal.
                if (null != listener) {
                    ((BrushShortcut.ShortcutColorCallback) listener).brushShortcut.mFrameLayoutHsvColor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHsvDismissed() {
                final ColorPickerListener listener = SmartColorPicker.this.listener;
                if (null != listener) {
                    BrushShortcut.ShortcutColorCallback callback = (BrushShortcut.ShortcutColorCallback) listener;
                    final BrushShortcut brushShortcut = callback.brushShortcut;
                    // The fade is started before the frame is hidden on the next line.
                    brushShortcut.mFrameLayoutHsvColor.startAnimation(
                            AnimationUtils.loadAnimation(callback.context, R.anim.fade_out_short));
                    brushShortcut.mFrameLayoutHsvColor.setVisibility(View.INVISIBLE);

                    // The color is applied only if the shortcut has a listener, and that listener
                    // must be a BrushShortcutTarget.
                    final BrushShortcut.ShortcutListener listener2 = brushShortcut.listener;
                    if (null != listener2) {
                        // Uses the color last stored by onHsvChanged, so a dismissal with no
                        // change applies whatever color the callback already held.
                        final int color = callback.color;
                        ((BrushShortcutTarget) listener2).paintFragment.mBrushPalette.setColor(color, false, false);
                    }
                }
            }

            @Override
            public void onHsvChanged(float[] hsv, int color) {
                final ColorPickerListener listener = SmartColorPicker.this.listener;
                if (null != listener) {
                    BrushShortcut.ShortcutColorCallback callback = (BrushShortcut.ShortcutColorCallback) listener;
                    final BrushShortcut brushShortcut = callback.brushShortcut;
                    // The preview swatch and both circle bars follow the color live; the brush
                    // itself waits for dismissal.
                    brushShortcut.mViewHsvColor.setBackgroundColor(color);
                    brushShortcut.mCircleSeekBarBrushWidth.setColor(color);
                    brushShortcut.mCircleSeekBarBrushOpaque.setColor(color);

                    // 最後に変更された値を保持
                    callback.color = color;
                }
            }
        });

        // 色選択モードを切り替えるトグルボタンのイベントを受け取る
        shortcutToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows child 1 and unchecked shows child 0; the layout's child order
                // decides which one is the palette.
                shortcutAnimator.setDisplayedChild(isChecked ? 1 : 0);
            }
        });

        // マイパレットの色がタップされたときのイベントを受け取る
        paletteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ColorPickerListener listener = SmartColorPicker.this.listener;
                if (null != listener) {
                    // Palette taps apply the color at once, unlike HSV changes, which wait for
                    // dismissal.
                    final int color = paletteAdapter.getItem(position);

                    final BrushShortcut.ShortcutListener listener1 =
                            ((BrushShortcut.ShortcutColorCallback) listener).brushShortcut.listener;
                    if (null != listener1) {
                        ((BrushShortcutTarget) listener1).paintFragment.mBrushPalette.setColor(color, false, false);
                    }
                }
            }
        });
    }

    /**
     * 外部から新しく設定したい色を引数にセットします。
     *
     * @param color 新しい色
     */
    public void setColor(int color) {
        // Only the HSV shortcut is updated; the palette list is left as it is.
        hsvShortcut.setColor(color);
    }

    /**
     * 各処理のコールバックを登録します。
     *
     * @param listener 各処理のコールバック
     */
    public void setListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    /**
     * SmartColorPickerの各処理のコールバックです。
     *
     */
    public interface ColorPickerListener {
    }
}
