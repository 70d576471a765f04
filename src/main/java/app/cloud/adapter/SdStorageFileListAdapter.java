package app.cloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FileUtils;

import com.simpledraw.tool.R;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * The rows of the gallery's device storage tab: folders and artworks, each with an icon or
 * thumbnail, its name and its date (and size for a file). A null item is a blank row that keeps
 * the last artwork clear of the screen's bottom edge.
 */
public class SdStorageFileListAdapter extends ArrayAdapter<File> {

    public interface ThumbnailListener {
        void onThumbnailClick(File file);
    }

    public ThumbnailListener thumbnailClickListener;
    public final boolean fileSelectMode;
    public final LayoutInflater inflater;

    public SdStorageFileListAdapter(Context context, boolean fileSelectMode) {
        super(context, R.layout.list_item_file);
        this.fileSelectMode = fileSelectMode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.list_item_file, parent, false);
        final File file = getItem(position);
        ImageView thumbnail = view.findViewById(R.id.image_file_thumbnail);
        TextView name = view.findViewById(R.id.text_file_name);
        TextView info = view.findViewById(R.id.text_file_info);
        if (file == null) {
            view.setVisibility(View.INVISIBLE);
            thumbnail.setOnClickListener(null);
            return view;
        }
        view.setVisibility(View.VISIBLE);
        view.findViewById(R.id.button_file_download).setVisibility(View.GONE);
        name.setText(file.getName());
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(file.lastModified());
        if (file.isDirectory()) {
            thumbnail.setImageResource(R.drawable.gallery_ic_folder);
            info.setText(date);
        } else {
            // an artwork's thumbnail comes from the paint engine, a picture's from the file
            Bitmap bitmap = file.getName().endsWith(".mdp") ? FileUtils.loadThumbnail(getContext(), file.getPath()) : decodeThumbnail(file);
            if (bitmap != null) {
                thumbnail.setImageBitmap(bitmap);
            } else {
                thumbnail.setImageResource(R.drawable.gallery_ic_file);
            }
            info.setText(date + "  " + FileUtils.formatFileSize(getContext(), file.length()));
        }
        thumbnail.setOnClickListener(v -> {
            if (thumbnailClickListener != null) {
                thumbnailClickListener.onThumbnailClick(file);
            }
        });
        return view;
    }

    /** A small picture of the artwork, or null when it can't be read as a picture. */
    public static Bitmap decodeThumbnail(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 128);
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
