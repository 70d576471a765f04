package app.dialog;

import android.view.ViewTreeObserver;

import app.util.FileUtils;

/**
 * Fills the export dialog's grid once it has been laid out (the tile size depends on its width);
 * it then removes itself, so the drafts are read once.
 */
public class FileGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DraftExportDialog dialog;

    public FileGridLayoutListener(DraftExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        dialog.fileGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (dialog.getActivity() == null) {
            return;
        }
        dialog.fileAdapter = new DraftExportDialog.DraftFileAdapter(dialog.getActivity().getApplicationContext(),
                FileUtils.getDraftFileNames(dialog.getActivity()), dialog.fileGrid.getWidth());
        dialog.fileGrid.setAdapter(dialog.fileAdapter);
    }
}
