/*
 * Hosts the layer panel of the paint screen: a list of the document's layers with buttons, check
 * boxes, a blend spinner, an alpha seek bar and a popup of per-layer actions. Every layer
 * operation goes through static native calls on PaintActivity, which hold the real layer state.
 * This view only reads that state back in refreshLayers and writes it into its widgets. Clicks on
 * the panel's own buttons and popup entries are handled in onClick and onCheckedChanged, which run
 * a native command, ask the LayerPaletteHandler behind listener to repaint, and then refresh.
 * Other gestures, such as drag, item click, alpha, blend and the add-layer menu, go to separate
 * listener classes that are handed this palette.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.api.state.LayerItem;
import app.paint.core.common.base.ui.adapter.LayerItemAdapter;
import app.paint.core.common.base.ui.fragment.DeleteLayerConfirmListener;
import app.cloud.listener.LayerPaletteHandler;
import app.paint.core.common.base.ui.fragment.MaskStencilChoiceListener;
import app.paint.core.common.base.ui.fragment.MaskStencilPositiveListener;
import app.paint.listener.AddLayerClickListener;
import app.paint.listener.BlendSelectedListener;
import app.paint.core.common.base.ui.listener.LayerAlphaSeekBarListener;
import app.paint.listener.LayerDragListener;
import app.paint.listener.LayerFolderCheckListener;
import app.paint.core.common.base.ui.listener.LayerItemActionListener;
import app.paint.listener.LayerItemClickListener;
import app.paint.core.common.base.ui.listener.LayerPopupLayoutListener;
import app.paint.listener.LayerPopupMenuListener;
import app.paint.listener.MultiLayerLockClickListener;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer palette
 */
public class LayerPalette extends
        LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Window that shows popupView, the layer action menu. It is created once in the constructor
     * and reused each time the more-menu button is pressed; every action entry dismisses it
     * itself.
     */
    public PopupWindow popupWindow;

    /**
     * Content of popupWindow. Each id in menuItemIds is looked up in this view, both to wire its
     * click handler and to enable or dim it before the menu is shown.
     */
    public View popupView;

    /**
     * Rows shown in the list, rebuilt from the native layers on every refreshLayers. Position 0 is
     * the highest layer index, and rows inside closed folders are left out, so a list position is
     * not a layer index. Use LayerItem.layerId to get back to the native layer.
     */
    public List<LayerItem> layers = new ArrayList<>();

    @BindView(R.id.button_edit_layer_effect)
    public Button buttonEditLayerEffect;
    @BindView(R.id.dragSortListView)
    public DragSortListView mDragSortListView;
    @BindView(R.id.buttonMultiSelectLock)
    public ImageView mButtonMultiSelectLock;
    @BindView(R.id.buttonAddLayer)
    public CustomImageButton mButtonAddLayer;
    @BindView(R.id.buttonDeleteLayer)
    public CustomImageButton mButtonDeleteLayer;
    @BindView(R.id.buttonUpperLayer)
    public CustomImageButton mButtonUpperLayer;
    @BindView(R.id.buttonLowerLayer)
    public CustomImageButton mButtonLowerLayer;
    @BindView(R.id.buttonMenuMore)
    public ImageButton mButtonMenuMore;
    @BindView(R.id.buttonLayerAlphaEdit)
    public Button mButtonLayerAlphaEdit;
    @BindView(R.id.buttonLayerBlendEdit)
    public Button mButtonLayerBlendEdit;
    @BindView(R.id.buttonMoveInExistingFolder)
    public CustomImageButton mButtonMoveInExistingFolder;
    @BindView(R.id.buttonMoveInNewFolder)
    public CustomImageButton mButtonMoveInNewFolder;
    @BindView(R.id.checkBoxClipping)
    public CheckBox mCheckBoxClipping;
    @BindView(R.id.checkBoxDraftLayer)
    public CheckBox mCheckBoxDraftLayer;
    @BindView(R.id.checkBoxLock)
    public CheckBox mCheckBoxLock;
    @BindView(R.id.checkBoxLockAlpha)
    public CheckBox mCheckBoxLockAlpha;
    @BindView(R.id.seekBarLayerAlpha)
    public BrivoroSeekBar mSeekBarLayerAlpha;
    @BindView(R.id.spinnerBlend)
    public Spinner mSpinnerBlend;
    @BindView(R.id.textLayerAlpha)
    public TextView mTextLayerAlpha;
    @BindView(R.id.textLayerBlend)
    public TextView mTextLayerBlend;
    @BindView(R.id.toggleButtonMulti)
    public ToggleButton mToggleButtonMulti;
    // Items of the popup menu.
    public static final int[] menuItemIds = {
            R.id.textViewFilterHsv,
            R.id.textViewFilterMosaic,
            R.id.textViewFilterGauss,
            R.id.textViewFilterMono,
            R.id.textViewFilterLineart,
            R.id.textViewMergeLayer,
            R.id.textViewMergeFolder,
            R.id.textViewDuplicateLayer,
            R.id.textViewClearLayer,
            R.id.textViewFlipVertical,
            R.id.textViewFlipHorizontal,
            R.id.textViewMaterialRasterise,
            R.id.textViewLayerConvert,
            R.id.textViewLayerFilterAll,
            R.id.textViewLayerMaskStencil
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Adds a stencil layer and names it.
     */
    public static void addStencilLayer(LayerPalette palette) {
        // Order matters here: the layer is added first, so updateLayerName and the notice work on
        // whatever layer is active after the add. The same code, -5, is passed on to
        // showLayerNotice, which treats it as the stencil case.
        PaintActivity.nAddLayer8(-5);
        palette.updateLayerName();
        palette.showLayerNotice(-5);
    }

    /**
     * Adds a mask layer and names it.
     */
    public static void addMaskLayer(LayerPalette palette) {
        // Same sequence as addStencilLayer, but with -4, which showLayerNotice maps to the mask
        // notice.
        PaintActivity.nAddLayer8(-4);
        palette.updateLayerName();
        palette.showLayerNotice(-4);
    }

    /**
     * Localize the default folder name of the active layer.
     */
    public void renameAsFolder() {
        // Only the substring "Folder" in the active layer's current name is replaced by the
        // localized folder string, so a name the user has typed without that word is kept. Called
        // right after a new folder is created in the move-to-new-folder dialog.
        String strFolder = getResources().getString(R.string.folder);
        PaintActivity.nSetLayerName(
                PaintActivity.nGetLayerName(PaintActivity.nGetActiveLayer())
                .replace("Folder", strFolder)
        );
    }

    /**
     * Name the active layer by its mask type, or localize its default layer name.
     */
    public void updateLayerName() {
        // The name gets one of three treatments based on the native mask type: 0 puts the
        // localized mask label in front of the name, 1 puts the stencil label in front, and any
        // other value replaces the word "Layer" with the localized word. For example, a layer of
        // mask type 0 named N becomes the mask label followed directly by N, with no separator
        // added.
        String strLayer = getResources().getString(R.string.layer);
        String name = PaintActivity.nGetLayerName(PaintActivity.nGetActiveLayer());
        int type = PaintActivity.nGetLayerMaskType(PaintActivity.nGetActiveLayer());
        if (type == 0) {
            PaintActivity.nSetLayerName(
                    getContext().getString(R.string.layer_name_mask) + name);
        } else if (type == 1) {
            PaintActivity.nSetLayerName(
                    getContext().getString(R.string.layer_name_stencil) + name);
        } else {
            String newName = name.replace("Layer", strLayer);
            PaintActivity.nSetLayerName(newName);
        }
    }

    /**
     * Reacts to the code passed by the add-mask and add-stencil helpers: -4 picks the mask notice
     * and -5 the stencil notice. Each notice is shown only while its preference is true, and it is
     * true by default. With the stencil notice turned off, the canvas is repainted instead; with
     * the mask notice turned off, nothing happens here. Any other code does nothing.
     */
    public final void showLayerNotice(int type) {
        if (type == -4) {
            boolean showNotice = FileUtils.getBooleanPref(getContext().getApplicationContext(),
                    "pref_mask_layer_notice", true);
            if (showNotice) {
                ((LayerPaletteHandler) listener).showNotice(R.id.popup_add_layer_mask, false);
            }
        } else if (type == -5) {
            boolean showNotice = FileUtils.getBooleanPref(getContext().getApplicationContext(),
                    "pref_stencil_layer_notice", true);
            if (showNotice) {
                ((LayerPaletteHandler) listener).showNotice(R.id.popup_add_layer_stencil, true);
            } else {
                ((LayerPaletteHandler) listener).updateCanvas();
            }
        }
    }

    /**
     * Refresh the layer list.
     */
    public void refreshLayers() {
        // With exactly one layer, that layer's name is localized again on every refresh, before
        // the list is built.
        if (PaintActivity.nGetLayerNum() == 1) {
            updateLayerName();
        }
        // Walks the layers from the top index down to 0. A closed folder starts skip mode and
        // stores its indent in j. While in skip mode, any layer with an indent greater than j is
        // left out, and the first layer at indent j or less ends skip mode. For example, with
        // indents top-down of 0 (closed folder), 1, 1, 0, the two indent-1 children are skipped
        // and the last layer is shown. A closed folder that ends skip mode starts a new one
        // straight away, because the opened check runs after the reset.
        layers.clear();
        int j = 0;
        boolean lastClosed = false;
        for (int i = PaintActivity.nGetLayerNum() - 1; i >= 0; i--) {
            String name = PaintActivity.nGetLayerName(i);
            boolean visible = PaintActivity.nGetLayerVisible(i);
            int indent = PaintActivity.nGetLayerIndent(i);
            int type = PaintActivity.nGetLayerType(i);
            int color = PaintActivity.nGetLayerColor(i);
            boolean opened = PaintActivity.nGetLayerOpened(i);


            // Skip the contents of a closed folder.
            if (lastClosed) {
                if (j < indent) {
                    continue;
                } else {
                    lastClosed = false;
                    j = 0;
                }

            }

            if (!opened) {
                lastClosed = true;
                j = indent;
            }

            LayerItem item = new LayerItem(i, name, visible, indent, type, color, opened);
            layers.add(item);
        }

        // Marks the row whose layerId matches the active layer as checked. If the active layer is
        // hidden inside a closed folder, no row matches and INVALID_POSITION is checked instead,
        // so nothing is highlighted.
        boolean found = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            LayerItem item = adapter.getItem(i);
            if (item.layerId == PaintActivity.nGetActiveLayer()) {
                mDragSortListView.setItemChecked(i, true);
                found = true;
            }
        }
        if (!found) {
            mDragSortListView.setItemChecked(DragSortListView.INVALID_POSITION, true);
        }
        adapter.notifyDataSetChanged();

        // A blend of 0 is left alone only on a folder, which the clipping handler calls
        // pass-through. Any non-folder layer found with blend 0 is switched to 1 here, on every
        // refresh.
        if (!PaintActivity.isActiveLayerFolder()) {
            if (PaintActivity.nGetLayerBlend(PaintActivity.nGetActiveLayer()) == 0)
                PaintActivity.nSetLayerBlend(PaintActivity.nGetActiveLayer(), 1);
        }

        final int layer = PaintActivity.nGetActiveLayer();
        // Native alpha 0–255 becomes a percentage rounded up. For example, 128 gives 128 × 100 /
        // 255 ≈ 50.2, which rounds up to 51%, while 0 stays 0% and 255 gives 100%.
        final int percentage = (int) Math.ceil(PaintActivity.nGetLayerAlpha(layer) * 100 / 255.0f);
        final boolean lockAlpha = PaintActivity.nGetLayerLockAlpha(layer);
        final boolean clipping = PaintActivity.nGetLayerClipping(layer);
        final boolean clippable = PaintActivity.nLayerClippable(layer);
        final boolean draft = PaintActivity.nIsLayerDraft(layer);
        final boolean locked = PaintActivity.nIsLayerLocked(layer);
        // The spinner position comes from a helper, not straight from the blend value. The label
        // text is then read from the spinner adapter at that same position, so the two always
        // agree.
        final int currentBlend = FileUtils.getActiveLayerBlendPosition();

        // Calling setChecked on the check boxes below fires onCheckedChanged whenever a value
        // changes, and that handler writes the value back to the native layer and refreshes again.
        // The second pass finds the same values, provided the native getters return what was just
        // set, so no further callbacks happen.
        mSeekBarLayerAlpha.setProgress(percentage);
        mTextLayerAlpha.setText(percentage + "%");

        mSpinnerBlend.setSelection(currentBlend);
        mTextLayerBlend.setText(mSpinnerBlend.getAdapter().getItem(currentBlend).toString());

        // Color layers enable both lock-alpha and the effect button. Halftone layers enable only
        // the effect button. All other layer kinds disable both.
        if (PaintActivity.isActiveLayerColor()) {
            mCheckBoxLockAlpha.setEnabled(true);
            buttonEditLayerEffect.setEnabled(true);
        } else if (PaintActivity.isActiveLayerHalftone()) {
            mCheckBoxLockAlpha.setEnabled(false);
            buttonEditLayerEffect.setEnabled(true);
        } else {
            mCheckBoxLockAlpha.setEnabled(false);
            buttonEditLayerEffect.setEnabled(false);
        }

        if (PaintActivity.isDraftUnavailable()) {
            mCheckBoxDraftLayer.setEnabled(false);
        } else {
            mCheckBoxDraftLayer.setEnabled(true);
        }

        mCheckBoxLockAlpha.setChecked(lockAlpha);
        mCheckBoxClipping.setChecked(clipping);
        mCheckBoxClipping.setEnabled(clippable);
        mCheckBoxDraftLayer.setChecked(draft);
        mCheckBoxLock.setChecked(locked);

        // Disable buttons if there's nothing to do.
        mButtonAddLayer.setEnabled(PaintActivity.nCanLayerAdd());
        mButtonDeleteLayer.setEnabled(PaintActivity.nCanLayerRemove());
        mButtonUpperLayer.setEnabled(PaintActivity.nCanLayerUpper());
        mButtonLowerLayer.setEnabled(PaintActivity.nCanLayerLower());

        // A folder at the bottom of the list cannot be moved down.
        LayerItem item = layers.get(layers.size() - 1);
        // Some cases are blocked even when nCanLayerLower says yes: the check below disables
        // lowering when the last row is of type 5, which the comment above treats as a folder, and
        // that row is the checked one. This reads layers.get(size - 1), so it expects at least one
        // row.
        int selectedItem = mDragSortListView.getCheckedItemPosition();
        final int size = layers.size() - 1;
        if (item.type == 5 && selectedItem == size) {
            mButtonLowerLayer.setEnabled(false);
        }

        // When the density type is 1, this builds a suffix such as " : 30%" from the density
        // value. The halftone branch adds it after the line value, so type 1 with line L and
        // density D reads as the first halftone label, then " : L : D%". Halftone and effect types
        // outside the listed cases leave the button text as it was.
        String screenToneText = "";
        if (PaintActivity.nGetHalftoneDensityType() == 1) {
            screenToneText = new StringBuilder(" : ").append(PaintActivity.nGetHalftoneDensityValue()).append("%").toString();
        }
        if (PaintActivity.isActiveLayerHalftone()) {
            int halftoneType = PaintActivity.nGetHalftoneType();
            if (halftoneType != 0) {
                switch (halftoneType) {
                    case 1:
                        screenToneText = new StringBuilder(getContext().getString(R.string.halftone_ami)).append(" : ")
                                .append(PaintActivity.nGetHalftoneLine()).append(screenToneText).toString();
                        buttonEditLayerEffect.setText(screenToneText);
                        break;
                    case 2:
                        screenToneText = new StringBuilder(getContext().getString(R.string.halftone_vertical)).append(" : ")
                                .append(PaintActivity.nGetHalftoneLine()).append(screenToneText).toString();
                        buttonEditLayerEffect.setText(screenToneText);
                        break;
                    case 3:
                        screenToneText = new StringBuilder(getContext().getString(R.string.halftone_horizontal)).append(" : ")
                                .append(PaintActivity.nGetHalftoneLine()).append(screenToneText).toString();
                        buttonEditLayerEffect.setText(screenToneText);
                        break;
                }
            } else {
                screenToneText = getContext().getString(R.string.layer_effect_none);
                buttonEditLayerEffect.setText(screenToneText);
            }
        } else {
            // Non-halftone layers show their effect type instead. 0 shows the none label, 1 and 2
            // show the two water-edge labels, and any other value leaves the text unchanged.
            int type = PaintActivity.nGetEffectType();
            if (type != 0) {
                switch (type) {
                    case 1:
                        screenToneText = getContext().getString(R.string.layer_effect_water_edge);
                        buttonEditLayerEffect.setText(screenToneText);
                        break;
                    case 2:
                        screenToneText = getContext().getString(R.string.layer_effect_water_edge_muddiness);
                        buttonEditLayerEffect.setText(screenToneText);
                        break;
                }
            } else {
                screenToneText = getContext().getString(R.string.layer_effect_none);
                buttonEditLayerEffect.setText(screenToneText);
            }
        }
    }

    /**
     * List adapter created over the layers field in the constructor. Row positions in
     * mDragSortListView are looked up through adapter.getItem, and its itemListener gets row
     * actions through LayerItemActionListener.
     */
    public LayerItemAdapter adapter;

    public LayerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout has to be inflated into this view before ButterKnife.bind, because binding
        // resolves every @BindView field from the inflated children. Every later line in the
        // constructor uses those fields.
        inflate(context, R.layout.layout_layer_palette, this);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);

        // The add-layer menu is themed through a wrapper context and anchored to the add button.
        // onClick only shows it, and LayerPopupMenuListener handles the chosen entry.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.CanvasPopupMenu);
        popupMenu = new PopupMenu(ctw, mButtonAddLayer);
        popupMenu.inflate(R.menu.popup_add_layer);

        // The layer action popup is inflated with no parent and wrapped in a focusable window
        // sized to its content.
        popupView = inflate(getContext(), R.layout.layout_popup_layer, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        adapter = new LayerItemAdapter(getContext().getApplicationContext(), layers);
        mDragSortListView.setAdapter(adapter);

        // Row 0, the top layer, starts out checked. Until the first refreshLayers runs, the list
        // may be empty, and later checks replace this one.
        mDragSortListView.setItemChecked(0, true);

        // Enable drag and drop.
        FloatDragController controller = new FloatDragController(mDragSortListView);
        // The same controller serves as the float-view manager and the touch listener, so it both
        // decides when a drag starts and builds the floating row. The drop itself goes to
        // LayerDragListener further down.
        mDragSortListView.setFloatViewManager(controller);
        mDragSortListView.setOnTouchListener(controller);

        // Set click Listeners.
        mCheckBoxLockAlpha.setOnCheckedChangeListener(this);
        mCheckBoxClipping.setOnCheckedChangeListener(this);
        mCheckBoxDraftLayer.setOnCheckedChangeListener(this);
        mCheckBoxLock.setOnCheckedChangeListener(this);
        mButtonAddLayer.setOnClickListener(this);
        mButtonDeleteLayer.setOnClickListener(this);
        mButtonUpperLayer.setOnClickListener(this);
        mButtonLowerLayer.setOnClickListener(this);
        mButtonMenuMore.setOnClickListener(this);
        mButtonLayerAlphaEdit.setOnClickListener(this);
        mButtonLayerBlendEdit.setOnClickListener(this);
        mButtonMoveInExistingFolder.setOnClickListener(this);
        mButtonMoveInNewFolder.setOnClickListener(this);

        // Each popup entry sends its click to onClick below. These are the same ids listed in
        // menuItemIds, so a new entry needs to be added in both places and handled in onClick.
        popupView.findViewById(R.id.textViewFilterHsv).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFilterMosaic).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFilterGauss).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFilterMono).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFilterLineart).setOnClickListener(this);
        popupView.findViewById(R.id.textViewMergeLayer).setOnClickListener(this);
        popupView.findViewById(R.id.textViewMergeFolder).setOnClickListener(this);
        popupView.findViewById(R.id.textViewDuplicateLayer).setOnClickListener(this);
        popupView.findViewById(R.id.textViewClearLayer).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFlipVertical).setOnClickListener(this);
        popupView.findViewById(R.id.textViewFlipHorizontal).setOnClickListener(this);
        popupView.findViewById(R.id.textViewMaterialRasterise).setOnClickListener(this);
        popupView.findViewById(R.id.textViewLayerConvert).setOnClickListener(this);
        popupView.findViewById(R.id.textViewLayerFilterAll).setOnClickListener(this);
        popupView.findViewById(R.id.textViewLayerMaskStencil).setOnClickListener(this);

        // These listeners are separate classes that are each handed this palette. Changes they
        // make to layers are shown by calling back into this palette, not by code in this file.
        mSeekBarLayerAlpha.setOnSeekBarChangeListener(new LayerAlphaSeekBarListener(this));

        buttonEditLayerEffect.setOnClickListener(new AddLayerClickListener(this));
        mSpinnerBlend.setOnItemSelectedListener(new BlendSelectedListener(this));
        mDragSortListView.setOnItemClickListener(new LayerItemClickListener(this));
        mDragSortListView.setDropListener(new LayerDragListener(this));

        adapter.itemListener = new LayerItemActionListener(this);
        mButtonMultiSelectLock.setOnClickListener(new MultiLayerLockClickListener(this));

        mToggleButtonMulti.setOnCheckedChangeListener(new LayerFolderCheckListener(this));
        popupMenu.setOnMenuItemClickListener(new LayerPopupMenuListener(this));
    }

    /**
     * Add-layer menu anchored to mButtonAddLayer. It is built in the constructor and shown from
     * onClick.
     */
    public PopupMenu popupMenu;

    /**
     * Handles palette buttons, popup entries and dialogs. Cases that break fall through to the
     * refreshLayers call at the end, while cases that return skip it: add layer, alpha edit, blend
     * edit, and move-to-existing-folder when no folders exist. For cases that open a dialog, that
     * refresh runs before the user answers, so each dialog callback refreshes again itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAddLayer:
                popupMenu.show();
                return;

            case R.id.buttonUpperLayer:
                // Moves the active layer up in the native stack and repaints. The list is then
                // rebuilt by the refresh at the end of onClick.
                PaintActivity.nLayerUpper();
                ((LayerPaletteHandler) listener).updateCanvas();
                break;

            case R.id.buttonLowerLayer:
                PaintActivity.nLayerLower();
                ((LayerPaletteHandler) listener).updateCanvas();
                break;

            // Asks for confirmation only while the preference is true, which is the default.
            // Otherwise the layer is deleted right away.
            case R.id.buttonDeleteLayer:
                // Show confirmation dialog
                boolean showDeleteLayerConfirmDialog = FileUtils.getBooleanPref(getContext().getApplicationContext(),
                        "pref_delete_layer_confirm", true);
                if (showDeleteLayerConfirmDialog) {
                    String textViewText = "";
                    // The layer name is shown in the dialog only in single-select mode, and only
                    // when a row is checked. In multi-select mode, or with no checked row, the
                    // description stays hidden.
                    if (!mToggleButtonMulti.isChecked() && mDragSortListView.getCheckedItemPosition() >= 0) {
                        textViewText = adapter.getItem(mDragSortListView.getCheckedItemPosition()).name;
                    }
                    LayerPaletteHandler handler = (LayerPaletteHandler) listener;
                    View dialogView = handler.fragment.getActivity().getLayoutInflater()
                            .inflate(R.layout.layout_dialog_with_checkbox, null);
                    CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.check_with_dialog);
                    checkBox.setText(handler.fragment.getString(R.string.remember_text));
                    TextView description = (TextView) dialogView.findViewById(R.id.text_view_description);
                    if (!TextUtils.isEmpty(textViewText)) {
                        description.setText(textViewText);
                        description.setVisibility(View.VISIBLE);
                    }
                    // Deletion in this path happens inside DeleteLayerConfirmListener, which gets
                    // the handler and the remember check box. Cancel does nothing.
                    new AlertDialog.Builder(handler.fragment.getActivity())
                            .setMessage(handler.fragment.getActivity().getApplicationContext().getResources()
                                    .getString(R.string.message_agree_delete))
                            .setView(dialogView)
                            .setPositiveButton(handler.fragment.getActivity().getApplicationContext().getResources()
                                    .getString(R.string.delete), new DeleteLayerConfirmListener(handler, checkBox))
                            .setNegativeButton(handler.fragment.getActivity().getApplicationContext().getResources()
                                    .getString(R.string.cancel), null)
                            .show();
                } else {
                    PaintActivity.nDeleteLayer();
                    ((LayerPaletteHandler) listener).updateCanvas();
                    refreshLayers();
                }
                break;

            case R.id.buttonMenuMore:
                // With no checked row there is no layer to act on, so the popup is not shown.
                if (mDragSortListView.getCheckedItemPosition() < 0)
                    break;

                // Before the popup opens, each entry is made clickable at full alpha or
                // unclickable at 0.3 alpha, depending on the checked row's type and lock state.
                // Type 5 rows, folders per the notes above, allow only merge-folder and duplicate,
                // plus merge-down when unlocked. Type 4 rows allow only duplicate and rasterise.
                final LayerItem item = adapter.getItem(mDragSortListView.getCheckedItemPosition());

                boolean locked = PaintActivity.nIsLayerLocked(item.layerId);
                if (item.type == 5) {
                    for (final int i : menuItemIds) {
                        switch (i) {
                            case R.id.textViewMergeFolder:
                            case R.id.textViewDuplicateLayer:
                                popupView.findViewById(i).setClickable(true);
                                popupView.findViewById(i).setAlpha(1.0f);
                                break;
                            case R.id.textViewMergeLayer:
                                if (!locked) {
                                    popupView.findViewById(i).setClickable(true);
                                    popupView.findViewById(i).setAlpha(1.0f);
                                } else {
                                    popupView.findViewById(i).setClickable(false);
                                    popupView.findViewById(i).setAlpha(0.3f);
                                }
                                break;
                            default:
                                popupView.findViewById(i).setClickable(false);
                                popupView.findViewById(i).setAlpha(0.3f);
                                break;
                        }
                    }
                } else if (item.type == 4) {
                    // Type 4 rows keep only duplicate and rasterise active; every other entry is
                    // dimmed whether or not the layer is locked.
                    for (final int i : menuItemIds) {
                        switch (i) {
                            case R.id.textViewDuplicateLayer:
                            case R.id.textViewMaterialRasterise:
                                popupView.findViewById(i).setClickable(true);
                                popupView.findViewById(i).setAlpha(1.0f);
                                break;
                            default:
                                popupView.findViewById(i).setClickable(false);
                                popupView.findViewById(i).setAlpha(0.3f);
                                break;
                        }
                    }
                } else {
                    // For types 2, 1 and 0, a locked layer allows only duplicate and convert. When
                    // unlocked, every entry is enabled except a per-type set: type 2 disables
                    // merge-folder and mask/stencil, type 1 also disables the HSV, mono and
                    // lineart filters, and type 0 disables merge-folder, all filters and
                    // mask/stencil.
                    if (item.type == 2) {
                        for (final int i : menuItemIds) {
                            if (locked) {
                                switch (i) {
                                    case R.id.textViewDuplicateLayer:
                                    case R.id.textViewLayerConvert:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                }
                            } else {
                                switch (i) {
                                    case R.id.textViewMergeFolder:
                                    case R.id.textViewLayerMaskStencil:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                }
                            }

                            // Mask and stencil layers cannot be converted.
                            final int type = PaintActivity.nGetLayerMaskType(item.layerId);
                            // Runs after the lock-based pass, so for a layer of mask type 0 or 1
                            // convert is dimmed again even when that pass enabled it.
                            switch (i) {
                                case R.id.textViewLayerConvert:
                                    if (type == 0 || type == 1) {
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                    }
                                    break;
                            }
                        }
                    }
                    // Unlocked type 1 layers keep mosaic, Gauss, filter-all and mask/stencil
                    // enabled, but lose HSV, mono and lineart.
                    if (item.type == 1) {
                        for (final int i : menuItemIds) {
                            if (locked) {

                                switch (i) {
                                    case R.id.textViewDuplicateLayer:
                                    case R.id.textViewLayerConvert:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                }
                            } else {
                                switch (i) {
                                    case R.id.textViewMergeFolder:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                    case R.id.textViewFilterHsv:
                                    case R.id.textViewFilterMono:
                                    case R.id.textViewFilterLineart:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                }
                            }

                            // Same override as in the type 2 branch: convert is disabled for mask
                            // types 0 and 1.
                            final int type = PaintActivity.nGetLayerMaskType(item.layerId);
                            if (i == R.id.textViewLayerConvert && (type == 0 || type == 1)) {
                                popupView.findViewById(i).setClickable(false);
                                popupView.findViewById(i).setAlpha(0.3f);
                            }
                        }
                    }
                    // Unlocked type 0 layers allow only merge-down, duplicate, clear, the two
                    // flips, rasterise and convert.
                    if (item.type == 0) {
                        for (final int i : menuItemIds) {
                            if (locked) {
                                switch (i) {
                                    case R.id.textViewDuplicateLayer:
                                    case R.id.textViewLayerConvert:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                }
                            } else {
                                switch (i) {
                                    case R.id.textViewMergeFolder:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                    case R.id.textViewFilterHsv:
                                    case R.id.textViewFilterMosaic:
                                    case R.id.textViewFilterGauss:
                                    case R.id.textViewFilterMono:
                                    case R.id.textViewFilterLineart:
                                    case R.id.textViewLayerFilterAll:
                                    case R.id.textViewLayerMaskStencil:
                                        popupView.findViewById(i).setClickable(false);
                                        popupView.findViewById(i).setAlpha(0.3f);
                                        break;
                                    default:
                                        popupView.findViewById(i).setClickable(true);
                                        popupView.findViewById(i).setAlpha(1.0f);
                                        break;
                                }
                            }
                            final int type = PaintActivity.nGetLayerMaskType(item.layerId);
                            if (i == R.id.textViewLayerConvert && (type == 0 || type == 1)) {
                                popupView.findViewById(i).setClickable(false);
                                popupView.findViewById(i).setAlpha(0.3f);
                            }
                        }
                    }
                    // The bottom layer, or a layer above a folder, cannot be merged down.
                    if ((mDragSortListView.getCount() - 1) == mDragSortListView.getCheckedItemPosition()) {
                        // The checked row is the last position, so there is no row below to merge
                        // into.
                        popupView.findViewById(R.id.textViewMergeLayer).setAlpha(0.3f);
                        popupView.findViewById(R.id.textViewMergeLayer).setClickable(false);
                    } else {
                        // Position + 1 is the row just below in the list. If that row is type 5 or
                        // 4, merge-down is disabled.
                        final LayerItem nextItem = adapter.getItem(mDragSortListView.getCheckedItemPosition() + 1);
                        if (nextItem.type == 5 || nextItem.type == 4) {
                            popupView.findViewById(R.id.textViewMergeLayer).setAlpha(0.3f);
                            popupView.findViewById(R.id.textViewMergeLayer).setClickable(false);
                        }
                    }
                }

                // The popup is placed at offset 0,0 relative to this palette's window.
                // LayerPopupLayoutListener is registered after showing, so it runs once the popup
                // content has been laid out.
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);
                popupView.getViewTreeObserver().addOnGlobalLayoutListener(new LayerPopupLayoutListener(this));
                break;

            // HSV, mosaic, Gauss, lineart and filter-all open a filter dialog through the handler,
            // passing the entry id and 0. Mono is the only filter applied directly, followed by a
            // repaint.
            case R.id.textViewFilterHsv:
                popupWindow.dismiss();
                ((LayerPaletteHandler) listener).showFilterDialog(v.getId(), 0);
                break;

            case R.id.textViewFilterMosaic:
                popupWindow.dismiss();
                ((LayerPaletteHandler) listener).showFilterDialog(v.getId(), 0);
                break;

            case R.id.textViewFilterGauss:
                popupWindow.dismiss();
                ((LayerPaletteHandler) listener).showFilterDialog(v.getId(), 0);
                break;

            case R.id.textViewFilterMono:
                PaintActivity.nFilterMono();
                popupWindow.dismiss();
                ((LayerPaletteHandler) listener).updateCanvas();
                break;

            case R.id.textViewFilterLineart:
                popupWindow.dismiss();
                ((LayerPaletteHandler) listener).showFilterDialog(v.getId(), 0);
                break;

            // Unlike the other filter entries, this one asks for the dialog before dismissing the
            // popup.
            case R.id.textViewLayerFilterAll:
                ((LayerPaletteHandler) listener).showFilterDialog(v.getId(), 0);
                popupWindow.dismiss();
                break;

            case R.id.textViewClearLayer:
                PaintActivity.nClearLayer();
                ((LayerPaletteHandler) listener).updateCanvas();
                popupWindow.dismiss();
                break;

            case R.id.textViewDuplicateLayer:
                PaintActivity.nLayerDuplicate();
                ((LayerPaletteHandler) listener).updateCanvas();
                popupWindow.dismiss();
                break;

            case R.id.textViewFlipHorizontal:
                PaintActivity.nLayerFlip(1);
                ((LayerPaletteHandler) listener).updateCanvas();
                popupWindow.dismiss();
                break;

            case R.id.textViewFlipVertical:
                PaintActivity.nLayerFlip(0);
                ((LayerPaletteHandler) listener).updateCanvas();
                popupWindow.dismiss();
                break;

            // Rasterise depends on the checked row. Type 4 goes through the 32-bit convert. Type 1
            // first fixes any active halftone effect into the pixels, then merges the material.
            // Every other type merges the material directly.
            case R.id.textViewMaterialRasterise:
                final LayerItem item2 = adapter.getItem(mDragSortListView.getCheckedItemPosition());
                // The checked position is used without a range check here. The popup is opened
                // only when a row is checked, and this entry sits in that popup.
                if (item2.type == 4) {
                    PaintActivity.nLayerConvert32();
                } else if (item2.type == 1) {
                    boolean halftone = PaintActivity.nGetHalftoneType() != 0;
                    if (halftone) {
                        PaintActivity.nEntrenchEffect();
                    }
                    PaintActivity.nMergeMaterial();
                } else {
                    PaintActivity.nMergeMaterial();
                }
                adapter.notifyDataSetChanged();
                refreshLayers();
                ((LayerPaletteHandler) listener).updateCanvas();
                popupWindow.dismiss();
                break;

            // Merge and merge-folder only dismiss the popup here. The list and widgets are updated
            // by the refresh at the end of onClick.
            case R.id.textViewMergeLayer:
                PaintActivity.nLayerMerge();
                popupWindow.dismiss();
                break;

            case R.id.textViewMergeFolder:
                PaintActivity.nLayerMergeFolder();
                popupWindow.dismiss();
                break;

            // The dialog items are in the order color, 8-bit, 1-bit, and the which index in the
            // callback follows that order: 0 runs nLayerConvert32, 1 runs nLayerConvert8, and 2
            // runs nLayerConvert1.
            case R.id.textViewLayerConvert:
                final LayerItem item3 = adapter.getItem(mDragSortListView.getCheckedItemPosition());
                final String[] items = {getContext().getString(R.string.layer_color),
                        getContext().getString(R.string.layer_8bit),
                        getContext().getString(R.string.layer_1bit)
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getContext().getString(R.string.layer_convert));
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                PaintActivity.nLayerConvert32();
                                break;
                            case 1:
                                PaintActivity.nLayerConvert8();
                                break;
                            case 2:
                                PaintActivity.nLayerConvert1();
                                break;
                        }
                        // The callback runs after the user picks an item, so it refreshes and
                        // repaints by itself. The popup stays open until a choice is made.
                        adapter.notifyDataSetChanged();
                        refreshLayers();
                        ((LayerPaletteHandler) listener).updateCanvas();
                        popupWindow.dismiss();
                    }
                });
                builder.show();
                break;

            case R.id.buttonMoveInNewFolder:
                final AlertDialog.Builder builder0 = new AlertDialog.Builder(getContext());
                builder0.setTitle(getContext().getString(R.string.move_layers_in_new_folder));
                builder0.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK, the layers are wrapped in a new folder and the new folder's
                        // default name is localized. renameAsFolder reads the active layer, so it
                        // must run after the combine call.
                        PaintActivity.nLayerCombineInFolder();
                        renameAsFolder();
                        adapter.notifyDataSetChanged();
                        refreshLayers();
                        ((LayerPaletteHandler) listener).updateCanvas();
                    }
                });

                builder0.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder0.show();
                break;

            case R.id.buttonMoveInExistingFolder:
                // Lists every layer of type 5 in ascending index order. indices holds the native
                // index for each adapter row, so a dialog position maps back to a layer.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                        getContext(),
                        android.R.layout.simple_list_item_single_choice);

                final List<Integer> indices = new ArrayList<>();
                for (int i = 0; i < PaintActivity.nGetLayerNum(); i++) {
                    if (PaintActivity.nGetLayerType(i) == 5) {
                        arrayAdapter.add(PaintActivity.nGetLayerName(i));
                        indices.add(i);
                    }
                }

                // With no folders the method returns before any dialog is shown, which also skips
                // the final refreshLayers.
                if (arrayAdapter.isEmpty()) {
                    return;
                }

                // Pre-filled with the first folder because the single-choice dialog starts with
                // row 0 checked but does not call the item listener for that preset. Without this,
                // pressing OK without touching a row would move nothing.
                final List<Integer> chosen = new ArrayList<>();
                chosen.add(indices.get(0));

                AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
                builder2.setTitle(getContext().getString(R.string.move_layers_in_existing_folder));
                // Each tap replaces the single stored index, so chosen always holds at most one
                // folder index.
                builder2.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.clear();
                        chosen.add(indices.get(which));
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (chosen.isEmpty()) {
                            return;
                        }

                        // A return value below -1 is treated as a failed move and reported with a
                        // toast. The list is refreshed and the canvas repainted in every case.
                        int inside = PaintActivity.nLayerMoveInFolder(chosen.get(0));
                        if(inside < -1){
                            Toast.makeText(getContext(), R.string.message_error_layer_drag, Toast.LENGTH_LONG).show();
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayers();
                        ((LayerPaletteHandler) listener).updateCanvas();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;

            // Preselects the current state in the dialog. Mask type 0 checks the mask entry (index
            // 1), type 1 checks the stencil entry (index 2), and any other type checks none (index
            // 0).
            case R.id.textViewLayerMaskStencil: {
                LayerPaletteHandler handler = (LayerPaletteHandler) listener;
                String[] choices = {handler.fragment.getString(R.string.layer_effect_none),
                        handler.fragment.getString(R.string.layer_name_mask),
                        handler.fragment.getString(R.string.layer_name_stencil)};
                // Choice index: 0 = none, 1 = mask, 2 = stencil.
                int checkedItem = 1;
                int maskType = PaintActivity.nGetLayerMaskType(PaintActivity.nGetActiveLayer());
                if (maskType != 0) {
                    if (maskType == 1) {
                        checkedItem = 2;
                    } else {
                        checkedItem = 0;
                    }
                }
                // A one-element list shared by the choice and OK listeners. The choice listener
                // can update it and the OK listener reads it, and it starts at the preselected
                // index.
                List<Integer> selection = new ArrayList<>();
                selection.add(checkedItem);
                new AlertDialog.Builder(handler.fragment.getActivity())
                        .setTitle(R.string.layer_prop_mask_stencil)
                        .setSingleChoiceItems(choices, checkedItem, new MaskStencilChoiceListener(handler, selection))
                        .setPositiveButton(R.string.ok, new MaskStencilPositiveListener(handler, selection))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // The popup is dismissed right after the dialog opens, while the dialog is still
                // waiting for the user.
                popupWindow.dismiss();
                break;
            }

            // Alpha and blend editing are handed to fragment panels 7 and 8. These are the only
            // handler uses that check listener for null first, and both return without a refresh.
            case R.id.buttonLayerAlphaEdit:
                if (listener != null) {
                    ((LayerPaletteHandler) listener).fragment.showBreakingPanel(7);
                }
                return;

            case R.id.buttonLayerBlendEdit:
                if (listener != null) {
                    ((LayerPaletteHandler) listener).fragment.showBreakingPanel(8);
                }
                return;
        }

        // Shared exit for every case that breaks. The list and all widget states are rebuilt from
        // the native layers.
        refreshLayers();
    }

    /**
     * Writes each check box change to the active layer. Because refreshLayers calls setChecked,
     * this also runs during refreshes, whenever a value actually changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Lock-alpha is the only check box that does not refresh afterwards.
            case R.id.checkBoxLockAlpha:
                PaintActivity.nSetLayerLockAlpha(PaintActivity.nGetActiveLayer(), isChecked);
                break;
            case R.id.checkBoxClipping:
                // The clipping change is skipped entirely when no valid row is checked, so the
                // native flag and the box can disagree until the next refresh resets the box.
                int selected = mDragSortListView.getCheckedItemPosition();
                if (selected < 0 || selected >= adapter.getCount()) {
                    break;
                }
                PaintActivity.nSetLayerClipping(PaintActivity.nGetActiveLayer(), isChecked);
                final LayerItem item = adapter.getItem(selected);
                final int blend = PaintActivity.nGetLayerBlend(PaintActivity.nGetActiveLayer());
                // Clipping was just set on a type 5 row whose blend is 0. Instead of the handler's
                // normal repaint, the canvas view is repainted directly and a message explains the
                // conflict.
                if (item.type == 5 && isChecked && blend == 0) {
                    // A pass-through folder cannot be clipped; tell the user.
                    LayerPaletteHandler handler = (LayerPaletteHandler) listener;
                    handler.fragment.mCanvasView.repaint();
                    new AlertDialog.Builder(handler.fragment.getActivity())
                            .setMessage(R.string.message_clip_folder_blend_through)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                } else {
                    ((LayerPaletteHandler) listener).updateCanvas();
                }
                // Refreshing here resets the clipping box's enabled state from nLayerClippable,
                // and resets its checked state from the native value.
                refreshLayers();
                break;

            case R.id.checkBoxDraftLayer:
                PaintActivity.nSetLayerDraft(PaintActivity.nGetActiveLayer(), isChecked);
                refreshLayers();
                break;

            case R.id.checkBoxLock:
                PaintActivity.nSetLayerLocked(PaintActivity.nGetActiveLayer(), isChecked);
                refreshLayers();
                break;

            default:
                break;
        }
    }

    /**
     * Touches that reach the palette itself are always consumed, so taps on empty areas of the
     * panel don't pass through to the views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /* Consume touches so they don't reach the views underneath the palette. */
        return true;
    }

    /**
     * Every use casts this to LayerPaletteHandler, so setListener must be given one before any
     * palette action runs. Only the alpha and blend edit buttons tolerate it being null.
     */
    public LayerPaletteListener listener;

    public void setListener(LayerPaletteListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. Callers reach the handler's methods through the cast to
     * LayerPaletteHandler.
     */
    public interface LayerPaletteListener {
    }

    /**
     * Drag controller for the layer list. Drags start from each row's preview image, and the
     * floating copy is a freshly built row view.
     */
    public static class FloatDragController extends DragSortController {

        /**
         * The list being dragged. It is kept so onCreateFloatView can reach that list's adapter.
         */
        public DragSortListView listView;

        public FloatDragController(DragSortListView listView) {
            // The handle id of 0 passed here is replaced right away by setDragHandleId, so only
            // the preview image inside a row starts a drag.
            super(listView, 0, 0, 1, 0, 0);
            // Drag handle is the layer preview image.
            setDragHandleId(R.id.image_preview);
            this.listView = listView;
        }

        @Override
        public View onCreateFloatView(int position) {
            // Passing null as the convert view makes the adapter build a new row for the float.
            // The row the list is still showing is not reused or detached.
            return listView.getAdapter().getView(position, null, listView);
        }

        /**
         * Overridden with an empty body, so the float view is not released or recycled here.
         */
        @Override
        public void onDestroyFloatView(View floatView) {
            // Nothing to release.
        }
    }
}
