/*
 * Binds each layer palette row to a LayerItem by setting its indent, colour strip, type icon,
 * name, visibility icon and selection mark, and wires its edit and eye buttons to itemListener.
 * Recycled rows are fully rebound on every getView call, so no state carries over from an earlier
 * row. The multi-select mark is computed by asking the engine, through isSelected, for its
 * selected layer ids.
 */
package app.paint.core.common.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.state.LayerItem;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * Rows of the layer palette. The list it is built over is the palette's own layer list, which
 * the palette refills before notifying.
 */
public class LayerItemAdapter extends ArrayAdapter<LayerItem> {

    /**
     * Told when a row's own buttons are pressed; position is the row's list position.
     */
    public interface LayerItemListener {
        /**
         * position is the value captured when the row was last bound; rebinding a recycled row
         * replaces its listeners, so the position stays current.
         */
        void onVisibilityClicked(int position);

        void onEditClicked(int position);
    }

    /**
     * Set from the construction context and used for every row that has no recycled view.
     */
    public LayoutInflater inflater;
    /**
     * May stay null; both button handlers check it and do nothing until it is set.
     */
    public LayerItemListener itemListener;
    /**
     * In multi-select mode the rows of the engine's selected layers are marked.
     */
    public boolean multiSelectMode = false;

    public LayerItemAdapter(Context context, List<LayerItem> layers) {
        super(context, R.layout.list_item_layer, layers);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so every view property below is set on each call and
        // none is left from a former row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_layer, parent, false);
        }
        LayerItem item = getItem(position);

        // One indent step is 16dp.
        float density = getContext().getResources().getDisplayMetrics().density;
        View indent = convertView.findViewById(R.id.view_layer_indent);
        ViewGroup.LayoutParams params = indent.getLayoutParams();
        // Width in pixels is indent times 16 times density; for example, indent 2 at density 2.0
        // gives 64 px, and indent 0 collapses the spacer.
        params.width = (int) (item.indent * 16 * density);
        indent.setLayoutParams(params);

        convertView.findViewById(R.id.view_layer_color).setBackgroundColor(item.color);

        ImageView preview = (ImageView) convertView.findViewById(R.id.image_preview);
        preview.setImageResource(layerTypeIcon(item));

        ((TextView) convertView.findViewById(R.id.text_layer_name)).setText(item.name);

        ImageButton edit = (ImageButton) convertView.findViewById(R.id.button_layer_edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener assigned after the row was bound still
                // receives the click.
                if (itemListener != null) {
                    itemListener.onEditClicked(position);
                }
            }
        });

        ImageButton visible = (ImageButton) convertView.findViewById(R.id.button_layer_visible);
        visible.setImageResource(item.visible ? R.drawable.ic_layer_visible : R.drawable.ic_layer_invisible);
        visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onVisibilityClicked(position);
                }
            }
        });

        View selectedMark = convertView.findViewById(R.id.view_layer_selected);
        // Set to INVISIBLE as well as VISIBLE so a recycled row loses an old mark; the && skips
        // the engine query entirely outside multi-select mode.
        selectedMark.setVisibility(multiSelectMode && isSelected(item.layerId) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    /**
     * Whether the engine holds this layer in its multi-layer selection.
     */
    public static boolean isSelected(int layerId) {
        // A linear scan of the engine's current selection, repeated for every bound row while
        // multi-select mode is on.
        for (int id : PaintActivity.nGetSelectedLayers()) {
            if (id == layerId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 0, 1 and 4 each have their own icon, type 5 shows an open or closed folder depending on
     * opened, and every other type falls back to the colour-layer icon.
     */
    public static int layerTypeIcon(LayerItem item) {
        switch (item.type) {
            case 0:
                return R.drawable.ic_layer_1bit;
            case 1:
                return R.drawable.ic_layer_8bit;
            case 4:
                return R.drawable.ic_layer_material;
            case 5:
                return item.opened ? R.drawable.ic_layer_folder_open : R.drawable.ic_layer_folder;
            default:
                return R.drawable.ic_layer_color;
        }
    }
}
