/*
 * Supplies one list_item_canvas_position row for each Integer in the positions list; the values
 * are never written into the row, so every row looks alike.
 */
package app.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.simpledraw.tool.R;

import java.util.List;

/**
 * Picture position adapter
 */
public class CanvasPositionAdapter extends ArrayAdapter<Integer> {
    public LayoutInflater inflater;

    /**
     * Constructor
     * @param context context
     * @param positions
     */
    public CanvasPositionAdapter(Context context, List<Integer> positions) {
        super(context, R.layout.list_item_canvas_position, positions);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is returned as is, since nothing in it depends on the position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_canvas_position, null);
        }

        return convertView;
    }
}
