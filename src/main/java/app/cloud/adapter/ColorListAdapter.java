/*
 * Builds each palette row from a Node. The path is shown as the title, the lock label appears only
 * when isFolder is set, and the children are drawn as a strip of square colour swatches. The click
 * handler set on each bind decides for that item whether to call openBillingForNoAd or
 * applyPalette on the listener.
 */
package app.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drive.node.Node;

import com.simpledraw.tool.R;

import java.util.List;

/**
 * Rows of the palette list dialog: each palette's title and its colours. A palette flagged
 * isFolder is locked (it needs the no-ad purchase): tapping it asks the listener to open the
 * billing screen; tapping any other palette hands it to the listener to apply.
 */
public class ColorListAdapter extends ArrayAdapter<Node> {

    public interface PaletteListener {
        void openBillingForNoAd();

        void applyPalette(int position, Node item);
    }

    public LayoutInflater inflater;
    public PaletteListener paletteListener;

    public ColorListAdapter(Context context, List<Node> palettes, PaletteListener paletteListener) {
        super(context, R.layout.list_item_color_palette, palettes);
        inflater = LayoutInflater.from(context);
        this.paletteListener = paletteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed only for layout parameters and the view is not attached,
            // because the list adds the returned row itself.
            convertView = inflater.inflate(R.layout.list_item_color_palette, parent, false);
        }
        final Node item = getItem(position);

        TextView title = convertView.findViewById(R.id.text_palette_title);
        title.setText(item.path);
        convertView.findViewById(R.id.text_palette_locked)
                .setVisibility(item.isFolder ? View.VISIBLE : View.GONE);

        LinearLayout colors = convertView.findViewById(R.id.layout_palette_colors);
        // A recycled row still holds the previous palette's swatches, so they are cleared before
        // this item's colours are added.
        colors.removeAllViews();
        if (item.children != null) {
            // 24 dp converted to pixels: at density 2.0 this gives 48 px squares, each with a 6 px
            // right margin (48 / 8).
            int size = (int) (24 * getContext().getResources().getDisplayMetrics().density);
            for (Integer color : item.children) {
                // Null entries are skipped, because unboxing them for setBackgroundColor would
                // throw.
                if (color == null) {
                    continue;
                }
                View swatch = new View(getContext());
                swatch.setBackgroundColor(color);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 8;
                colors.addView(swatch, params);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so with a null listener a tap does
                // nothing.
                if (paletteListener == null) {
                    return;
                }
                if (item.isFolder) {
                    paletteListener.openBillingForNoAd();
                } else {
                    paletteListener.applyPalette(position, item);
                }
            }
        });
        return convertView;
    }
}
