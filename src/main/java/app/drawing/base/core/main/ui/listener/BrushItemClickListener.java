package app.drawing.base.core.main.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;

/**
 * A tap on a row of the brush or eraser list: the list checks the row, and its brush is applied.
 */
public class BrushItemClickListener implements AdapterView.OnItemClickListener {

    public final BrushPalette palette;

    public BrushItemClickListener(BrushPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        palette.applyBrush(palette.getCurrentBrush());
    }
}
