/*
 * Lists fonts in a spinner whose closed view uses the default ArrayAdapter text layout. Its
 * drop-down rows show each font's label and a preview cropped from one shared bitmap.
 * previewTarget is a Picasso Target: when a load into it finishes, it stores the bitmap in
 * previewBitmap and refreshes the rows, and each row then draws the part given by its font's
 * preview rectangle. Holding the Target in a field keeps it strongly referenced while Picasso
 * loads into it.
 */
package app.cloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivoro.android.paint.tablet.model.Font;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import app.paint.listener.BitmapRectDrawable;

/**
 * Font adapter
 */
public class FontAdapter extends ArrayAdapter<Font> {

    /**
     * Null until previewTarget receives a bitmap; rows bound before then leave the preview view as
     * it was.
     */
    public Bitmap previewBitmap;

    /**
     * Constructor
     * @param context
     * @param fonts
     */
    public FontAdapter(Context context, List<Font> fonts) {
        super(context, R.layout.layout_simple_spinner_item, fonts);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_font, null);
            FontViewHolder holder = new FontViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.text_label);
            holder.preview = (ImageView) convertView.findViewById(R.id.image_preview);
            convertView.setTag(holder);
        }

        final Font item = getItem(position);
        final FontViewHolder holder = (FontViewHolder) convertView.getTag();

        if (item != null) {
            // Fonts without permission get a suffix with the login-required message and the
            // secondary text colour, so the user can tell why they are not usable.
            if (item.getHasPermission()) {
                holder.label.setText(item.getLabel());
                holder.label.setTextColor(convertView.getContext().getResources().getColor(R.color.text_color_primary));
            } else {
                holder.label.setText(item.getLabel() + " ※" + convertView.getContext().getString(R.string.message_you_need_to_login));
                holder.label.setTextColor(convertView.getContext().getResources().getColor(R.color.text_color_secondary));
            }

            if (previewBitmap != null) {
                // Each font supplies its own rectangle within the shared preview image.
                holder.preview.setImageDrawable(new BitmapRectDrawable(previewBitmap, item.getPreviewRect().toRect()));
            }
        }

        return convertView;
    }

    /**
     * ViewHolder
     */
    public static class FontViewHolder {
        public TextView label;
        public ImageView preview;
    }

    public Target previewTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            previewBitmap = bitmap;
            // Rebinds the visible rows so they pick up the newly loaded preview.
            notifyDataSetChanged();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
}
