/*
 * Dialog fragment that shows saved drafts as a grid of thumbnails and returns the tapped draft's
 * path to its target fragment. The adapter cannot be built until the grid has a width, so it is
 * created in the first global layout pass, after which the listener removes itself. A tap reports
 * the path, together with indexValue when useIndex is set. If the adapter does not exist yet, the
 * tap reports failure instead, and the dialog dismisses in every case.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.simpledraw.tool.R;

import java.util.List;

import app.util.FileUtils;

public class DraftImportDialog extends DialogFragment {

    public interface DraftImportListener {
        void onSelect(String path);
        void onSelectWithIndex(String path, int index);
        void onFailure();
    }

    public GridView draftGrid;
    public DraftAdapter draftAdapter;
    /**
     * Public and not set in this class; together with indexValue it only chooses which callback a
     * tap uses.
     */
    public boolean useIndex = false;
    public int indexValue = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.dialog_draft_import, null);

        draftGrid = (GridView) rootView.findViewById(R.id.gridView_draft_import);
        draftGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target fragment must implement DraftImportListener, or this cast throws.
                DraftImportListener listener = (DraftImportListener) getTargetFragment();
                // A tap before the first layout pass has no adapter to read a path from.
                if (draftAdapter == null) {
                    listener.onFailure();
                    dismiss();
                    return;
                }
                String path = draftAdapter.getItem(position);
                if (useIndex) {
                    listener.onSelectWithIndex(path, indexValue);
                } else {
                    listener.onSelect(path);
                }
                dismiss();
            }
        });

        draftGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Draft paths are read once, at the first layout pass.
                List<String> paths = FileUtils.getDraftFileNames(getActivity());
                int gridWidth = draftGrid.getWidth();
                draftAdapter = new DraftAdapter(getActivity().getApplicationContext(), paths, gridWidth);
                draftGrid.setAdapter(draftAdapter);
                // Removing the listener keeps later layout passes from rebuilding the adapter and
                // resetting the grid.
                draftGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .create();
    }

    public static class DraftAdapter extends ArrayAdapter<String> {

        public int thumbHeight;

        public DraftAdapter(Context context, List<String> list, int width) {
            super(context, R.layout.list_item_draft_import, list);
            Resources res = getContext().getResources();
            double density = res.getDisplayMetrics().density;
            int numColumns = res.getInteger(R.integer.num_columns_draft_import);
            // Worked example with density 2, 3 columns and width 900: padding = 4*2*3 = 24,
            // tileSize = 300 - 24 = 276, thumbHeight = (int)(1.414*276) = 390.
            int padding = (int)(4 * density * numColumns);
            int tileSize = (width / numColumns) - padding;
            // Thumbnail height at a 1:1.414 aspect ratio
            thumbHeight = (int)(1.414 * tileSize);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.list_item_draft_import, null);
                FrameLayout frame = (FrameLayout)view.findViewById(R.id.layout_thumbnail_frame);
                ViewGroup.LayoutParams params = frame.getLayoutParams();
                // The height is set only on freshly inflated rows; recycled views already carry
                // it.
                params.height = thumbHeight;
            }

            String path = getItem(position);
            // The thumbnail is loaded again each time a row is bound, including when a view is
            // recycled.
            Bitmap bitmap = FileUtils.loadThumbnail(getContext(), path);
            // A thumbnail that fails to load leaves the image view empty.
            ImageView imageView = (ImageView) view.findViewById(R.id.image_preview);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageDrawable(null);
            }

            return view;

        }
    }

}
