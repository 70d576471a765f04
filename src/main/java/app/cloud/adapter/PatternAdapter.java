/*
 * Shows PatternItem entries, each with a name, a thumbnail bitmap and a pattern bitmap, as rows of
 * gradmap_pattern_item. items is a public list that callers fill directly; getCount and getItem
 * read it, and the position doubles as the item id. getView inflates a fresh row on every call and
 * ignores the recycled view passed in. It puts each bitmap over a fixed background colour:
 * orange-red behind the thumbnail and olive behind the pattern.
 */
package app.cloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simpledraw.tool.R;

import java.util.ArrayList;

/**
 * Picture pattern adapter
 */
public class PatternAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<PatternItem> items = null;

    public LayoutInflater inflater = null;

    public PatternAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflating against parent with attachToRoot false keeps the layout parameters from the
        // row XML.
        View row = inflater.inflate(R.layout.gradmap_pattern_item, parent, false);
        PatternItem item = items.get(position);

        ((TextView) row.findViewById(R.id.name)).setText(item.name);
        ((ImageView) row.findViewById(R.id.thumbnail)).setImageBitmap(item.thumbnail);
        ((ImageView) row.findViewById(R.id.thumbnail)).setBackgroundColor(Color.rgb(255, 100, 50));
        ((ImageView) row.findViewById(R.id.pattern)).setImageBitmap(item.pattern);
        ((ImageView) row.findViewById(R.id.pattern)).setBackgroundColor(Color.rgb(100, 100, 50));

        return row;
    }

    public static class PatternItem {
        public String name;
        public Bitmap thumbnail;
        public Bitmap pattern;

    }


}
