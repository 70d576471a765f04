/*
 * Lists the app's local .mdp drafts in a grid paged eight at a time, opens them in PaintActivity,
 * imports picked files into drafts, and uploads a draft to cloud storage. loadPage is the single
 * refresh path: it reads the files directory, sorts, and appends one page to both the adapter and
 * loadedFiles, so the two stay in step. Cloud work runs through startSync, whose callbacks send
 * auth, account and permission recovery out under request codes 1280, 1056 and 896.
 * onActivityResult and onRequestPermissionsResult map those codes back to startSync. pendingSync
 * carries a sync that could not start over to onResume.
 */
package app.cloud.listener;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ad.sdk.support.TTAdSdkHelper;
import app.api.state.ExportState;
import app.cloud.service.CloudStorageController;
import app.cloud.service.GoogleDriveStorage;
import app.databinding.FragmentLocalGalleryBinding;
import app.dialog.CloudUploadDialog;
import app.dialog.CreateCanvasDialog;
import app.dialog.DraftExportDialog;
import app.dialog.DraftImportDialog;
import app.net.task.ProgressDialogTask;
import app.util.AppSetup;
import app.util.DraftSortComparator;
import app.util.FileUtils;
import app.util.RateDialogHelper;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.EmptyView;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 下書き一覧画面のフラグメント。
 */
public class DraftListFragment extends Fragment implements CreateCanvasDialog.CanvasCreateCallback, DraftImportDialog.DraftImportListener, CloudUploadDialog.CloudUploadListener {

    public GridViewWithHeaderAndFooter gridView;
    public DraftAdapter adapter;
    public EmptyView emptyView;
    public View footerView;
    public Button footerButton;
    /**
     * Absolute File objects for the names currently in the adapter; cleared together with the
     * adapter on page 1 and in onStop.
     */
    public List<File> loadedFiles;
    public LinearLayout errorView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;
    /**
     * Set by the background import when it throws IOException; onPostExecute shows it once and
     * then resets it to null.
     */
    public String importError;
    /**
     * Created per upload in upload(); onDestroy marks it inactive.
     */
    public CloudStorageController syncTask;
    /**
     * Set when a Dropbox sync could not start; onResume retries it once the controller reports
     * authentication, then clears the flag either way.
     */
    public boolean pendingSync;
    public FragmentLocalGalleryBinding binding;

    /**
     * Copies the picked content into a temporary file in the files directory, converts it to a new
     * .mdp draft there, and deletes the temporary file only after the draft exists. Returns false
     * when the extension matches no branch or an .mdp copy fails; throws IOException when the uri
     * cannot be read or no output draft appears.
     */
    public static boolean importFile(DraftListFragment context, Uri uri, int requestCode) throws IOException {
        String extension = "";
        String filesDir;
        String baseName;
        String filePath;

        // The request code only chooses the temporary file's extension, which then selects the
        // branch below, e.g. 368 gives "tmp.png" and the PNG path; any other code leaves it as
        // plain "tmp" and ends in the final return false.
        if (requestCode == 576) {
            extension = ".mdp";
        }else if (requestCode == 368) {
            extension = ".png";
        }else if (requestCode == 352) {
            extension = ".psd";
        }

        File tmpFile = new File(context.getActivity().getFilesDir(), StringUtils2.concat("tmp", extension));

        // An unopenable uri is reported to the caller as an IOException.
        FileUtils.copyStreamToFile(context.getActivity().getContentResolver().openInputStream(uri), tmpFile);
        filePath = tmpFile.getParent();
        baseName = tmpFile.getName();
        filesDir = context.getActivity().getFilesDir().toString();
        // Destination draft name, built the same way in copyDraft and the external copy.
        String fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".mdp");
        String fileExtension = "";
        int extPos = baseName.lastIndexOf(".");
        if (extPos != -1) {
            fileExtension = baseName.substring(extPos);
        }

        if (".mdp".equalsIgnoreCase(fileExtension)) {
            // An .mdp is copied as-is; an empty result from copyFile means the copy failed.
            String result = FileUtils.copyFile(StringUtils2.concat(filePath, "/"),
                    filesDir + "/", baseName, fileName);
            if (StringUtils.isEmpty(result)){
                return false;
            }
        } else if (".png".equalsIgnoreCase(fileExtension)) {
            Bitmap bitmap = BitmapFactory.decodeFile(tmpFile.getPath());
            // The temp folder points at the source directory while loading and is switched to the
            // files directory before saving, so the native save writes its working data beside the
            // new draft.
            PaintActivity.nSetTmpFolder(filePath);
            PaintActivity.nOpenBitmap(bitmap);
            PaintActivity.nSetTmpFolder(filesDir + "/");
            PaintActivity.nSaveMDP(filesDir + "/" + fileName);
        } else if (".jpg".equalsIgnoreCase(fileExtension) ||
                ".jpeg".equalsIgnoreCase(fileExtension)) {
            Bitmap bitmap = BitmapFactory.decodeFile(tmpFile.getPath());
            PaintActivity.nSetTmpFolder(filePath);
            PaintActivity.nOpenBitmap(bitmap);
            PaintActivity.nSetTmpFolder(filesDir + "/");
            PaintActivity.nSaveMDP(filesDir + "/" + fileName);
        } else if (".psd".equalsIgnoreCase(fileExtension)) {
            PaintActivity.nOpenPSD(tmpFile.getPath());
            PaintActivity.nSetTmpFolder(filesDir + "/");
            PaintActivity.nSaveMDP(filesDir + "/" + fileName);
        } else {
            return false;
        }

        // Checked for every converting branch, since the native save returns no status here.
        if (!FileUtils.fileExists(filesDir + "/" + fileName)) {
            throw new IOException();
        }

        tmpFile.delete();

        return true;
    }

    @Override
    public void onCanvasCreate(int width, int height, int resolution, String type, String prefix, String buffer, int format, boolean is2pass, int orientation) {
        // Only the size and resolution are passed on; request code 400 makes onActivityResult run
        // the rate-dialog check when the canvas closes.
        startActivityForResult(PaintActivity.createIntent(getActivity(), null, true, null, null, Type.ILLUSTRATION, width, height, resolution), 400);
    }

    /**
     * ファイルを下書き領域にコピーします。
     * @param srcPath 元ファイル名
     */
    public final void copyDraft(String srcPath) {
        // Copies the draft to a new name in the same files directory, then reloads from page 1 so
        // the copy appears in sorted order.
        String fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".mdp");
        String srcBaseDir = getActivity().getApplicationContext().getFilesDir().toString() + "/";
        String destBaseDir = srcBaseDir;
        String srcDraftName = srcPath;
        String destDraftName = fileName;
        FileUtils.copyFile(srcBaseDir, destBaseDir, srcDraftName, destDraftName);
        loadPage(1);
    }

    /**
     * page is 1-based and takes indices 8*(page-1) through 8*page-1 of the sorted names, e.g. page
     * 2 takes indices 8 to 15. Page 1 replaces the list; later pages append to it.
     */
    public final void loadPage(int page) {
        String baseDir = getActivity().getFilesDir().toString() + "/";
        File dir = new File(baseDir);
        File[] files = dir.listFiles();
        ArrayList<String> filesArray = new ArrayList<String>();
        for (File item : files) {
            if (item != null) {
                // Only visible regular files ending in ".mdp" count as drafts.
                if (item.isFile() && !item.isHidden() && item.getName().endsWith(".mdp")) {
                    filesArray.add(item.getName());
                }
            }
        }

        // Sort the file names.
        Collections.sort(filesArray, new DraftSortComparator(baseDir));

        // Select only what we want to display.
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 8 * (page - 1); i < filesArray.size(); i++) {
            if (i <= 8 * page - 1) {
                list.add(filesArray.get(i));
            } else {
                break;
            }
        }
        // The empty view is shown only when the first page is empty; an empty later page leaves
        // the grid visible.
        if (list.size() == 0 && page == 1) {
            // no item
            emptyView.setDisplayedChild(2);
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            // has item
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }

        if (page == 1) {
            adapter.clear();
            loadedFiles.clear();
        }
        adapter.addAll(list);

        // Builds the File entries for just this page, so loadedFiles grows in the same order as
        // the adapter.
        String fileBaseDir = getActivity().getApplicationContext().getFilesDir().toString() + "/";
        List<File> infos = new ArrayList<File>();
        try {
            for (int i = 0; i < list.size(); i++) {
                String filePath = list.get(i);

                if (! TextUtils.isEmpty(fileBaseDir)) {
                    filePath = fileBaseDir + list.get(i);
                }

                infos.add(new File(filePath));
            }
        } catch (Exception exc) {
            infos = new ArrayList<File>();
        }
        loadedFiles.addAll(infos);

        // The footer "more" button stays visible while the artwork count exceeds the number of
        // rows loaded so far.
        if (FileUtils.getArtworkCount(getActivity().getApplicationContext()) > adapter.getCount()) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Returns -1 unless hosted by ArtworkListActivity, in which case it returns that activity's
     * modeFileSelectType. A value of 1 makes onCreateView show the error view and makes onResume
     * skip loading.
     */
    public final int getListTabIndex() {
        int index = -1;

        if (getActivity() == null) {
            return index;
        }

        if (getActivity() instanceof ArtworkListActivity) {
            return ((ArtworkListActivity) getActivity()).modeFileSelectType;
        }

        return index;
    }

    /**
     * Releases the orientation lock taken by showProgressDialog. Any exception is swallowed, e.g.
     * when no dialog was ever created or the fragment is detached.
     */
    public final void hideProgressDialog() {
        try {
            getActivity().setRequestedOrientation
                    (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            progressDialog.dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * Pick mode means the host is ArtworkListActivity with modeFileSelect set; it hides the row
     * actions and changes what a tap does.
     */
    public final boolean isPickMode() {
        if (getActivity() == null) {
            return false;
        } else {
            return (getActivity() instanceof ArtworkListActivity)
                    && ((ArtworkListActivity) getActivity()).modeFileSelect;
        }
    }

    /**
     * In normal mode a tap opens the draft by name in PaintActivity with request code 400.
     */
    public void onDraftSelected(AdapterView parent, View view, int position, long id) {
        if (getActivity() == null) {
            return;
        }

        // Pick mode returns the chosen path through the shared ExportState, with tab
        // index 0 in both the state and the result intent.
        if (isPickMode()) {
            Intent intent = new Intent();
            intent.putExtra("result_gallery_tab_index", 0);

            ExportState exportState = ExportState.instance;
            exportState.presetInputType = 0;
            exportState.filePath = getActivity().getApplicationContext().getFilesDir().toString() + "/" + adapter.getItem(position);

            Activity activity = ((ArtworkListActivity) getActivity());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

            return;
        }

        startActivityForResult(PaintActivity.createIntent(getActivity(), adapter.getItem(position), true, null, null, Type.ILLUSTRATION, 0, 0, 0), 400);
    }

    /**
     * The orientation is locked before the early return, so a second call while a dialog is
     * showing still locks it. The dialog is not cancelable, so only hideProgressDialog removes it.
     */
    public final void showProgressDialog(int resId) {
        getActivity().setRequestedOrientation
                (ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        if (progressDialog != null && progressDialog.isShowing()) return;

        progressDialog = ProgressDialog.show(getActivity(), null, getString(resId), false, false);
        progressDialog.show();
    }

    /**
     * Each callback hides the progress dialog first, so exactly one dialog is open during a sync
     * attempt. The recovery callbacks restart the flow through request codes 1280, 1056 and 896.
     */
    public final void startSync() {
        showProgressDialog(R.string.message_processing);
        boolean syncResult = syncTask.startSync(getActivity(), true, new CloudStorageController.ProgressCallback() {
            @Override
            public void onProgress(int num, int max, boolean synced) {
                hideProgressDialog();

                Context context = getActivity().getApplicationContext();
                Toast.makeText(context, R.string.message_file_save_complete, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e) {
                hideProgressDialog();

                Context context = getActivity().getApplicationContext();
                Toast.makeText(context, R.string.message_download_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startAuthRecovery(Intent intent) {
                hideProgressDialog();
                startActivityForResult(intent, 1280);
            }

            @Override
            public void startAccountChooser(Intent intent) {
                hideProgressDialog();
                startActivityForResult(intent, 1056);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void requestPermissions(String[] permissions) {
                hideProgressDialog();
                DraftListFragment.this.requestPermissions(permissions, 896);
            }
        });

        // A false return for Dropbox leaves no callback to close the dialog, so it is hidden here
        // and the sync is deferred to onResume.
        if (!syncResult && (syncTask.provider == CloudStorageController.CloudProvider.DROPBOX)) {
            hideProgressDialog();
            pendingSync = true;
        }
    }

    @Override
    public void onFailure() {
        Resources res = getActivity().getResources();
        String message = res.getString(R.string.message_publish_error);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Auth recovery and account choice return here before the temp folder reset below. On
        // success they re-enter startSync; a cancelled account choice ends the flow.
        if (requestCode == 1280 && resultCode == Activity.RESULT_OK) {
            startSync();
            return;
        }

        if (requestCode == 1056) {
            if (resultCode == Activity.RESULT_OK) {
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                if (accountName != null) {
                    GoogleDriveStorage.saveAccountName(getActivity(), accountName);
                }

                startSync();
            }
            return;
        }

        // Resets the native temp folder after PaintActivity or an import picker returns.
        PaintActivity.nSetTmpFolder(getActivity().getApplicationContext().getFilesDir().toString() + "/");

        if (getActivity() == null) {
            return;
        }

        Context context = getActivity().getApplicationContext();

        if (400 == requestCode || 640 == requestCode) {
            AppSetup.setup();

            boolean showRate = false;
            Long now = System.currentTimeMillis();
            Long lastShowTime = FileUtils.getLongPref(context, "pref_rate_last_show_rate", 0L);
            // Elapsed whole days since the rate dialog was last shown, e.g. a stored 0 gives tens
            // of thousands of days. The dialog then shows only when at least four artworks exist,
            // and the time is stored so it waits another 30 days.
            if (((now - lastShowTime) / (1000 * 60 * 60 * 24)) > 30) {
                if (FileUtils.getArtworkCount(context) >= 4) {
                    showRate = true;
                    FileUtils.putLongPref(context, "pref_rate_last_show_rate", now);
                }
            }
            if (showRate) {
                RateDialogHelper.show(getActivity());
            }
        } else {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            if (data == null || data.getData() == null) {
                Toast.makeText(context, R.string.message_cannot_get_data, Toast.LENGTH_SHORT).show();
                return;
            }

            final Uri uri = data.getData();
            final int mode = requestCode;

            // Rejected URIs stop here, before any background work starts.
            if (!FileUtils.isSupportedUri(getActivity(), uri, requestCode)) {
                Toast.makeText(getActivity(), R.string.message_unsupported_file, Toast.LENGTH_SHORT).show();
                return;
            }

            new ProgressDialogTask(getActivity(), R.string.message_processing) {
                @Override
                public Void doInBackground(Void... params) {
                    try {
                        // Only 576, 352 and 368 run an import; any other code still reaches
                        // onPostExecute and reloads the list.
                        switch (requestCode) {
                            case 576:
                                importFile(DraftListFragment.this, uri, mode);
                                break;
                            case 352:
                                importFile(DraftListFragment.this, uri, mode);
                                break;
                            case 368:
                                importFile(DraftListFragment.this, uri, mode);
                                break;
                        }
                    } catch (IOException e) {
                        importError = getActivity().getString(R.string.message_warning_cannot_save_in_device);
                    }

                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    // Runs on the UI thread after the import. It shows any stored error once, then
                    // reloads page 1 so a new draft appears.
                    super.finishTask(aVoid);
                    if (!StringUtils.isEmpty(importError)) {
                        Toast.makeText(getActivity().getApplicationContext(), importError, Toast.LENGTH_LONG)
                                .show();
                        importError = null;
                    }
                    loadPage(1);
                }
            }.execute();
            return;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalGalleryBinding.inflate(inflater, container, false);
        // Pull-to-refresh always reloads from page 1.
        swipeRefresh = binding.swipeRefreshLayout;
        swipeRefresh.setOnRefreshListener(
                () -> loadPage(1)
        );

        // Must exist before any loadPage call below, which adds to it.
        loadedFiles = new ArrayList<>();

        // no item
        emptyView = binding.emptyView;
        // Pick mode shows a different empty message and hides the empty view's button, since a new
        // canvas cannot be started while choosing a file.
        if (isPickMode()) {
            emptyView.setNoItemMessage(R.string.message_no_artwork);
            emptyView.findViewById(R.id.button_no_item).setVisibility(View.GONE);
        } else {
            emptyView.setNoItemMessage(R.string.message_artwork_empty);
            emptyView.setNoItemButtonText(R.string.new_canvas);
            emptyView.setNoItemButtonIcon(R.drawable.ic_paint_small);
        }

        // The empty view's "New canvas" button opens the new canvas dialog for this fragment.
        emptyView.setListener(new EmptyViewHandler(this));

        // hideActions is fixed at construction, so the row buttons follow the pick mode in effect
        // when the view was created.
        adapter = new DraftAdapter(getActivity().getApplicationContext(), new ArrayList<String>(), isPickMode());
        adapter.actionListener = new DraftAdapter.DraftActionListener() {
            @Override
            public void onAction(int position, int actionType) {
                switch (actionType) {
                    case R.id.button_delete:
                        // Deletion happens only from the dialog's positive button, through
                        // DeleteDraftClickListener with the row position.
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getActivity().getResources().getString(R.string.message_agree_delete))
                                .setPositiveButton(getActivity().getResources().getString(R.string.delete),
                                        new DeleteDraftClickListener(DraftListFragment.this, position))
                                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                                .show();
                        break;
                    case R.id.popup_copy_local_gallery:
                        copyDraft(adapter.getItem(position));
                        break;
                    case R.id.popup_upload_other_cloud_storage:
                        // While isIntervalElapsed reports true for this preference with 13, the
                        // feature shows an unlock message instead of uploading.
                        if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(), "pref_reward_cloud_storage_date", 13)) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_unlock_function))
                                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                                    .show();
                        } else {
                            String filePath = adapter.getItem(position);
                            CloudUploadDialog dialog = new CloudUploadDialog();
                            Bundle args = new Bundle();
                            String type = "name";
                            String fileName;
                            // The dialog receives the draft name without its extension under the
                            // key "name", e.g. "a.mdp" gives "a". A name with no dot is passed
                            // whole.
                            int extPos = filePath.lastIndexOf(".");
                            if (extPos >= 0) {
                                fileName = filePath.substring(0, extPos);
                            } else {
                                fileName = filePath;
                            }
                            args.putString(type, fileName);
                            dialog.setArguments(args);
                            String tag = "";
                            // Targeting this fragment lets the dialog call back into upload or
                            // onFailure.
                            dialog.setTargetFragment(DraftListFragment.this, 0);
                            dialog.show(getFragmentManager(), tag);
                        }
                        break;
                    case R.id.popup_copy_external_gallery:
                        if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(), "pref_reward_external_storage_date", 13)) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_unlock_function))
                                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                                    .show();
                        } else {
                            // Copies the draft out of the files directory into the BrivoRoPaint
                            // folder on external storage, under a newly built .mdp name.
                            final String outputDir = Environment.getExternalStorageDirectory().getPath() +
                                    "/BrivoRoPaint/";
                            showProgressDialog(R.string.message_processing);
                            String srcBaseDir = getActivity().getApplicationContext().getFilesDir().toString();
                            String outputBaseDir = srcBaseDir;
                            String srcDraftName = StringUtils2.appendAndBuild(new StringBuilder(), ".mdp");
                            String outputFileName = srcDraftName;
                            String destBaseDir = StringUtils2.concat(outputBaseDir, "/");
                            String srcPath = StringUtils2.concat(outputDir, "/");
                            String destFileName = adapter.getItem(position);
                            // Despite the local names, the first directory is the app's files
                            // directory (source) and the second is outputDir (destination),
                            // matching copyFile's order in copyDraft.
                            FileUtils.copyFile(destBaseDir, srcPath, destFileName, outputFileName);
                            hideProgressDialog();
                            // The confirmation dialog with a "remember" checkbox appears while
                            // this preference is true (default true). Otherwise only a toast names
                            // the output folder.
                            if (FileUtils.getBooleanPref(
                                    getActivity().getApplicationContext(),
                                    "pref_file_copy_external_storage_confirm",
                                    true)) {
                                View layoutView = getActivity().getLayoutInflater()
                                        .inflate(R.layout.layout_dialog_with_checkbox, null);
                                final CheckBox checkBox = (CheckBox) layoutView.findViewById(R.id.check_with_dialog);
                                checkBox.setText(getString(R.string.remember_text));

                                ImageView imageView = (ImageView) layoutView.findViewById(R.id.image_sample);
                                imageView.setImageResource(R.drawable.external_storage_header);
                                imageView.setVisibility(View.VISIBLE);

                                new AlertDialog.Builder(getActivity())
                                        .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_file_copy_complete) + "\n" + outputDir)
                                        .setView(layoutView)
                                        .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), 
											new ExternalCopyConfirmListener(DraftListFragment.this, checkBox))
                                        .show();
                            } else {
                                Toast.makeText(
                                                getActivity().getApplicationContext(),
                                                getString(R.string.message_file_copy_complete)
                                                        + "\n" + outputDir,
                                                Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    default:
                        // do nothing
                }
            }
        };

        gridView = binding.gridView;
        footerView = inflater.inflate(R.layout.list_footer_button, null);
        footerButton = (Button) footerView.findViewById(R.id.buttonFooter);
        footerButton.setOnClickListener(view -> {
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            // Next page number from the rows loaded so far, e.g. 16 rows load page 3.
            loadPage(adapter.getCount() / 8 + 1);
        });
        gridView.addFooterView(footerView, null, true);
        footerView.setVisibility(View.GONE);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(
                this::onDraftSelected
        );

        errorView = (LinearLayout) binding.getRoot().findViewById(R.id.fileSelectErrorView);

        // Pick mode on tab 1 shows only the error view and loads nothing.
        if (isPickMode() && getListTabIndex() == 1) {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            if (FileUtils.checkExternalStorage(
                    getActivity().getApplicationContext(),
                    R.string.message_externalstorage_not_found)) {
                FileUtils.createExternalStorageDirs();
            }

            // 一時フォルダを指定
            PaintActivity.nSetTmpFolder(getActivity().getApplicationContext().getFilesDir().toString() + "/");
            String filesDir = getActivity().getFilesDir().toString() + "/";
            String tmpDirPath = filesDir + "tmp/";
            // The tmp subfolder is recreated before the first load.
            FileUtils.recreateDirectory(tmpDirPath);
            loadPage(1);
        }
        // A sync deferred before this view was created is dropped.
        pendingSync = false;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (syncTask != null) {
            // Signals a running sync controller that this fragment is going away.
            syncTask.active = false;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 896:
                // An empty grantResults, as from a cancelled request, is treated as a denial;
                // nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startSync();
                }
                break;
            // Code 768 opens the export dialog once storage access is granted.
            case 768:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DraftExportDialog dialog = new DraftExportDialog();
                    dialog.show(getFragmentManager(), null);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when the list is empty, which includes every return after onStop cleared it; tab
        // 1 in pick mode stays unloaded.
        if (adapter == null || adapter.getCount() == 0) {
            if (getListTabIndex() != 1) {
                loadPage(1);
            }
        }

        if (pendingSync) {
            if (syncTask != null && syncTask.isAuthenticated(getActivity())) {
                startSync();
            }
            pendingSync = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears the grid and the paired file list; onResume reloads them from page 1.
        adapter.clear();
        adapter.notifyDataSetChanged();
        loadedFiles.clear();
    }

    /**
     * Grid adapter of draft file names relative to the files directory. Taps on a row's buttons
     * are reported through actionListener or the popup menu listeners by row position.
     */
    public static class DraftAdapter extends ArrayAdapter<String> {

        public int columnCount;
        public float screenWidth;
        public LayoutInflater inflater;
        public int itemHeight;
        public boolean hideActions;
        public DraftActionListener actionListener;
        public int orientation;

        public interface DraftActionListener {
            void onAction(int position, int actionType);
        }

        public DraftAdapter(Context context, List<String> draftList, boolean hideActions) {
            super(context, R.layout.list_item_drafts, draftList);
            // Screen width, column count and orientation are read once here, so row height does
            // not follow later configuration changes made to this adapter instance.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            columnCount = context.getResources().getInteger(R.integer.num_columns_page);
            orientation = context.getResources().getConfiguration().orientation;
            inflater = LayoutInflater.from(context);
            this.hideActions = hideActions;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // integer column width, as the thumbnail frame height is derived from it
            int columnWidth = (int) screenWidth / columnCount;
            // Example with a 1080 px width and 3 columns: columnWidth is 360. Portrait gives
            // (int)(360*1.414) = 509. Landscape divides by the column count again, giving
            // (int)(120*1.414) = 169.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemHeight = (int) ((columnWidth / columnCount) * 1.414);
            } else {
                itemHeight = (int) (columnWidth * 1.414);
            }

            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.list_item_drafts, null);
                FrameLayout frame = (FrameLayout) itemView.findViewById(R.id.layout_thumbnail_frame);
                // The height is applied only to newly inflated rows; recycled rows keep the frame
                // height they were created with.
                frame.getLayoutParams().height = itemHeight;
            }

            final String draftName = getContext().getFilesDir().toString() + "/" + getItem(position);
            PaintActivity.nSetTmpFolder(getContext().getFilesDir().toString() + "/");
            // The temp folder is set right before loading, since the thumbnail read depends on it.
            Bitmap thumbnail = FileUtils.loadThumbnail(getContext(), getItem(position));

            if (thumbnail != null) {
                ImageView image = (ImageView) itemView.findViewById(R.id.image_preview);
                image.setImageBitmap(thumbnail);
                TextView draftNameTextView = (TextView)itemView.findViewById(R.id.text_draft_name);
                TextView fileSizeTextView = (TextView)itemView.findViewById(R.id.text_file_size);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                File draftFile = new File(draftName);
                // The name field shows the file's last-modified time, not its name.
                draftNameTextView.setText(simpleDateFormat.format(draftFile.lastModified()));
                Context context = getContext();
                long length = draftFile.length();
                String value;
                value = FileUtils.formatFileSize(context, length);
                fileSizeTextView.setText(value);
            } else {
                ((ImageView) itemView.findViewById(R.id.image_preview)).setImageBitmap(null);
                ((TextView) itemView.findViewById(R.id.text_draft_name)).setText("");
                ((TextView) itemView.findViewById(R.id.text_file_size)).setText("");
            }

            ImageView buttonMore = (ImageView) itemView.findViewById(R.id.button_more);
            buttonMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(getContext(), v);
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    inflater.inflate(R.menu.popup_local_file_list_menu, popupMenu.getMenu());
                    popupMenu.show();

                    // The menu listener gets this row's position, so menu actions apply to the row
                    // whose button was tapped.
                    popupMenu.setOnMenuItemClickListener(new DraftMenuItemClickListener(DraftAdapter.this, position));

                    popupMenu.setOnDismissListener(new DraftMenuDismissListener(DraftAdapter.this));
                }
            });

            ImageView buttonDelete = (ImageView) itemView.findViewById(R.id.button_delete);
            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAction(position, R.id.button_delete);
                }
            });

            // Buttons are only hidden, never re-shown, which holds because hideActions cannot
            // change for a given adapter.
            if (hideActions) {
                buttonMore.setVisibility(View.GONE);
                buttonDelete.setVisibility(View.GONE);
            }

            return itemView;
        }
    }

    @Override
    public void onSelect(String draft) {
        copyDraft(draft);
    }

    @Override
    public void onSelectWithIndex(String draft, int index) {

    }

    @Override
    public void upload(CloudStorageController.CloudProvider provider, String path, String destPath) {
        String baseDir = getActivity().getFilesDir().toString() + "/";
        String filePath = baseDir + path;
        syncTask = new CloudStorageController(provider);
        syncTask.remotePath = destPath;
        syncTask.localPath = filePath;
        syncTask.isDirectory = false;
        syncTask.finished = false;
        startSync();
    }

    @Override
    public void onSizeSelected(int width, int height, int resolution) {
        startActivityForResult(PaintActivity.createIntent(getActivity(), null, true, null, null, Type.ILLUSTRATION, width, height, resolution), 400);
    }
}
