/*
 * Hosts the text tool's settings form as an AlertDialog and reports the dialog's closing to a
 * target fragment that implements TextToolListener. Without arguments, onCreateDialog fills the
 * controls from the PaintActivity getters. With arguments, it uses fixed defaults, and a
 * TextToolInfo found in the arguments then overrides those defaults. The font spinner starts with
 * one default entry, and populateFonts refills it, either at once from FontPreviewCache or after a
 * load started with a TextStyleListener registered on the cache. Helper listeners hold this dialog
 * and change its public fields; for example, foregroundTarget decides which color onColorPicked
 * sets.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.brivoro.android.paint.tablet.model.Font;
import com.brivoro.android.paint.tablet.model.FontPreviewImage;
import com.brivoro.android.paint.tablet.model.TextToolInfo;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import app.api.state.FontPreviewCache;
import app.cloud.adapter.FontAdapter;
import app.net.task.BitmapDownloadTask;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TextToolDialog extends DialogFragment implements ColorPickerDialog.ColorPickerListener {
    /**
     * テキストツールの状態・操作の変更を通知する
     */
    public interface TextToolListener {
        /**
         * TextToolInfoを通知する
         * @param info    新たなTextToolInfo
         */
        void onToolInfoChanged(TextToolInfo info);
        /**
         * テキストツールダイアログが閉じられたときに通知する
         */
        void onDialogDismissed();
    }

    public EditText textEdit;
    public View colorView;
    public RadioGroup alignGroup;
    public ToggleButton boldToggle;
    public ToggleButton italicToggle;
    public ToggleButton verticalToggle;
    public CheckBox antiAliasCheck;
    public CheckBox edgeRoundCheck;

    public BrivoroSeekBar textSizeSeekBar;
    public BrivoroSeekBar letterSpacingSeekBar;
    public BrivoroSeekBar lineSpacingSeekBar;
    public Spinner fontSpinner;
    public FontAdapter fontAdapter;

    public View edgeColorView;
    public BrivoroSeekBar edgeWidthSeekBar;

    public EditText rotateEdit;
    public ImageButton rotateResetButton;
    public ImageButton rotate90Button;
    public ImageButton rotate180Button;
    public ImageButton rotate270Button;

    /**
     * Cancelled on detach, and on dismiss if it is still running.
     */
    public BitmapDownloadTask task;
    public View loadingView;
    /**
     * Name of the font to select once the full list arrives; it is set only when there are no
     * arguments, and otherwise stays null.
     */
    public String fontName;

    /**
     * Saved settings from the "textinfo" argument; when present, they are applied last in
     * onCreateDialog and override the defaults.
     */
    public TextToolInfo textInfo;
    public int selectedIndex;
    /**
     * Opaque black until a source sets a color; each color field mirrors what its swatch shows.
     */
    public int foregroundColor = 0xff000000;
    public int edgeColor = 0xff000000;
    /**
     * Chooses which color onColorPicked changes: true for the text fill, false for the edge. The
     * two color click listeners set it just before opening the picker.
     */
    public boolean foregroundTarget = true;

    /**
     * フォントリストが取得され表示準備が出来た段階で呼び出される。
     */
    public final void populateFonts(FontPreviewImage previewImage, List<Font> fonts) {
        // プレビュー画像を読み込む
        if (previewImage != null) {
            // Picasso loads the preview image asynchronously into the adapter's preview target;
            // when there is no preview image, the list is still filled.
            Picasso.get().load(previewImage.getUrl()).into(fontAdapter.previewTarget);
        }
        // Replaces the single seeded default entry, or any earlier list, with the fetched fonts.
        fontAdapter.clear();
        fontAdapter.addAll(fonts);
        fontAdapter.notifyDataSetChanged();
        // フォントを選択しておく
        if (!StringUtils.isEmpty(fontName)) {
            // A font name takes precedence over textInfo, which takes precedence over the first
            // permitted font. Since fontName is set only when there are no arguments, the textInfo
            // branch runs only for a dialog opened with arguments. The first exact name match is
            // selected; if no name matches, nothing is selected here.
            for (int i=0 ; i < fontAdapter.getCount() ; i++) {
                Font font = fontAdapter.getItem(i);
                if (fontName.equals(font.getName())) {
                    fontSpinner.setSelection(i);
                    break;
                }
            }
        } else if (textInfo != null) {
            // Saved settings keep their font position once the full list is available.
            fontSpinner.setSelection(textInfo.fontIndex);
        } else {
            // フォント名が無い場合は権限のある最初のフォントを選択する
            int selectIndex = 0;
            // Example: if the first two fonts lack permission and the third has it, position 2 is
            // selected; if no font has permission, nothing is selected.
            for (Font font : fonts) {
                if (font.getHasPermission()) {
                    fontSpinner.setSelection(selectIndex);
                    break;
                }
                selectIndex++;
            }
        }
    }

    @Override
    public void onColorPicked(int color) {
        // Updates the swatch and the stored color together, so the two always agree.
        if (foregroundTarget) {
            colorView.setBackgroundColor(color);
            foregroundColor = color;
        } else {
            edgeColorView.setBackgroundColor(color);
            edgeColor = color;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0x110) {
            // 音声入力のリクエストコードに対応する
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> text = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (text != null && textEdit != null) {
                    // Only the first recognition result is used.
                    String str = (text.get(0)).toString();
                    // カレットの位置を取得してそこに入力する
                    int cursorPosition = textEdit.getSelectionStart();
                    Editable edit = textEdit.getText();
                    // Inserting at the caret keeps the text on both sides of it; since the caret
                    // starts at the end, a first voice input appends.
                    edit.insert(cursorPosition, str);
                }
            }
        }
        // The superclass is called for every request code, including the voice input code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // UIをセットアップする
        View view = View.inflate(getActivity(), R.layout.dialog_edit_text, null);
        if (getArguments() != null) {
            // getParcelable gives null when the key is absent, so textInfo stays null and no saved
            // settings are applied.
            textInfo = getArguments().getParcelable("textinfo");
        }
        loadingView = view.findViewById(R.id.linearLayout_loading_text);
        textEdit = view.findViewById(R.id.edittext_text);
        colorView = view.findViewById(R.id.view_text_color);
        alignGroup = view.findViewById(R.id.radio_text_align);
        boldToggle = view.findViewById(R.id.toggle_bold);
        italicToggle = view.findViewById(R.id.toggle_italic);
        verticalToggle = view.findViewById(R.id.toggle_orientation_vertical);
        antiAliasCheck = view.findViewById(R.id.checkBox_aa);
        textSizeSeekBar = view.findViewById(R.id.seekbar_text_size);
        letterSpacingSeekBar = view.findViewById(R.id.seekbar_letter_spacing);
        lineSpacingSeekBar = view.findViewById(R.id.seekbar_line_spacing);
        fontSpinner = view.findViewById(R.id.spinner_fontfamily);
        edgeColorView = view.findViewById(R.id.view_text_edge_color);
        edgeWidthSeekBar = view.findViewById(R.id.seekbar_edge_width);
        rotateEdit = view.findViewById(R.id.edittext_text_rotate);
        rotateResetButton = view.findViewById(R.id.button_text_rotate_reset);
        rotate90Button = view.findViewById(R.id.button_text_rotate_90);
        rotate180Button = view.findViewById(R.id.button_text_rotate_180);
        rotate270Button = view.findViewById(R.id.button_text_rotate_270);
        edgeRoundCheck = view.findViewById(R.id.check_edge_round);

        // リスナ設定
        colorView.setOnClickListener(new ForegroundColorClickListener(this));
        // Each helper listener receives this dialog so it can read and change the public fields
        // above.
        edgeColorView.setOnClickListener(new BackgroundColorClickListener(this));
        textEdit.setOnFocusChangeListener(new FocusLossHideKeyboardListener(this));
        rotateEdit.setOnFocusChangeListener(new FocusLossHideKeyboardListener(this));
        rotateResetButton.setOnClickListener(new RotateZeroListener(this));
        rotate90Button.setOnClickListener(new RotateNinetyListener(this));
        rotate180Button.setOnClickListener(new RotateOneEightyListener(this));
        rotate270Button.setOnClickListener(new RotateTwoSeventyListener(this));
        view.findViewById(R.id.button_hide_keyboard).setOnClickListener(new FocusClearListener(this));
        view.findViewById(R.id.button_voice_input).setOnClickListener(new VoiceInputClickListener(this));

        // パラメータをセットアップする
        if (getArguments() == null) {
            // テキストツールの初回起動時
            fontName = PaintActivity.nGetFont();
            textEdit.setText(PaintActivity.nGetTextString());
            foregroundColor = PaintActivity.nGetTextColor();
            colorView.setBackgroundColor(foregroundColor);
            int index = PaintActivity.nGetTextAlign();
            // Align codes 0, 1 and 2 map to left, center and right; any other code falls back to
            // left.
            int id = R.id.radio_text_align_left; // 0
            switch (index) {
                case 1:
                    id = R.id.radio_text_align_center;
                    break;
                case 2:
                    id = R.id.radio_text_align_right;
                    break;
                case 0:
                default:
                    break;
            }
            ((RadioButton) alignGroup.findViewById(id)).setChecked(true);
            boldToggle.setChecked(PaintActivity.nGetTextBold());
            italicToggle.setChecked(PaintActivity.nGetTextItalic());
            verticalToggle.setChecked(PaintActivity.nGetTextColumn());
            antiAliasCheck.setChecked(PaintActivity.nGetTextAA());
            // The float sizes are truncated to int progress values; for example, 12.7 becomes 12.
            textSizeSeekBar.setProgress((int) PaintActivity.nGetTextCharSize());
            letterSpacingSeekBar.setProgress((int) PaintActivity.nGetTextCharMargin());
            lineSpacingSeekBar.setProgress((int) PaintActivity.nGetTextLineMargin());
            double radian = PaintActivity.nGetTextRotate();
            // ラジアンから度へ変換する
            double degree = radian * 57.29577951308232;
            rotateEdit.setText(String.valueOf((int) degree));
            edgeColor = PaintActivity.nGetTextEdgeColor();
            edgeColorView.setBackgroundColor(edgeColor);
            edgeWidthSeekBar.setProgress((int) PaintActivity.nGetTextEdgeWidth());
            edgeRoundCheck.setChecked(PaintActivity.nGetTextEdgeRound());
        } else {
            ((RadioButton) alignGroup.findViewById(R.id.radio_text_align_left)).setChecked(true);
            // With arguments, the fields start from fixed defaults instead of PaintActivity, and a
            // textInfo may overwrite most of them below. The preference stores the inverse of
            // anti-aliasing, so its default of false leaves anti-aliasing checked.
            boolean invalidAa = FileUtils.getBooleanPref(
                    getActivity().getApplicationContext(), "pref_invalid_aa",
                    false);
            antiAliasCheck.setChecked(!invalidAa);
            rotateEdit.setText("0");
            edgeRoundCheck.setChecked(true);
        }
        // Moves the caret to the end of the text that was set, so typing and voice input continue
        // from there.
        textEdit.setSelection(textEdit.getText().length());

        // フォント一覧(初期)のセットアップ
        List<Font> fonts = new ArrayList<>();
        String defaultFontName = getString(R.string.defult_font_name);
        String defaultFontLabel = getString(R.string.defult_font_label);
        // Seeds the spinner with one permitted default font so it has an entry before the full
        // list arrives.
        fonts.add(new Font(defaultFontName, defaultFontLabel, true));
        fontAdapter = new FontAdapter(getActivity().getApplicationContext(), fonts);
        fontSpinner.setAdapter(fontAdapter);
        fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));

        // フォント一覧(キャッシュ復元)
        FontPreviewImage fontPreviewImage = FontPreviewCache.instance.previewImage;
        List<Font> fontList = FontPreviewCache.instance.fontList;
        // Both cached parts must be present for an immediate fill; if either is missing, a fresh
        // load is started.
        if(fontPreviewImage != null && fontList != null){
            populateFonts(fontPreviewImage, fontList);
        } else {
            // フォントリストとフォントプレビュー画像のセットアップ
            FontPreviewCache.instance.listener = new TextStyleListener(this);
            // The listener is registered before the load starts, so the cache already holds it
            // when results come in.
            FontPreviewCache.instance.loadFonts(getActivity().getApplicationContext());
        }

        // パラメータ復元
        if (textInfo != null) {
            // Runs after the font setup, so these saved values win over the defaults and over
            // populateFonts' selection when the cache was already filled. fontIndex is used as a
            // spinner position.
            verticalToggle.setChecked(textInfo.vertical);
            // textInfo.alignId is applied as a view id through check(), unlike the native align
            // code, which is mapped above.
            antiAliasCheck.setChecked(textInfo.antiAlias);
            fontSpinner.setSelection(textInfo.fontIndex);
            italicToggle.setChecked(textInfo.italic);
            boldToggle.setChecked(textInfo.bold);
            textSizeSeekBar.setProgress(textInfo.textSize);
            letterSpacingSeekBar.setProgress(textInfo.letterSpacing);
            lineSpacingSeekBar.setProgress(textInfo.lineSpacing);
            alignGroup.check(textInfo.alignId);
            foregroundColor = textInfo.color;
            edgeColor = textInfo.edgeColor;
            rotateEdit.setText(String.valueOf(textInfo.rotation));
            edgeWidthSeekBar.setProgress(textInfo.edgeWidth);
            colorView.setBackgroundColor(foregroundColor);
            edgeColorView.setBackgroundColor(edgeColor);
            edgeRoundCheck.setChecked(textInfo.edgeRound);
        }

            // The buttons get null listeners here; the positive button receives its real handler
            // once the dialog is shown.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .setPositiveButton(R.string.fix, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns a button only once the AlertDialog exists, so the handler is
                // attached on show. Replacing the button's click listener also removes the
                // automatic dismiss, so the dialog stays open unless TextRenderClickListener
                // closes it.
                if (getDialog() != null) {
                    Button okButton = ((AlertDialog) getDialog())
                            .getButton(DialogInterface.BUTTON_POSITIVE);
                    okButton.setOnClickListener(new TextRenderClickListener(TextToolDialog.this));
                }
            }
        });

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the task and clears the cache's listener, so the cache no longer holds a
        // listener tied to this detached dialog.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        FontPreviewCache.instance.listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a running task is cancelled here; the reference itself is cleared in onDetach.
        if ((task != null) && (task.getStatus() == AsyncTask.Status.RUNNING)) {
            task.cancel(true);
        }
        // The target is notified only while a dialog exists; it must implement TextToolListener,
        // or the cast throws.
        if (getDialog() != null) {
            TextToolListener listener = (TextToolListener) getTargetFragment();
            listener.onDialogDismissed();
        }
        super.onDismiss(dialog);
    }

    /**
     * Only onColorPicked acts on picker events; the other ColorPickerListener callbacks are
     * ignored.
     */
    @Override
    public void onMaterialWidthPicked(int width, int height) {
    }

    @Override
    public void onLayerNamePicked(int newLayerId, String name) {
    }

    @Override
    public void onDialogClosed() {
    }

}
