/*
 * Shows draft files in a checkable grid with a file type spinner, a select-all box and cancel,
 * share and save buttons. Each control hands this dialog to a separate listener class. The share
 * and save paths run through export(dialog, share), which collects the checked file names and
 * starts an ImageSaveTask with the chosen type while a progress dialog is shown;
 * DownloadResultCallback receives the result. onDismiss cancels any running task and reports the
 * saved flag to the target fragment.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import app.net.task.ImageSaveTask;
import app.util.FileUtils;

import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Export by selected file type
 *
 */
public class DraftExportDialog extends DialogFragment {
    public interface ExportCallback {
        void onExportFinished(boolean saved);
    }

    public GridView fileGrid;
    /**
     * export reads the item count and items from this adapter, so it must be set before export
     * runs.
     */
    public DraftFileAdapter fileAdapter;
    public Spinner fileTypeSpinner;
    public AppCompatCheckBox selectAllBox;
    public ProgressDialog progressDialog;
    public ImageSaveTask exportTask;
    /**
     * Starts false and is passed to the target fragment's ExportCallback when the dialog is
     * dismissed.
     */
    public boolean saved = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = View.inflate(getActivity(), R.layout.dialog_draft_export, null);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.toolbar_export);

        View actionView = toolbar.getMenu().findItem(R.id.action_check_all).getActionView();
        selectAllBox = (AppCompatCheckBox) actionView;
        selectAllBox.setText(getString(R.string.select_all));
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));

        fileTypeSpinner = (Spinner) view.findViewById(R.id.spinner_file_type);

        fileGrid = (GridView) view.findViewById(R.id.gridView_draft_import);
        fileGrid.getViewTreeObserver().addOnGlobalLayoutListener(new FileGridLayoutListener(this));

        view.findViewById(R.id.linearLayout_how_to_see_saved_files).setOnClickListener(new HowToSeeSavedListener(this));
        view.findViewById(R.id.button_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.button_share).setOnClickListener(new DraftExportShareClickListener(this));
        view.findViewById(R.id.button_save).setOnClickListener(new DraftExportSaveClickListener(this));

        return builder.setView(view).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing while an export is running cancels the task with interruption, so no result
        // is delivered to a closed dialog.
        if (exportTask != null)
            exportTask.cancel(true);

        // Exceptions are ignored, so a missing target (NullPointerException) or a target that is
        // not an ExportCallback (ClassCastException) does not stop the dismiss.
        try {
            ((ExportCallback) getTargetFragment()).onExportFinished(saved);
        } catch (Exception ignored) {
        }

        super.onDismiss(dialog);
    }

    /**
     * Static so the listener classes can start an export with only a dialog reference; share is
     * passed through to DownloadResultCallback.
     */
    public static void export(DraftExportDialog dialog, boolean share) {
        final SparseBooleanArray checked = dialog.fileGrid.getCheckedItemPositions();
        // The spinner position itself is the export type handed to ImageSaveTask.
        final int type = dialog.fileTypeSpinner.getSelectedItemPosition();
        final ArrayList<String> uriList = new ArrayList<>();

        for (int i = 0; i < dialog.fileAdapter.getCount(); i++) {

            // Only checked positions are collected, and they keep grid order;
            // SparseBooleanArray.get returns false for positions never touched.
            if (checked.get(i))
                uriList.add(dialog.fileAdapter.getItem(i));
        }

        // With nothing checked, only a toast appears and no task or progress dialog is created.
        if (uriList.size() == 0) {
            String message = dialog.getActivity().getApplicationContext().getResources().getString(R.string.message_select_file);
            Toast.makeText(dialog.getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            dialog.exportTask = new ImageSaveTask(new DownloadResultCallback(dialog, share));
            dialog.exportTask.execute(dialog.getActivity().getApplicationContext(), uriList, type);

            // The progress dialog is not cancelable, so it stays up until something dismisses it
            // through the progressDialog field.
            dialog.progressDialog = ProgressDialog.show(dialog.getActivity(), null,
                    dialog.getString(R.string.saving), false, false);
        }
    }

    public static class DraftFileAdapter extends ArrayAdapter<String> {

        public int thumbnailSize;

        /**
         * width is the grid width in pixels. For example, with width 1200, 3 columns and density
         * 2, the margin is 3 * 4 * 2 = 24 and the thumbnail height is (400 - 24) * 1.414 = 531.6,
         * truncated to 531; width / columns is integer division.
         */
        public DraftFileAdapter(Context context, List<String> list, int width) {
            super(context, R.layout.list_item_draft_import, list);
            Resources resources = getContext().getResources();
            double density = resources.getDisplayMetrics().density;
            int columns = resources.getInteger(R.integer.num_columns_draft_import);
            int thumbnailMargin = (int) (columns * 4 * density);

            //width/columns:列の幅, -thumbnailMargin:マージン, *1.414(√2)
            this.thumbnailSize = (int)((width / columns - thumbnailMargin) * 1.414);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The thumbnail height is set only when a row is first inflated; recycled rows keep
            // the height they already have.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.list_item_draft_export, null);

                final FrameLayout thumbnailFrame = (FrameLayout) view.findViewById(R.id.layout_thumbnail_frame);
                final Object heightObj = this.thumbnailSize;
                final ViewGroup.LayoutParams layoutParams = thumbnailFrame.getLayoutParams();
                layoutParams.height = (Integer)heightObj;

            }

            String fileName = getItem(position);
            // The thumbnail is loaded again on every bind, including for recycled rows, so the
            // image always matches the current item.
            final Bitmap thumbnail = FileUtils.loadThumbnail(getContext(), fileName);
            // A null thumbnail clears whatever image the view already shows.
            if (thumbnail != null)
                ((ImageView) view.findViewById(R.id.image_preview)).setImageBitmap(thumbnail);
            else
                ((ImageView) view.findViewById(R.id.image_preview)).setImageDrawable(null);

            return view;
        }
    }

}
