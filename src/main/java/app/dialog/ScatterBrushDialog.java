/*
 * Binds a brush settings dialog for scatter options: seven seek bars and two checkboxes are filled
 * from the inherited brush's option fields, and each writes its value back and calls updatePreview
 * when the user ends a drag or toggles a box. When the arguments carry a "uri" string, the image
 * it points to is decoded first and replaces the brush bitmap. If that file cannot be opened, the
 * dialog dismisses itself before any control is bound. getLayoutResId names the layout the control
 * ids are looked up in.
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

public class ScatterBrushDialog extends BrushSettingDialog {
    /**
     * Seek bar for brush.mOptionScat0_Strong; like every control field here it stays null if
     * setupViews returns early.
     */
    public BrivoroSeekBar stSeekBarScatS;
    public BrivoroSeekBar stSeekBarScatN;
    public BrivoroSeekBar stSeekBarScatM;
    /**
     * Bound to the seekbar_bitmap_random_rotate view and to brush.mOptionScat3_Rotate.
     */
    public BrivoroSeekBar stSeekBarAAS;
    /**
     * Bound to the seekbar_scatter_angle view and to brush.mOptionScat3_Angle.
     */
    public BrivoroSeekBar stSeekBarAAM;
    /**
     * Mirrors brush.mOptionScat3_Along, stored as 1 when checked and 0 when not.
     */
    public CheckBox stCheckBoxScatI;
    /**
     * Mirrors brush.mOptionScat4_Apply with the same 1/0 encoding.
     */
    public CheckBox stCheckBoxScatJ;
    public BrivoroSeekBar stSeekBarScatD;
    public BrivoroSeekBar stSeekBarScatK;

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
            // The image is loaded only when a "uri" argument is present; without one the brush
            // keeps the bitmap it already has.
            if (getArguments().getString("uri") != null) {
                Uri uri = Uri.parse(getArguments().getString("uri"));
                //noinspection DanglingJavadoc
                /**
                 * openInputStream(): FileNotFoundException 外部ファイルへのOS的なアクセス権限がない場合
                 */
                InputStream in = getActivity().getContentResolver().openInputStream(uri);
                // Declared outside the try so it is still in scope after the finally block has
                // closed the stream.
                Bitmap b;
                try {
                    // A stream that does not hold a decodable image makes decodeStream return
                    // null, and that null is what is then assigned to the brush.
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed whether decoding returns or throws; an IOException from
                    // close is ignored so it cannot replace the decode result.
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
            // Returning here happens before the finders run, so no control is bound and no
            // listener is attached.
            this.dismiss();
            return;
        }

        // XMLレイアウトから各ビューの取得
        stSeekBarScatS = (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_strong);
        stSeekBarScatN = (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_size);
        stSeekBarScatM = (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_random);
        stSeekBarAAS =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_bitmap_random_rotate);
        stSeekBarAAM =   (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_angle);
        stCheckBoxScatI = (CheckBox)       view.findViewById(R.id.checkbox_scatter_along);
        stCheckBoxScatJ = (CheckBox)       view.findViewById(R.id.checkbox_scatter_apply);
        stSeekBarScatD = (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_cj);
        stSeekBarScatK = (BrivoroSeekBar) view.findViewById(R.id.seekbar_scatter_hj);

        // 画面用のブラシオプションパラメータを構造体から持ってくる
        stSeekBarScatS.setProgress(brush.mOptionScat0_Strong);
        stSeekBarScatN.setProgress(brush.mOptionScat1_Size);
        stSeekBarScatM.setProgress(brush.mOptionScat2_Random);
        stSeekBarAAS.setProgress(brush.mOptionScat3_Rotate);
        stSeekBarAAM.setProgress(brush.mOptionScat3_Angle);
        // These setChecked calls run before the change listeners are attached further down, so
        // filling the boxes neither writes back to the brush nor redraws the preview; any stored
        // value other than 1 shows as unchecked.
        stCheckBoxScatI.setChecked((brush.mOptionScat3_Along == 1));
        stCheckBoxScatJ.setChecked((brush.mOptionScat4_Apply == 1));
        stSeekBarScatD.setProgress(brush.mOptionScat5_CJ);
        stSeekBarScatK.setProgress(brush.mOptionScat6_HJ);

        // シークバーの変化を検知するコールバック用リスナの作成
        stSeekBarScatS.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            // Progress during a drag is ignored, so the brush field is written and the preview
            // redrawn once per release, in onStopTrackingTouch.
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
            }

            // つまみをドラッグし始めたイベント
            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            // つまみをドラッグし終わったイベント時の処理
            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                // パラメータを構造体に反映
                brush.mOptionScat0_Strong = stSeekBarScatS.getProgress();
                // ブラシ見本書き換え
                updatePreview();
            }
        });
        // Size option, same pattern: copied into brush.mOptionScat1_Size and previewed only when
        // the thumb is released.
        stSeekBarScatN.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat1_Size = stSeekBarScatN.getProgress();
                updatePreview();
            }
        });
        stSeekBarScatM.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat2_Random = stSeekBarScatM.getProgress();
                updatePreview();
            }
        });
        // Writes mOptionScat3_Rotate on release; the seek bar after it writes mOptionScat3_Angle.
        stSeekBarAAS.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat3_Rotate= stSeekBarAAS.getProgress();
                updatePreview();
            }
        });
        stSeekBarAAM.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat3_Angle = stSeekBarAAM.getProgress();
                updatePreview();
            }
        });

        // Unlike the seek bars, each checkbox commits on every toggle, converting the boolean to
        // the 1 or 0 the brush field holds before refreshing the preview.
        stCheckBoxScatI.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brush.mOptionScat3_Along = (isChecked ? 1 : 0);
                updatePreview();
            }
        });

        stCheckBoxScatJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brush.mOptionScat4_Apply = (isChecked ? 1 : 0);
                updatePreview();
            }
        });

        // The last two seek bars write mOptionScat5_CJ and mOptionScat6_HJ on release.
        stSeekBarScatD.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat5_CJ = stSeekBarScatD.getProgress();
                updatePreview();
            }
        });
        stSeekBarScatK.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar seekBar) {
                brush.mOptionScat6_HJ = stSeekBarScatK.getProgress();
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
        // Names the scatter layout holding the nine controls that setupViews binds by id.
        return R.layout.dialog_brush_scatter;
    }
}
