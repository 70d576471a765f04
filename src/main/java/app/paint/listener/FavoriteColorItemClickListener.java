/*
 * Makes a tapped favorite color the current one. It enables the remove button, refreshes the grid
 * adapter and gives the color at the tapped position to the palette's setColor.
 */
package app.paint.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

public class FavoriteColorItemClickListener implements AdapterView.OnItemClickListener {
    public FavoriteColorItemClickListener(final BrushPalette palette) {
        this.palette = palette;
    }

    public final BrushPalette palette;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        palette.mImageButtonRemoveColor.setEnabled(true);
        palette.favoriteColorAdapter.notifyDataSetChanged();
        // The color is looked up in the adapter by the clicked position, so it is the one the grid
        // shows there.
        int color = palette.favoriteColorAdapter.getItem(position);
        palette.setColor(color, false, true);
    }
}
