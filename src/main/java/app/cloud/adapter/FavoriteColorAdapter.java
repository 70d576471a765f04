/*
 * Keeps a list of favorite colours as ARGB Integers, loaded from FileUtils.loadFavoriteColors when
 * constructed, and shows each one as a grid or list cell. moveToFront and removeAt rebuild the
 * whole list and notify observers, while getColors copies it out for callers. getView chooses
 * between a flat coloured view (style 0 and unknown styles) and a rounded colour bitmap (styles 1
 * and 2), and tints the cell that the parent GridView marks as checked. layoutStyle picks the
 * inflated layout only for new rows, so it has to be set before rows are created.
 */
package app.cloud.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.simpledraw.tool.R;

import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * History of favorite color
 */
public class FavoriteColorAdapter extends ArrayAdapter<Integer> {

    public LayoutInflater inflater;
    /**
     * 0 is the flat swatch layout, 1 the circle layout and 2 the small circle layout.
     */
    public int layoutStyle = 0;

    /**
     * Constructor
     * @param context context
     */
    public FavoriteColorAdapter(Context context) {
        super(context, R.layout.list_item_favorite_colors);

        addAll(FileUtils.loadFavoriteColors(getContext()));

        inflater = LayoutInflater.from(context);
    }

    public FavoriteColorAdapter(Context context, int layoutStyle) {
        super(context, R.layout.list_item_favorite_colors);

        addAll(FileUtils.loadFavoriteColors(getContext()));

        inflater = LayoutInflater.from(context);
        this.layoutStyle = layoutStyle;
    }

    /**
     * Move color to front of list
     * @param color Color value
     */
    public void moveToFront(int color) {
        // Rebuilds the list with the colour first and every other entry in order, dropping nulls
        // and any copy of that colour. Example: [red, blue, red, green] with moveToFront(green)
        // gives [green, red, blue, red].
        List<Integer> colors = new ArrayList<>();
        colors.add(color);
        for (int i = 0; i < getCount(); i++) {
            // The Integer is unboxed against the int, so this compares values, not references.
            if (getItem(i) == null || getItem(i) == color) {
                continue;
            }
            colors.add(getItem(i));
        }
        clear();
        addAll(colors);
        notifyDataSetChanged();
    }

    /**
     * A copy of the current order, which may include nulls if the loaded list had any.
     */
    public List<Integer> getColors() {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            colors.add(getItem(i));
        }
        return colors;
    }

    /**
     * Remove color from list
     * @param position Position
     */
    public void removeAt(int position) {
        // Copies every entry except the one at position; a position outside 0..getCount()-1 leaves
        // the list unchanged.
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (i == position) {
                continue;
            }
            colors.add(getItem(i));
        }
        clear();
        addAll(colors);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is fixed when the row is first inflated, so a recycled row keeps the
            // layout of the style in force at that time.
            switch (layoutStyle) {
                case 0:
                    convertView = inflater.inflate(R.layout.list_item_favorite_colors, null);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.list_item_favorite_colors_circle, null);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.list_item_favorite_colors_circle_small, null);
                    break;
                default :
                    convertView = inflater.inflate(R.layout.list_item_favorite_colors, null);
                    break;
            }
        }

        switch (layoutStyle) {
            case 0:
                convertView.findViewById(R.id.view_favorite_color).setBackgroundColor(getItem(position));
                break;
            case 1:
            case 2: {
                ImageView colorView = (ImageView) convertView.findViewById(R.id.image_color);

                // Masks a 60x60 solid fill of the colour with an anti-aliased rounded rectangle of
                // corner radius 50.
                Bitmap src = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
                Canvas srcCan = new Canvas(src);
                srcCan.drawColor(getItem(position));

                int w = src.getWidth();
                int h = src.getHeight();

                Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas destCan = new Canvas(dest);
                destCan.drawARGB(0, 0, 0, 0);
                destCan.drawRoundRect(new RectF(0, 0, w, h), 50, 50, new Paint(Paint.ANTI_ALIAS_FLAG));

                Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas resultCan = new Canvas(result);
                Paint p = new Paint();
                resultCan.drawBitmap(dest, 0, 0, p);
                // SRC_IN keeps the colour only where the already drawn mask is opaque, so the
                // corners outside the rounded shape stay transparent.
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                resultCan.drawBitmap(src, new Rect(0, 0, w, h), new Rect(0, 0, w, h), p);

                dest.recycle();

                // System resources supply the density for the drawable.
                colorView.setBackground(new BitmapDrawable(Resources.getSystem(), result));
                break;
            }
            default:
                convertView.findViewById(R.id.view_favorite_color).setBackgroundColor(getItem(position));
                break;
        }

        // Only a GridView parent has a checked position. When nothing is checked,
        // getCheckedItemPosition returns -1, so no cell matches.
        if (parent instanceof GridView) {
            GridView gridView = (GridView) parent;
            int id = gridView.getCheckedItemPosition();

            if (position == id) {
                // White at alpha 0x30 (48 of 255, about 19%) lightens the selected cell; every
                // other cell is reset to transparent because rows are recycled.
                convertView.setBackgroundColor(0x30ffffff);

            } else {
                convertView.setBackgroundColor(0x00000000);
            }

        } else {
            convertView.setBackgroundColor(0x00000000);

        }

        return convertView;
    }
}
