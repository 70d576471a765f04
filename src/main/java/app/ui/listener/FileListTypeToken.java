package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

import java.io.File;
import java.util.List;

/**
 * The type the preview's file list travels as in its intent (JSON, see
 * ContentPreviewPagerActivity.createFileIntent): a list of files.
 */
public class FileListTypeToken extends TypeToken<List<File>> {

    public FileListTypeToken(ContentPreviewPagerActivity activity) {
        super();
    }
}
