/*
 * Lets the user pick a file with the .mdp extension from the export directory. onCreate first
 * checks external storage and finishes early if it is unavailable. It then binds views with
 * ButterKnife, collects the matching file names, sorts them with DraftSortComparator and shows
 * them in a simple list with the directory path above it. Navigation and item clicks go to
 * separate listener classes that receive this activity, and onDestroy releases the bindings.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.paint.main.common.core.ui.listener.ImportItemClickListener;
import app.paint.main.common.core.ui.listener.ImportNavigationClickListener;
import app.util.DraftSortComparator;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simpledraw.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImportListActivity extends BaseActivity {
    public ArrayAdapter<String> fileAdapter;
    /**
     * Stays null when onCreate finishes before binding, which is why onDestroy checks it.
     */
    public Unbinder unbinder;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.text_export_file_path)
    public TextView textExportFilePath;
    @BindView(R.id.listViewFile)
    public ListView mlistViewFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_list);

        //Note:外部ストレージがアクセスできない場合メッセージ表示
       if (!FileUtils.checkExternalStorage(getApplicationContext(),R.string.message_externalstorage_not_found)) {
           finish();
           return;
       }
       FileUtils.getExportDirectoryPath();

        unbinder = ButterKnife.bind(this);
        mToolbar.setTitle(getString(R.string.message_select_file));

        String filePath = FileUtils.getExportDirectoryPath() ;
        String extension = ".mdp";
        ArrayList<String> pathList = null;
        File dir;
        // A missing directory still gets an empty list and an adapter, so the screen shows an
        // empty list instead of failing.
        if (!FileUtils.fileExists(filePath)) {
            pathList = new ArrayList<>();
        }
        else {
            dir = new File(filePath);
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory; both
            // cases are treated as an empty folder.
            if (files == null) {
                files = new File[0];
            }
            pathList = new ArrayList<>();
            for ( File file : files ) {
                // Keeps only visible regular files whose name ends in ".mdp". The match is
                // case-sensitive, so ".MDP" is skipped. Only names are stored, not full paths.
                if ( file != null && file.isFile() && !file.isHidden() && file.getName().endsWith(extension) ) {
                    String item = file.getName();
                    pathList.add(item);
                }
            }
            Collections.sort(pathList, new DraftSortComparator(filePath));

        }
        // The adapter holds bare file names, so item clicks see names relative to the export
        // directory.
        fileAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, pathList);
        mlistViewFile.setAdapter(fileAdapter);
        textExportFilePath.setText(FileUtils.getExportDirectoryPath());

        mToolbar.setNavigationOnClickListener(
                new ImportNavigationClickListener(this));
        mlistViewFile.setOnItemClickListener(
               new ImportItemClickListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
