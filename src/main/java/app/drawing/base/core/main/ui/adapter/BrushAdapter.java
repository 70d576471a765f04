package app.drawing.base.core.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivoro.android.paint.tablet.model.Brush;
import com.google.gson.Gson;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a brush list of the brush palette (brushes or erasers): the brush's name and width,
 * and a button for its settings.
 */
public class BrushAdapter extends ArrayAdapter<Brush> {

    /**
     * Told when a row's settings button is pressed; position is the row's list position.
     */
    public interface BrushItemListener {
        void onSettingsClicked(int position);
    }

    public LayoutInflater inflater;
    public BrushItemListener listener;

    public BrushAdapter(Context context, List<Brush> brushes) {
        super(context, R.layout.list_item_brush, brushes);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_brush, parent, false);
        }
        Brush brush = getItem(position);
        ((TextView) convertView.findViewById(R.id.text_brush_name)).setText(brush.mName);
        ((TextView) convertView.findViewById(R.id.text_brush_width)).setText((int) brush.mR + " px");
        ImageButton settings = (ImageButton) convertView.findViewById(R.id.button_brush_settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingsClicked(position);
                }
            }
        });
        return convertView;
    }

    public void removeAt(int position) {
        remove(getItem(position));
        notifyDataSetChanged();
    }

    /**
     * Swaps the brush at index with the one above it (up) or below it.
     */
    public void moveBrush(int index, boolean up) {
        int other = up ? index - 1 : index + 1;
        List<Brush> brushes = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            brushes.add(getItem(i));
        }
        Brush moved = brushes.get(index);
        brushes.set(index, brushes.get(other));
        brushes.set(other, moved);
        setNotifyOnChange(false);
        clear();
        addAll(brushes);
        notifyDataSetChanged();
    }

    /**
     * The list as the JSON that FileUtils.saveBrushes stores.
     */
    public String toJson() {
        List<Brush> brushes = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            brushes.add(getItem(i));
        }
        return new Gson().toJson(brushes);
    }
}
