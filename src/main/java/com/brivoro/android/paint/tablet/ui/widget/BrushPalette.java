/*
 * Custom vertical panel that lets the user pick a foreground color and choose, edit and reorder
 * brushes and erasers, pushing each change into the native painting engine through PaintActivity's
 * static setters. The constructor inflates and binds the layout, restores both brush lists and the
 * two colors from storage, then wires every control to listener objects that receive this palette
 * and call back into its public methods. A ViewAnimator decides which of the two lists is active,
 * and most brush operations go through getCurrentBrushListAdapter, getCurrentListView and
 * getCurrentBrush, so the checked row of the visible list is the shared notion of the current
 * brush. After changing the current brush, methods usually call setNative, syncSeekBars and
 * updateMoveButtons so the engine, sliders and arrow buttons agree. The listener is treated as a
 * BrushPaletteHandler whose fragment shortcut mirrors color, alpha and width, and lists and colors
 * are saved again when the view is detached.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.drawing.base.core.main.ui.adapter.BrushAdapter;
import app.cloud.adapter.FavoriteColorAdapter;
import app.cloud.listener.BrushPaletteHandler;
import app.drawing.base.core.main.ui.listener.AddBrushClickListener;
import app.paint.listener.AddPaletteClickListener;
import app.drawing.base.core.main.ui.listener.BrushAdapterListener;
import app.paint.listener.BrushDrawButtonListener;
import app.drawing.base.core.main.ui.listener.BrushItemClickListener;
import app.drawing.base.core.main.ui.listener.BrushItemLongClickListener;
import app.paint.listener.BrushSelectClickListener;
import app.drawing.base.core.main.ui.listener.ColorCircleButtonClickListener;
import app.paint.listener.ColorListClickListener;
import app.drawing.base.core.main.ui.listener.ColorPaletteButtonClickListener;
import app.paint.listener.ColorPickerListener;
import app.paint.listener.DeleteBrushClickListener;
import app.paint.listener.FavoriteColorItemClickListener;
import app.paint.listener.NextBrushClickListener;
import app.paint.listener.PrevBrushClickListener;
import app.paint.listener.RemoveColorClickListener;
import app.drawing.base.core.main.ui.listener.RgbButtonClickListener;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ブラシパレット
 */

public class BrushPalette extends LinearLayout implements BrivoroSeekBar.SeekBarProgressListener {
    /**
     * The annotated views are filled in by ButterKnife.bind in the constructor, so they are null
     * until that call runs.
     */
    @BindView(R.id.imageViewColorForeground)
    public ImageView mImageViewColorForeground;
    @BindView(R.id.imageViewColorBackground)
    public ImageView mImageViewColorBackground;
    @BindView(R.id.imageButtonRemoveColor)
    public CustomImageButton mImageButtonRemoveColor;
    @BindView(R.id.gridViewFavoriteColors)
    public GridView mGridViewFavoriteColors;
    @BindView(R.id.textPaletteTitle)
    public TextView mTextPaletteTitle;
    @BindView(R.id.circleColorPickerView)
    public NoSelfDetachCircleColorPickerView mCircleColorPickerView;
    @BindView(R.id.imageButtonRgb)
    public ImageButton mImageButtonRgb;
    @BindView(R.id.imageButtonColorCircle)
    public ImageButton mImageButtonColorCircle;
    @BindView(R.id.imageButtonColorPalette)
    public ImageButton mImageButtonColorPalette;
    @BindView(R.id.viewAnimatorColorMode)
    public ViewAnimator mViewAnimatorColorMode;
    @BindView(R.id.listViewBrush)
    public ListView mListViewBrush;
    @BindView(R.id.listViewEraser)
    public ListView mListViewEraser;
    @BindView(R.id.imageButtonAddBrush)
    public ImageButton mImageButtonAddBrush;
    @BindView(R.id.imageButtonRemoveBrush)
    public ImageButton mImageButtonRemoveBrush;
    @BindView(R.id.imageButtonUpperBrush)
    public CustomImageButton mImageButtonUpperBrush;
    @BindView(R.id.imageButtonLowerBrush)
    public CustomImageButton mImageButtonLowerBrush;
    @BindView(R.id.imageButtonPaletteChange)
    public ImageButton mImageButtonPaletteChange;
    @BindView(R.id.viewAnimatorBrushes)
    public ViewAnimator mViewAnimatorBrushes;
    @BindView(R.id.frameLayoutColorSelector)
    public FrameLayout mFrameLayoutColorSelector;
    @BindView(R.id.imageButtonAddColor)
    public CustomImageButton mImageButtonAddColor;
    @BindView(R.id.seekBarAlpha)
    public BrivoroSeekBar mSeekBarAlpha;
    @BindView(R.id.seekBarWidth)
    public BrivoroSeekBar mSeekBarWidth;

    @BindView(R.id.frameLayoutCheckerPattern)
    public FrameLayout mFrameLayoutCheckerPattern;
    /**
     * Backs the favorite color grid; it is created for list number 1, the same digit appended to
     * the palette title.
     */
    public FavoriteColorAdapter favoriteColorAdapter;

    /**
     * These four views live in the RGB popup rather than in this layout, so they are looked up by
     * hand on the popup view instead of being bound by ButterKnife.
     */
    public TextView colorHexText;
    public BrivoroSeekBar redSeekBar;
    public BrivoroSeekBar greenSeekBar;
    public BrivoroSeekBar blueSeekBar;


    public PopupWindow rgbPopupWindow;
    /**
     * Stored through setListener; every use casts it to BrushPaletteHandler, so any other
     * implementation throws ClassCastException at those casts.
     */
    public OnBrushPaletteListener listener;
    /**
     * brushAdapter backs child 0 of mViewAnimatorBrushes and eraserAdapter the other child; which
     * one is current depends on the displayed child.
     */
    public BrushAdapter brushAdapter;
    public BrushAdapter eraserAdapter;

    /**
     * Restored from preferences for the brush list only; the eraser list always starts at its
     * first row here.
     */
    public int brushIndex = 0;
    public int eraserIndex = 0;

    public boolean initialFlag = true;
    /**
     * Full ARGB ints; they default to opaque black and opaque white and are written back on
     * detach.
     */
    public int foregroundColor;
    public int backgroundColor;
    public int reserved = 0;

    public BrushPalette(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation has to come before bind, because ButterKnife looks the annotated ids up among
        // the inflated children.
        inflate(context, R.layout.layout_brush_palette, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);

        // ColorPaletteの色を設定
        favoriteColorAdapter = new FavoriteColorAdapter(getContext(), 1);
        mGridViewFavoriteColors.setAdapter(favoriteColorAdapter);
        // The title is the localized list name with the digit 1 appended by string concatenation.
        mTextPaletteTitle.setText(getContext().getString(R.string.my_palette_list) + 1);
        // Removing a favorite needs a checked swatch, so the button starts disabled until one is
        // picked.
        mImageButtonRemoveColor.setEnabled(false);

        mFrameLayoutColorSelector.setSelected(true);
        mImageButtonColorCircle.setSelected(true);

        // RGBパレットのPopUpWindow生成
        View rgbPopupView = View.inflate(getContext(), R.layout.layout_popup_rgb, null);
        colorHexText = (TextView) rgbPopupView.findViewById(R.id.text_color_rgb);
        redSeekBar = (BrivoroSeekBar) rgbPopupView.findViewById(R.id.seekbar_color_red);
        greenSeekBar = (BrivoroSeekBar) rgbPopupView.findViewById(R.id.seekbar_color_green);
        blueSeekBar = (BrivoroSeekBar) rgbPopupView.findViewById(R.id.seekbar_color_blue);
        // The popup is focusable so its seek bars receive input; a background drawable is set
        // because PopupWindow needs one on older Android versions to dismiss on an outside touch.
        rgbPopupWindow = new PopupWindow(rgbPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgbPopupWindow.setBackgroundDrawable(new ColorDrawable());

        // ListViewの初期化
        brushAdapter = new BrushAdapter(getContext(), FileUtils.loadBrushes(getContext(), "brush_list"));
        mListViewBrush.setAdapter(brushAdapter);

        eraserAdapter = new BrushAdapter(getContext(), FileUtils.loadBrushes(getContext(), "eraser_list"));
        mListViewEraser.setAdapter(eraserAdapter);

        // 前回色とブラシの復元
        foregroundColor = FileUtils.getIntPref(getContext().getApplicationContext(), "paint_color_foreground", 0xFF000000);
        backgroundColor = FileUtils.getIntPref(getContext().getApplicationContext(), "paint_color_background", 0xFFFFFFFF);
        mImageViewColorForeground.setImageDrawable(new ColorDrawable(foregroundColor));
        mImageViewColorBackground.setImageDrawable(new ColorDrawable(backgroundColor));

        int brushPosition =
                FileUtils.getIntPref(getContext().getApplicationContext(), "paint_active_brush_number", 0);
        // A stored position is accepted only from 0 to count minus 1; for example 5 with four
        // brushes leaves brushIndex at 0.
        if (-1 < brushPosition && brushPosition < brushAdapter.getCount()) {
            brushIndex = brushPosition;
        }

        // Rows must be checked before applyBrush, since getCurrentBrush reads the checked position
        // of the visible list.
        mListViewBrush.setItemChecked(brushIndex, true);
        mListViewEraser.setItemChecked(eraserIndex, true);
        // The listener is still null at this point, so setColor and applyBrush only update views
        // and the engine, not the shortcut.
        setColor(foregroundColor, false, false);
        applyBrush(getCurrentBrush());

        // SeekBarを設定
        redSeekBar.setSimpleOnSeekBarChangeListener(this);
        greenSeekBar.setSimpleOnSeekBarChangeListener(this);
        blueSeekBar.setSimpleOnSeekBarChangeListener(this);
        mSeekBarAlpha.setSimpleOnSeekBarChangeListener(this);
        mSeekBarWidth.setSimpleOnSeekBarChangeListener(this);

        // 各種リスナーを設定
        mCircleColorPickerView.setListener(new ColorPickerListener(this));
        mGridViewFavoriteColors.setOnItemClickListener(new FavoriteColorItemClickListener(this));
        mImageButtonAddColor.setOnClickListener(new AddPaletteClickListener(this));
        mImageButtonRemoveColor.setOnClickListener(new RemoveColorClickListener(this));
        mFrameLayoutColorSelector.setOnClickListener(new BrushSelectClickListener(this));
        mFrameLayoutCheckerPattern.setOnClickListener(new BrushDrawButtonListener(this));
        mImageButtonRgb.setOnClickListener(new RgbButtonClickListener(this));
        mImageButtonColorCircle.setOnClickListener(new ColorCircleButtonClickListener(this));
        mImageButtonColorPalette.setOnClickListener(new ColorPaletteButtonClickListener(this));

        // Both adapters get the same listener type; only the brush list gets a long-click handler.
        brushAdapter.listener = new BrushAdapterListener(this);
        mListViewBrush.setOnItemClickListener(new BrushItemClickListener(this));
        mListViewBrush.setOnItemLongClickListener(new BrushItemLongClickListener(this));
        eraserAdapter.listener = new BrushAdapterListener(this);
        mListViewEraser.setOnItemClickListener(new BrushItemClickListener(this));
        mImageButtonAddBrush.setOnClickListener(new AddBrushClickListener(this));
        mImageButtonRemoveBrush.setOnClickListener(new DeleteBrushClickListener(this));
        mImageButtonUpperBrush.setOnClickListener(new PrevBrushClickListener(this));
        mImageButtonLowerBrush.setOnClickListener(new NextBrushClickListener(this));
        mImageButtonPaletteChange.setOnClickListener(new ColorListClickListener(this));
    }

    /**
     * Static wrappers let other classes reach the color update and the private current-list
     * lookups through a palette reference.
     */
    public static void updateColor(BrushPalette palette, int color, boolean fromCircle, boolean fromPalette) {
        palette.setColor(color, fromCircle, fromPalette);
    }

    public static BrushAdapter peekBrushAdapter(BrushPalette palette) {
        return palette.getCurrentBrushListAdapter();
    }

    public static ListView peekCurrentListView(BrushPalette palette) {
        return palette.getCurrentListView();
    }

    private BrushAdapter getCurrentBrushListAdapter() {
        // Child 0 of the animator is the brush list; any other index selects the eraser list.
        return mViewAnimatorBrushes.getDisplayedChild() == 0 ? brushAdapter : eraserAdapter;
    }

    private ListView getCurrentListView() {
        return mViewAnimatorBrushes.getDisplayedChild() == 0 ? mListViewBrush : mListViewEraser;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean isForced) {
        switch (seekBar.getId()) {

            case R.id.seekbar_color_red:
            case R.id.seekbar_color_green:
            case R.id.seekbar_color_blue:
                // RGB SeekBarの値変更

                int rgbColor = Color.argb(255, redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress());
                String red = FileUtils.toHex(redSeekBar.getProgress());
                String green = FileUtils.toHex(greenSeekBar.getProgress());
                String blue = FileUtils.toHex(blueSeekBar.getProgress());
                // The hex label follows every change, while setColor runs only when isForced is
                // true.
                colorHexText.setText(" #" + red + green + blue);

                if (isForced) {
                    setColor(rgbColor, false, false);
                }
                break;

            case R.id.seekBarAlpha:
                // The progress, read as a percentage, becomes a 0 to 1 opacity that is stored on
                // the current brush and sent to the engine in one expression; 40 gives 0.4f. The
                // shortcut receives the raw progress.
                PaintActivity.nSetBrushOpaque(getCurrentBrush().mOpaque = progress / 100f);
                if (null != listener) {
                    BrushPaletteHandler handler = (BrushPaletteHandler) listener;
                    handler.fragment.mBrushShortcut.setAlpha(progress);
                }
                break;

            case R.id.seekBarWidth:
                // Width progress is stored unchanged in the brush's mR and sent to the engine; the
                // list is refreshed so its row shows the new value.
                PaintActivity.nSetBrushSize(getCurrentBrush().mR = progress);
                getCurrentBrushListAdapter().notifyDataSetChanged();
                if (null != listener) {
                    BrushPaletteHandler handler = (BrushPaletteHandler) listener;
                    handler.fragment.mBrushShortcut.setWidth(progress);
                }
                break;

            default:
                break;
        }
    }

    /** ブラシをリストの末尾に追加する
     * @param brush 追加するブラシ
     */
    public void addBrush(Brush brush) {
        // Appends to whichever list is visible and checks the new last row so getCurrentBrush
        // returns the added brush, then applies it to the engine, sliders and buttons. Only the
        // visible list is saved, under its own key. listener must already be set, as it is used
        // here without a null check.
        getCurrentBrushListAdapter().add(brush);
        getCurrentListView().setItemChecked(getCurrentBrushListAdapter().getCount() - 1, true);
        getCurrentBrushListAdapter().notifyDataSetChanged();

        getCurrentBrush().setNative(getContext());
        updateMoveButtons();
        syncSeekBars(getCurrentBrush());
        getCurrentListView().setSelection(getCurrentBrushListAdapter().getCount() - 1);

        if (mViewAnimatorBrushes.getDisplayedChild() == 1) {
            FileUtils.saveBrushes(getContext(), "eraser_list", eraserAdapter.toJson());
        } else {
            FileUtils.saveBrushes(getContext(), "brush_list", brushAdapter.toJson());
        }

        BrushPaletteHandler handler = (BrushPaletteHandler) listener;
        handler.notifyBrushChanged(brush);
    }

    public void addFavoriteColor(int listNum, int color) {
        // Only list numbers 0 and 1 are handled; any other value is ignored. The color is appended
        // in storage only, and the grid adapter is not touched here.
        if (listNum == 0) {
            List<Integer> colors = FileUtils.loadFavoriteColors(getContext(), 0);
            colors.add(color);
            FileUtils.saveFavoriteColors(getContext(), colors, listNum);
        } else if (listNum == 1) {
            List<Integer> colors = FileUtils.loadFavoriteColors(getContext(), 1);
            colors.add(color);
            FileUtils.saveFavoriteColors(getContext(), colors, listNum);
        }
    }

    public void removeBrush() {
        // The position is read before any change, and the item to delete is later fetched by this
        // same index.
        int checkedItemPosition = getCurrentListView().getCheckedItemPosition();

        // When the last row is removed, the check first moves one row up so it still points at a
        // brush afterwards; with three brushes and row 2 checked, row 1 ends checked and two
        // remain. For other rows the checked index stays and lands on the following brush.
        if (checkedItemPosition == getCurrentBrushListAdapter().getCount() - 1) {
            getCurrentListView().setItemChecked(checkedItemPosition - 1, true);
        }

        // ブラシに紐づくファイルを削除
        Context context = getContext();
        Brush item = getCurrentBrushListAdapter().getItem(checkedItemPosition);
        if (item != null) {
            if (!TextUtils.isEmpty(item.mBitmapName)) {
                FileUtils.deleteFile(context, item.mBitmapName);
            }
            if (!TextUtils.isEmpty(item.mScriptPath)) {
                FileUtils.deleteFile(context, item.mScriptPath);
            }
        }
        getCurrentBrushListAdapter().removeAt(checkedItemPosition);

        // The list is not saved here; onDetachedFromWindow writes both lists.
        getCurrentBrush().setNative(getContext());
        syncSeekBars(getCurrentBrush());
        updateMoveButtons();
    }

    public int getBrushOpaque() {
        // Both getters return slider progress rather than brush fields; opacity is on the 0 to 100
        // scale that setBrushOpaque clamps to.
        return mSeekBarAlpha.getProgress();
    }

    public int getBrushWidth() {
        return mSeekBarWidth.getProgress();
    }

    public int getColor() {
        return foregroundColor;
    }

    public Brush getCurrentBrush() {
        // Reads the item at the checked row of the visible list, so callers must keep a row
        // checked there.
        return mViewAnimatorBrushes.getDisplayedChild() == 0 ?
                brushAdapter.getItem(mListViewBrush.getCheckedItemPosition()) :
                eraserAdapter.getItem(mListViewEraser.getCheckedItemPosition());
    }

    public final void applyBrush(Brush brush) {
        String bitmapName = brush.mBitmapName;
        // The bitmap is loaded only when the brush names one, has none in memory yet, and the
        // fileExists check on that name returns false.
        if (bitmapName != null && brush.mBitmap == null && !FileUtils.fileExists(bitmapName)) {
            brush.mBitmap = FileUtils.loadBrushBitmap(getContext(), brush.mBitmapName);
        }

        // Colors are sent before setNative, so the engine already holds the current foreground and
        // background when the brush settings arrive.
        updateNativeColors();

        brush.setNative(getContext());
        getCurrentBrushListAdapter().notifyDataSetChanged();
        syncSeekBars(brush);
        updateMoveButtons();

        // The handler is notified only when a listener is set, which lets the constructor call
        // this before setListener.
        if (listener != null) {
            BrushPaletteHandler handler = (BrushPaletteHandler) listener;
            handler.notifyBrushChanged(brush);
        }
    }

    /**
     * 市松模様のON/OFFを切り替える
     *
     * @param checked trueの場合、市松模様
     */
    public void setCheckerPatternSelected(boolean checked) {
        // The two frames are kept in opposite selection states, so exactly one of pattern and
        // color mode appears active.
        mFrameLayoutCheckerPattern.setSelected(checked);
        mFrameLayoutColorSelector.setSelected(!checked);

        // Mode 1 is sent for the pattern and 0 for color, and the handler receives the same value.
        if (checked) {
            PaintActivity.nSetBrushDraw(1); // 市松模様
            if (null != listener) {
                BrushPaletteHandler handler = (BrushPaletteHandler) listener;
                handler.setBrushDraw(1);
            }
        } else {
            PaintActivity.nSetBrushDraw(0); // カラー
            // Returning to color mode resends both colors, and a brush whose mType is 10 is
            // applied to the engine again.
            updateNativeColors();
            if (getCurrentBrush().mType == 10) {
                getCurrentBrush().setNative(getContext());
            }
            if (null != listener) {
                BrushPaletteHandler handler = (BrushPaletteHandler) listener;
                handler.setBrushDraw(0);
            }
        }
    }

    /**
     * Empty marker; every use casts the stored listener to BrushPaletteHandler.
     */
    public interface OnBrushPaletteListener {
    }

    public void updateNativeColors() {
        // Only red, green and blue reach the engine; alpha is dropped, so 0x80FF0000 sends 255, 0,
        // 0. Opacity goes through nSetBrushOpaque instead.
        PaintActivity.nSetColor(
                Color.red(foregroundColor), Color.green(foregroundColor), Color.blue(foregroundColor));
        PaintActivity.nSetColorBG(
                Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
    }


    public void setBrushes(final List<Brush> brushes, final List<Brush> eraserList, final boolean clear) {

        // With clear false the new brushes are appended after the existing ones. Either way row 0
        // of each list becomes checked, so the current brush is the first of the visible list.
        if (clear) {
            brushAdapter.clear();
        }
        brushAdapter.addAll(brushes);
        mListViewBrush.setItemChecked(0, true);
        brushAdapter.notifyDataSetChanged();

        if (clear) {
            eraserAdapter.clear();
        }
        eraserAdapter.addAll(eraserList);
        mListViewEraser.setItemChecked(0, true);
        eraserAdapter.notifyDataSetChanged();

        // After the brush is applied, both lists are saved, replacing the stored files.
        getCurrentBrush().setNative(getContext());
        updateMoveButtons();
        syncSeekBars(getCurrentBrush());
        getCurrentListView().setSelection(0);

        FileUtils.saveBrushes(getContext(), "eraser_list", eraserAdapter.toJson());
        FileUtils.saveBrushes(getContext(), "brush_list", brushAdapter.toJson());

    }

    public void insertBrush(int position, Brush brush) {
        // Replaces the item at position in the visible list by removing it, copying the rest and
        // inserting the new brush at that index. With A, B, C and position 1, B goes and X is
        // inserted to give A, X, C; position 2 leaves A, B and appends X.
        getCurrentBrushListAdapter().removeAt(position);

        BrushAdapter currentAdapter = getCurrentBrushListAdapter();
        List<Brush> brushes = new ArrayList<>();

        for (int i = 0; i < currentAdapter.getCount(); i++) {
            brushes.add(currentAdapter.getItem(i));
        }

        if (position == currentAdapter.getCount()) {
            brushes.add(brush);
        } else {
            brushes.add(position, brush);
        }

        // The adapter is rebuilt from the copy; the checked row index is unchanged, so if it
        // equals position it now holds the new brush.
        currentAdapter.clear();
        currentAdapter.addAll(brushes);
        currentAdapter.notifyDataSetChanged();

        getCurrentBrush().setNative(getContext());
        updateMoveButtons();
        syncSeekBars(getCurrentBrush());
    }

    public final void syncSeekBars(Brush brush) {
        // Opacity is scaled to a percentage and truncated, so 0.457 becomes 45; width is cast to
        // int.
        mSeekBarAlpha.setProgress((int) (brush.mOpaque * 100));
        mSeekBarWidth.setProgress((int) (brush.mR));
    }

    public final void setColor(int color, boolean fromCircle, boolean fromPalette) {
        // fromCircle means the picker already shows this color, so it is not set back. Unless
        // fromPalette is true, the grid's check is cleared and the remove button disabled, since
        // no swatch is then selected.
        if (!fromCircle){
            mCircleColorPickerView.setColor(color);
        }
        if (!fromPalette) {
            int position = mGridViewFavoriteColors.getCheckedItemPosition();
            mGridViewFavoriteColors.setItemChecked(position, false);
            mImageButtonRemoveColor.setEnabled(false);

        }
        // Only the foreground changes; the background color stays. The engine gets RGB only, while
        // the shortcut gets the color plus the current alpha progress.
        mImageViewColorForeground.setImageDrawable(new ColorDrawable(color));
        foregroundColor = color;
        PaintActivity.nSetColor(Color.red(color), Color.green(color), Color.blue(color));

        if (null != listener) {
            int alpha = mSeekBarAlpha.getProgress();
            BrushPaletteHandler handler = (BrushPaletteHandler) listener;
            handler.fragment.mBrushShortcut.setColor(color);
            handler.fragment.mBrushShortcut.setAlpha(alpha);
        }
    }

    /** お気に入りカラーを読み込み直す
     */
    public void reloadFavoriteColors() {
        // Rebuilds the grid from storage through the one-argument load, discarding whatever the
        // adapter held.
        favoriteColorAdapter.clear();
        favoriteColorAdapter.addAll(FileUtils.loadFavoriteColors(getContext()));
        favoriteColorAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch on the palette itself, so it does not reach views
        // behind it.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Saves both lists, both colors and the brush list's checked row; the eraser row is not
        // stored, and the constructor restores only brushIndex.
        FileUtils.saveBrushes(getContext(), "eraser_list", eraserAdapter.toJson());
        FileUtils.saveBrushes(getContext(), "brush_list", brushAdapter.toJson());
        FileUtils.putInt(getContext().getApplicationContext(), "paint_color_foreground", foregroundColor);
        FileUtils.putInt(getContext().getApplicationContext(), "paint_color_background", backgroundColor);
        FileUtils.putInt(getContext().getApplicationContext(), "paint_active_brush_number", mListViewBrush.getCheckedItemPosition());
        // Adapter listeners are cleared so the adapters stop referencing listener objects that
        // hold this view.
        brushAdapter.listener = null;
        eraserAdapter.listener = null;
        super.onDetachedFromWindow();
    }

    public final void updateMoveButtons() {
        // The single-item case is tested first because its only row is also row 0, which would
        // otherwise enable the lower button. The upper button moves to the previous row and the
        // lower to the next.
        if (getCurrentBrushListAdapter().getCount() == 1) {
            mImageButtonUpperBrush.setEnabled(false);
            mImageButtonLowerBrush.setEnabled(false);
        } else if (getCurrentListView().getCheckedItemPosition() == 0) {
            mImageButtonUpperBrush.setEnabled(false);
            mImageButtonLowerBrush.setEnabled(true);
        } else if (getCurrentListView().getCheckedItemPosition() == getCurrentListView().getCount() - 1) {
            mImageButtonUpperBrush.setEnabled(true);
            mImageButtonLowerBrush.setEnabled(false);
        } else {
            mImageButtonUpperBrush.setEnabled(true);
            mImageButtonLowerBrush.setEnabled(true);
        }
    }

    /** 手動でブラシの不透明度を変更する
     * @param amount 変更量
     */
    public void setBrushOpaque(int amount) {
        // Clamps progress plus amount into 0 to 100: 95 with 10 gives 100, 3 with minus 5 gives 0,
        // and 40 with 5 gives 45.
        int opaque = mSeekBarAlpha.getProgress() + amount <= 100 ?
                mSeekBarAlpha.getProgress() + amount < 0 ? 0 :
                        mSeekBarAlpha.getProgress() + amount : 100;
        mSeekBarAlpha.setProgress(opaque);
    }

    /** 手動でブラシの線幅を変更する
     * @param amount 変更量
     */
    public void setBrushWidth(int amount) {
        // Clamps into 0 to the bar's own maximum; with a maximum of 50, progress 48 plus 5 gives
        // 50, and 2 minus 5 gives 0.
        int width = mSeekBarWidth.getProgress() + amount > mSeekBarWidth.getMax() ?
                mSeekBarWidth.getMax() : mSeekBarWidth.getProgress() + amount < 0 ?
                0 : mSeekBarWidth.getProgress() + amount;
        mSeekBarWidth.setProgress(width);
    }

    /** リスナーを設定する
     */
    public void setListener(OnBrushPaletteListener listener) {
        // Callers should pass a BrushPaletteHandler, since the palette casts this value wherever
        // it uses it.
        this.listener = listener;
    }
}
