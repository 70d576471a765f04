/*
 * Binds a brush settings dialog for watercolor scatter options: seven seek bars and one checkbox
 * are filled from the inherited brush's mOptionScatWc fields, and each writes back and calls
 * updatePreview when a drag ends or the box is toggled. A "uri" argument, when present, is decoded
 * into a new brush bitmap first. If that file cannot be opened, the dialog dismisses itself and no
 * control is bound. getLayoutResId names the layout the ids are looked up in.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class WatercolorScatterDialog extends BrushSettingDialog {
    /**
     * Seek bar for mOptionScatWc0_Strong; every control field stays null if setupViews returns
     * early on an unopenable file.
     */
    public BrivoroSeekBar stSeekBarSCatWcS;
    public BrivoroSeekBar stSeekBarSCatWcN;
    public BrivoroSeekBar stSeekBarSCatWcM;
    /**
     * Bound to the seekbar_bitmap_random_rotate view and to mOptionScatWc3_Rotate.
     */
    public BrivoroSeekBar stSeekBarSCatAAS;
    /**
     * Bound to the seekbar_scatter_wc_angle view and to mOptionScatWc3_Angle.
     */
    public BrivoroSeekBar stSeekBarSCatWcj;
    /**
     * Mirrors mOptionScatWc3_Along as 1 when checked and 0 when not.
     */
    public CheckBox        stCheckBoxSCatWcI;
    public BrivoroSeekBar stSeekBarSCatWcE;
    public BrivoroSeekBar stSeekBarSCatWcR;

    /**
     * 各種ビューのセットアップ等を行う
     * @param view このダイアログのルートになっているView
     */
    @Override
    public void setupViews(View view) {
        // Runs before any brush field is read or updatePreview is called below.
        super.setupViews(view);

        // URIが渡されていればファイルの取得を試みる
        try {
            // Without a "uri" argument the brush keeps the bitmap it already has.
            if (getArguments().getString("uri") != null) {
                Uri uri = Uri.parse(getArguments().getString("uri"));
                //noinspection DanglingJavadoc
                /**
                 * openInputStream(): FileNotFoundException 外部ファイルへのOS的なアクセス権限がない場合
                 */
                InputStream in = getActivity().getContentResolver().openInputStream(uri);
                // Declared outside the try so it is still in scope once the finally block has
                // closed the stream.
                Bitmap b;
                try {
                    // Data that cannot be decoded as an image yields null here, and that null
                    // becomes the brush bitmap below.
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    // Closing runs even if decoding throws, and an IOException from close is
                    // ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                brush.mBitmap = b; // 新しくブラシにビットマップを設定し直す
            }

        } catch (FileNotFoundException e) {
            // Leaving before the finders run means none of the listeners below exist for the
            // dismissed dialog.
            this.dismiss();
            return;
        }

        // XMLレイアウトから各ビューの取得
        stSeekBarSCatWcS =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_strong);
        stSeekBarSCatWcN =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_size);
        stSeekBarSCatWcM =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_random);
        stSeekBarSCatAAS =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_random_rotate);
        stSeekBarSCatWcj =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_angle);
        stCheckBoxSCatWcI =   (CheckBox)       view.findViewById(R.id.checkbox_scatter_wc_along);
        stSeekBarSCatWcE =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_mix);
        stSeekBarSCatWcR =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_wc_load);

        // 画面用のブラシオプションパラメータを構造体から持ってくる
        stSeekBarSCatWcS.setProgress(brush.mOptionScatWc0_Strong);
        stSeekBarSCatWcN.setProgress(brush.mOptionScatWc1_Size);
        stSeekBarSCatWcM.setProgress(brush.mOptionScatWc2_Random);
        stSeekBarSCatAAS.setProgress(brush.mOptionScatWc3_Rotate);
        stSeekBarSCatWcj.setProgress(brush.mOptionScatWc3_Angle);
        // Set before the checkbox listener is attached, so filling it neither writes back nor
        // redraws the preview; any stored value other than 1 shows as unchecked.
        stCheckBoxSCatWcI.setChecked((brush.mOptionScatWc3_Along == 1));
        stSeekBarSCatWcE.setProgress(brush.mOptionScatWc4_Mix);
        stSeekBarSCatWcR.setProgress(brush.mOptionScatWc5_Load);

        // シークバーの変化を検知するコールバック用リスナの作成
        stSeekBarSCatWcS.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            // Drag progress is ignored; the value is committed once per release, in
            // onStopTrackingTouch.
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                // パラメータを構造体に反映
                brush.mOptionScatWc0_Strong = stSeekBarSCatWcS.getProgress();
                // ブラシ見本書き換え
                updatePreview();
            }
        });
        stSeekBarSCatWcN.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc1_Size = stSeekBarSCatWcN.getProgress();
                updatePreview();
            }
        });
        stSeekBarSCatWcM.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc2_Random = stSeekBarSCatWcM.getProgress();
                updatePreview();
            }
        });
        // Writes the angle option; the rotate seek bar further down writes mOptionScatWc3_Rotate.
        stSeekBarSCatWcj.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc3_Angle = stSeekBarSCatWcj.getProgress();
                updatePreview();
            }
        });
        // The checkbox commits on every toggle rather than on release, converting the boolean to 1
        // or 0.
        stCheckBoxSCatWcI.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brush.mOptionScatWc3_Along = (isChecked ? 1 : 0);
                updatePreview();
            }
        });
        stSeekBarSCatAAS.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc3_Rotate = stSeekBarSCatAAS.getProgress();
                updatePreview();
            }
        });
        // Mix and load options follow the same write-on-release then preview pattern.
        stSeekBarSCatWcE.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc4_Mix = stSeekBarSCatWcE.getProgress();
                updatePreview();
            }
        });
        stSeekBarSCatWcR.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScatWc5_Load = stSeekBarSCatWcR.getProgress();
                updatePreview();
            }
        });
    }

    /**
     * このダイアログで使用するレイアウトのリソースIDを取得する
     * @return このダイアログで使用するレイアウトのリソースID
     */
    @Override
    public int getLayoutResId() {
        // Names the watercolor scatter layout holding the eight controls that setupViews binds by
        // id.
        return R.layout.dialog_brush_scatter_wc;
    }
}
