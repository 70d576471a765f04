/*
 * Binds each CloudFile to a list_item_file row, reusing a recycled view when one is given. The row
 * shows the name, a date line and a folder or file icon chosen by isDirectory. The download button
 * hands that row's file to fileActionListener, which is read at tap time, so it may be null or set
 * later.
 */
package app.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.cloud.service.CloudFile;

import com.simpledraw.tool.R;

import java.text.SimpleDateFormat;

/**
 * The rows of the gallery's other cloud storage tab: folders and artworks of the service, each
 * with an icon, its name and date; an artwork's row has a button to copy it to the device.
 */
public class FileListAdapter extends ArrayAdapter<CloudFile> {

    public interface FileActionListener {
        void onDownloadToExternal(CloudFile file);
    }

    public FileActionListener fileActionListener;
    public final LayoutInflater inflater;

    public FileListAdapter(Context context) {
        super(context, R.layout.list_item_file);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.list_item_file, parent, false);
        final CloudFile file = getItem(position);
        ImageView icon = view.findViewById(R.id.image_file_thumbnail);
        TextView name = view.findViewById(R.id.text_file_name);
        TextView info = view.findViewById(R.id.text_file_info);
        View download = view.findViewById(R.id.button_file_download);
        name.setText(file.name);
        // A null modified date leaves the text empty; otherwise the date is formatted to the
        // minute on a 24-hour clock in the device's default time zone.
        info.setText(file.modified == null ? "" : new SimpleDateFormat("yyyy/MM/dd HH:mm").format(file.modified));
        icon.setImageResource(file.isDirectory ? R.drawable.gallery_ic_folder : R.drawable.gallery_ic_file);
        // A new click listener is set on every bind, so a recycled row's button never keeps the
        // previous file.
        download.setOnClickListener(v -> {
            if (fileActionListener != null) {
                fileActionListener.onDownloadToExternal(file);
            }
        });
        return view;
    }
}
