/*
 * Turns the activity's lastDownloadMdp path into a file URI and asks tryOpenExternal to open it;
 * when that returns false the user sees a long not-found toast.
 */
package app.paint.tablet.main.core.ui.listener;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;
import com.simpledraw.tool.R;

import java.io.File;

/**
 * The library page's "recent" button: opens the MDP file downloaded last for this page.
 */
public class RecentListener implements View.OnClickListener {

    public final MdbnLibraryPageDetailActivity activity;

    public RecentListener(MdbnLibraryPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.fromFile(new File(activity.lastDownloadMdp));
        if (!MdbnLibraryPageDetailActivity.tryOpenExternal(activity, uri)) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_file_not_found,
                    Toast.LENGTH_LONG).show();
        }
    }
}
