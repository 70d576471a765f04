/*
 * Wraps a label TextView and a SeekBar from an inflated layout into one vertical control whose
 * reported value can differ from the raw bar position. The constructor reads range, start value,
 * text size, margins, a non-linear flag and a decimal scale from XML, then sets the bar's max
 * before it places the thumb. setProgress and getProgress convert between the value and the bar
 * position, either by a plain minValue offset or by a three-segment curve. getScaledProgress,
 * setScaledProgress and the label apply decimalScale on top of that value. Saved state stores the
 * converted value and restores it through setProgress.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.api.state.BrushOption;
import app.paint.listener.SeekBarChangeForwarder;
import app.common.text.util.StringUtils2;

import com.simpledraw.tool.R;

import java.math.BigDecimal;

/**
 * シークバーのコンポーネントです。
 *
 */
public class BrivoroSeekBar extends LinearLayout {

    public TextView progressText;
    public SeekBar seekBar;
    public String labelPrefix;
    public String labelSuffix;
    public int startValue = 0;
    public int minValue = 0;
    /**
     * When true, the bar is split into thirds that map to 0–20, 20–100 and 100 up to roughly 300,
     * in place of the linear minValue offset.
     */
    public boolean nonLinear;
    /**
     * Power of ten applied to the value for the label and for the scaled getter and setter; 0
     * keeps it a plain integer.
     */
    public int decimalScale = 0; // 表示方法

    public OnSeekBarChangeListener listener;
    public SeekBarProgressListener simpleListener;

    /**
     * コンストラクタ
     * @param context activityのContext
     * @param attrs レイアウトxmlに記述されたattrの内容
     */
    public BrivoroSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // レイアウトxmlをインフレートします
        inflate(context, R.layout.layout_medinbang_seekbar, this);
        setOrientation(LinearLayout.VERTICAL);

        // Each read below uses a position in R.styleable.BrivoroSeekBar and supplies its own
        // default when the attribute is absent.
        final TypedArray obtainedAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.BrivoroSeekBar);

        // xmlに記述されたattrの値を取得します
        final String labelPrefix = obtainedAttrs
                .getString(8);
        // A non-null prefix gets a trailing space here, and setProgressText adds another space
        // after it.
        this.labelPrefix = labelPrefix == null ? "" : labelPrefix + " ";

        final String labelSuffix =
                obtainedAttrs.getString(9);
        this.labelSuffix = labelSuffix == null ? "" : StringUtils2.newBuilder(" ")
                .append(labelSuffix)
                .toString();// 先頭の半角スペースと間隔をあける

        final int maxValue = obtainedAttrs
                .getInteger(0, 100);
        this.minValue = obtainedAttrs
                .getInteger(1, 0);
        this.startValue = minValue;
        final int currentValue = obtainedAttrs
                .getInteger(2, minValue);
        final int textSize = obtainedAttrs
                .getInteger(7, 12);
        final int verticalPadding = obtainedAttrs
                .getInteger(6, 0);
        final int horizontalPadding = obtainedAttrs
                .getInteger(5, 16);
        nonLinear = obtainedAttrs.getBoolean(4, false);
        decimalScale = obtainedAttrs.getInteger(3, 0);
        obtainedAttrs.recycle();

        // SeekBarの各コンポーネントを取得します
        progressText = (TextView) getChildAt(0);
        // The layout must put the TextView first and the SeekBar second, because these casts rely
        // on that order.
        seekBar = (SeekBar) getChildAt(1);

        // The label shows the attribute value as given, before any conversion to a bar position.
        setProgressText(currentValue);
        // The max must be set before setProgress, because the non-linear mapping reads getMax and
        // the SeekBar clamps to its max. With min 10 and max 100 the bar runs 0–90.
        seekBar.setMax(maxValue - minValue);
        setProgress(currentValue);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // 指定されたDPIに応じた画素数パディングを設定
        final float density = context.getResources().getDisplayMetrics().density;
        LayoutParams params = (LayoutParams) progressText.getLayoutParams();
        // The padding attributes are in dp, so 16 at density 2.0 gives a 32 px left margin. Only
        // the left and top margins are set.
        params.setMargins(
                (int) (horizontalPadding * density),
                (int) (verticalPadding * density), 0, 0);

        // シークバーが動いたときのコールバックを設定
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeForwarder(this));
    }

    /**
     * 指定したシークバーの進捗表示テキストを更新します。
     *
     * @param bar 対象のシークバー
     * @param progress 表示する進捗状況
     */
    public static void updateProgressText(BrivoroSeekBar bar, int progress) {
        bar.setProgressText(progress);
    }

    /**
     * 進捗表示テキストを更新します。
     *
     * @param progress 表示する進捗状況
     */
    private void setProgressText(int progress) {
        // With decimalScale -1, a progress of 25 is shown as "2.5".
        String value = decimalScale == 0
                ? String.valueOf(progress)
                : BigDecimal.valueOf(progress).scaleByPowerOfTen(decimalScale).toString();
        StringBuilder builder = new StringBuilder();
        // The label is built as prefix, space, value, space, then the suffix, which itself starts
        // with a space.
        StringUtils2.appendAll(builder, labelPrefix, " ", value, " ");
        String text = builder.append(labelSuffix).toString();
        progressText.setText(text);
    }

    /**
         * シークバーの最大値が取得できます。
         *
         * @return
         */
    public int getMax() {
        // Returns the raw bar max, which is maxValue - minValue after construction, not the top of
        // the value range.
        return seekBar.getMax();
    }
    
    /**
         * シークバーの現在のスケーリングされた進捗状況を取得します。
         *
         * @return
         */
    public BigDecimal getScaledProgress() {
        return decimalScale == 0
                ? BigDecimal.valueOf(getProgress())
                : BigDecimal.valueOf(getProgress()).scaleByPowerOfTen(decimalScale);
    }

    /**
         * シークバーの現在の進捗状況を取得します。
         *
         * @return
         */
    public int getProgress() {
        if (nonLinear) {
            // Fraction of the bar that is filled, from 0 to 1, which picks the segment below.
            float progress = (float) seekBar.getProgress() / (float) seekBar.getMax();
            // An empty bar reports 1, so the non-linear value never drops to 0.
            if (progress == 0) {
                return (int) Math.ceil(1);
            }
            // The first third maps to 0–20. Results under 0.5 are raised to 0.5, so the ceiling
            // still gives at least 1.
            if (progress < 0.333) {
                progress = progress * 3;
                progress = progress * 20;

                if (progress < 0.5) {
                    progress = 0.5f;
                }
                return (int) Math.ceil(progress);

            } else if (progress < 0.666) {
                // The middle third maps to 20–100. Bar position 137 of 300 gives 0.4567, and
                // (0.1237 × 240) + 20 = 49.7, whose ceiling is 50.
                progress = (float) (progress - 0.333) * 3 * 80 + 20;
                return (int) Math.ceil(progress);

            } else if (progress < 1) {
                // The last third maps to 100 and up; near a full bar this gives about 300.
                progress = (float) (progress - 0.666) * 3 * 200 + 100;
                return (int) Math.ceil(progress);

            } else {
                // A full bar returns the bar max itself rather than a segment value.
                return (int) Math.ceil(seekBar.getMax());
            }
        } else {
            // Linear mode adds minValue to the bar position, so with min 10 a position of 15 reads
            // as 25.
            return seekBar.getProgress() + minValue;
        }
    }

    /**
     * シークバーの現在の進捗状況を取得します。
     *
     * @return
     */
    public int getUiProgress() {
        // The bar position without the minValue offset or the non-linear curve.
        return seekBar.getProgress();
    }

    /**
     * システムによる再生成のあとの状態復元
     * @param state
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle){
            Bundle bundle = (Bundle) state;

            // The superclass state is nested under its own key so it can be handed on after the
            // progress is applied.
            Parcelable parcelable = bundle.getParcelable("instance_state");
            // If the key is missing, getInt returns 0, and setProgress maps that 0 like any other
            // value.
            setProgress(bundle.getInt("progress"));

            state = parcelable;
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * システムによる再生成のための状態保存
     * @return
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        // Saves the converted value, not the raw bar position, so restoring goes through
        // setProgress's mapping.
        bundle.putInt("progress", getProgress());

        return bundle;
    }

    /**
     * シークバーの現在の設定をオブジェクトから一括設定します。
     *
     * @param brushOption 新しく設定するブラシの設定オブジェクト
     */
    public void setBrushOption(BrushOption brushOption) {
        // Replaces the XML prefix with the option name plus one space.
        labelPrefix = StringUtils2.appendAll(new StringBuilder(),
                brushOption.name, " ");

        // The label and the bar position use the same mapping as the rest of this class.
        setProgressText(brushOption.value);
        // The bar max comes from brushOption.type. In non-linear mode the setProgress call below
        // reads this new max.
        seekBar.setMax(brushOption.type);
        setProgress(brushOption.value);
        // minValue is not changed here, so the linear offset read from XML stays in effect.
        this.startValue = brushOption.min;
    }

    /**
     * シークバーが動いたときに呼ばれるコールバックを設定します。
     *
     * @param listener
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Places the thumb for a value, as the inverse of getProgress. Non-linear example with max 300
     * and value 50: (30/80 × 0.333 + 0.333) × 300 truncates to 137.
     */
    public void setProgress(int progress) {
        if (nonLinear) {
            if (progress < 20) {
                float p = (float) progress;
                seekBar.setProgress((int) ((p / 20) * (float) seekBar.getMax() * 0.333));

            } else if (progress < 100) {
                float p = (float) progress - 20;
                seekBar.setProgress((int) ((p / 80 * 0.333 + 0.333) * (float) seekBar.getMax()));

            } else if (progress < seekBar.getMax()) {
                float p = (float) progress - 100;
                seekBar.setProgress((int) ((p / 200 * 0.333 + 0.666) * (float) seekBar.getMax()));

            } else {
                seekBar.setProgress((int) seekBar.getMax());
            }
        } else {
            // In linear mode, min 10 and value 25 put the thumb at 15. The SeekBar clamps
            // positions that fall outside 0..max.
            seekBar.setProgress(progress - minValue);
        }
    }

    /**
     * スケーリングされた進捗状況を設定します。
     *
     * @param progress 新しく設定するブラシの進捗状態
     */
    public void setScaledProgress(BigDecimal progress) {
        // Removes the decimal scale before mapping. With decimalScale -1, 2.57 becomes 25.7, which
        // intValue truncates to 25.
        setProgress(decimalScale == 0
                ? progress.intValue()
                : progress.scaleByPowerOfTen(-decimalScale).intValue());
    }

    /**
     * シークバーの動作を有効・無効化します。
     *
     * @param enabled
     */
    public void setSeekBarEnabled(boolean enabled) {
        seekBar.setEnabled(enabled);
    }

    /**
     * シンプルなシークバーのコールバックを設定します。
     *
     * @param listener
     */
    public void setSimpleOnSeekBarChangeListener(SeekBarProgressListener listener) {
        simpleListener = listener;
    }

    /**
     * シークバーのコールバックです。
     *
     */
    public interface SeekBarProgressListener {
        /**
         * シークバーの進捗状況が変わった時に呼ばれます。
         *
         * @param seekBar
         * @param progress
         * @param fromUser ユーザーによるタッチ操作(タップ、スライド)からの変更のとき、true。
         */
        void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser);
    }

    /**
     * シークバーのコールバックです。
     *
     */
    public interface OnSeekBarChangeListener {
        /**
         * シークバーの進捗状況が変わった時に呼ばれます。
         *
         * @param seekBar
         * @param progress
         * @param fromUser
         */
        void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser);

        /**
         * シークバーの操作開始時に呼ばれます。
         *
         * @param seekBar
         */
        void onStartTrackingTouch(BrivoroSeekBar seekBar);

        /**
         * シークバーの操作終了時に呼ばれます。
         *
         * @param seekBar
         */
        void onStopTrackingTouch(BrivoroSeekBar seekBar);
    }
}
