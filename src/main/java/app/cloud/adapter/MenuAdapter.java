/*
 * Fills each grid cell from a CommandMenuItem by setting its iconRes drawable and its titleRes
 * string on the views of list_item_grid_menu, reusing a recycled cell when one is given.
 */
package app.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.state.CommandMenuItem;

import com.simpledraw.tool.R;

import java.util.List;

/**
 * Cells of the command bar's grid menu: an icon over its title.
 */
public class MenuAdapter extends ArrayAdapter<CommandMenuItem> {
    public LayoutInflater inflater;

    public MenuAdapter(Context context, List<CommandMenuItem> items) {
        super(context, R.layout.list_item_grid_menu, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_grid_menu, parent, false);
        }
        CommandMenuItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.image_grid_menu_icon)).setImageResource(item.iconRes);
        ((TextView) convertView.findViewById(R.id.text_grid_menu_title)).setText(item.titleRes);
        return convertView;
    }
}
