package app.cloud.listener;

import app.cloud.adapter.SdStorageFileListAdapter;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

import java.io.File;

/**
 * A tap on a row's thumbnail in the device storage tab: the same as a tap on the row.
 */
public class ThumbnailClickListener implements SdStorageFileListAdapter.ThumbnailListener {

    public final SdStorageFragment fragment;

    public ThumbnailClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThumbnailClick(File file) {
        SdStorageFileItemClickListener.open(fragment, file);
    }
}
