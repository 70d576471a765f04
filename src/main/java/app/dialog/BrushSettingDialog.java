/*
 * Base dialog for editing a brush. newInstance stores an index, a brush and an optional image uri.
 * onCreateDialog reads the brush, inflates the subclass layout and calls setupViews. setupViews
 * makes a separate working copy, fills the controls from it, loads and shrinks the image if there
 * is one, and wires each control to change the copy and redraw the preview. The original brush
 * changes only through BrushSaveListener. The target fragment must implement BrushSettingCallback,
 * because it is called on save and on every dismissal.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.widget.BrushPreview;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

import java.io.InputStream;

public abstract class BrushSettingDialog extends DialogFragment {
    public BrushPreview brushPreview;
    public EditText titleEdit;
    public BrivoroSeekBar widthSeekBar;
    public BrivoroSeekBar opacitySeekBar;
    public BrivoroSeekBar minWidthSeekBar;
    public CheckBox pressWidthCheckBox;
    public CheckBox pressTransCheckBox;
    /**
     * The brush read from the arguments. It is set to null when the image cannot be loaded, and
     * onShow then closes the dialog.
     */
    public Brush originalBrush;
    /**
     * A working copy that the controls edit. It is copied back into originalBrush only when the
     * brush is saved.
     */
    public Brush brush;

    /**
     * Puts "index", "brush" and "uri" into a new Bundle on the given fragment and returns that
     * fragment. This lets a subclass instance be passed in. The uri may be null, which means no
     * image is loaded.
     */
    public static DialogFragment newInstance(int index, Brush brush, String uri, DialogFragment dialogFragment) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putParcelable("brush", brush);
        args.putString("uri", uri);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Subclasses override this and call super first, so that brush exists before they read it.
     */
    public void setupViews(View v) {
        brushPreview = (BrushPreview) v.findViewById(R.id.brushPreview);
        titleEdit = (EditText) v.findViewById(R.id.edittext_brush_title);
        widthSeekBar = (BrivoroSeekBar) v.findViewById(R.id.seekBarWidth);
        opacitySeekBar = (BrivoroSeekBar) v.findViewById(R.id.seekbar_opaque);
        minWidthSeekBar = (BrivoroSeekBar) v.findViewById(R.id.seekbar_min_width);
        pressWidthCheckBox = (CheckBox) v.findViewById(R.id.checkbox_press_width);
        pressTransCheckBox = (CheckBox) v.findViewById(R.id.checkbox_press_trans);

        // The controls edit a new Brush filled from the original, so a cancel leaves the original
        // unchanged.
        brush = new Brush();
        brush.getProperty(originalBrush);
        titleEdit.setText(brush.mName);
        widthSeekBar.setProgress((int) brush.mR);
        // Opacity and minimum width are kept as fractions and shown as percentages. For example,
        // 0.75 shows as 75. The width is truncated to an int.
        opacitySeekBar.setProgress((int) (brush.mOpaque * 100));
        minWidthSeekBar.setProgress((int) (brush.mMinR * 100));
        pressWidthCheckBox.setChecked(brush.mPressWidth);
        pressTransCheckBox.setChecked(brush.mPressTrans);
        if (getArguments().getString("uri") != null) {
            Uri uri = Uri.parse(getArguments().getString("uri"));
            Context appContext = getActivity().getApplicationContext();
            Bitmap bitmap = null;
            InputStream is = null;
            // Any exception while opening or decoding leaves bitmap null. The stream is closed in
            // every case.
            try {
                is = appContext.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                // ignore
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            // On a failed decode, the method returns before any listeners are attached. The null
            // originalBrush makes onShow dismiss the dialog.
            if (bitmap == null) {
                originalBrush = null;
                return;
            }

            int max = getResources().getInteger(R.integer.max_brush_size);
            brush.mBitmap = bitmap;
            // The shorter side is compared with the limit, and both sides are scaled by the same
            // factor. For example, with a limit of 100, a 400x200 image gives s=200 and scale 0.5,
            // so the result is 200x100.
            int s = Math.min(brush.mBitmap.getWidth(), brush.mBitmap.getHeight());
            if (s > max) {
                // scale
                float scale = (float) max / s;

                brush.mBitmap = Bitmap.createScaledBitmap(bitmap,
                        (int) (bitmap.getWidth() * scale),
                        (int) (bitmap.getHeight() * scale),
                        true);
            }
        }

        // Each slider updates the working brush only on release, so dragging does not redraw the
        // preview.
        widthSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
                brush.mR = widthSeekBar.getProgress();
                updatePreview();
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
                // The progress value is divided by 100 to get back a fraction. For example, 40
                // becomes 0.4.
                brush.mOpaque = opacitySeekBar.getProgress() / 100.0f;
                updatePreview();
            }
        });

        minWidthSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
                brush.mMinR = minWidthSeekBar.getProgress() / 100.0f;
                updatePreview();
            }
        });

        pressWidthCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                brush.mPressWidth = pressWidthCheckBox.isChecked();
                updatePreview();
            }
        });

        pressTransCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                brush.mPressTrans = pressTransCheckBox.isChecked();
                updatePreview();
            }
        });
    }

    /**
     * Passes the working brush to setNative with the application context, then invalidates the
     * preview so that it redraws.
     */
    public void updatePreview() {
        brush.setNative(getActivity().getApplicationContext());
        brushPreview.invalidate();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // When there is no brush argument, setupViews and the preview are skipped, and onShow
        // closes the dialog.
        originalBrush = getArguments().getParcelable("brush");
        final View v = View.inflate(getActivity(), getLayoutResId(), null);

        if (originalBrush != null) {
            setupViews(v);
            updatePreview();
        }

        // The positive button starts with a null listener. onShow then puts its own listener on
        // the button, so a click no longer closes the dialog by itself, and BrushSaveListener
        // decides whether to dismiss.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(R.string.fix, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (originalBrush == null || getDialog() == null) {
                    BrushSettingDialog.this.dismiss();
                    return;
                }
                ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new BrushSaveListener(BrushSettingDialog.this));
            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cast requires a target fragment that implements BrushSettingCallback. This runs
        // after a save as well as after a cancel.
        super.onDismiss(dialog);
        ((BrushSettingCallback) getTargetFragment()).onBrushDialogDismissed();
    }

    /**
     * Returns the layout that onCreateDialog inflates. It must contain every view id that
     * setupViews looks up.
     */
    public abstract int getLayoutResId();

    /**
     * onBrushUpdated receives the index from the arguments and the updated original brush.
     * onBrushDialogDismissed is called on every dismissal.
     */
    public interface BrushSettingCallback {
        void onBrushUpdated(int index, Brush brush);
        void onBrushDialogDismissed();
    }
}
