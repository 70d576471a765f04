/*
 * Shows a file browser over one of two storage roots: a fixed folder on primary external storage
 * (storageMode 0) or the app's files directory on the second external volume (storageMode 1). The
 * static open helpers set storageMode before they resolve the root, because getStorageRootPath
 * branches on it. loadDirectory checks the path against that root, lists and labels the folder,
 * fills the adapter and copies the location into the shared ExternalStorageState, which
 * onActivityCreated reads back to restore the folder. A ViewAnimator picks the visible screen by
 * child index, and the lifecycle callbacks, permission results and reward or purchase checks
 * switch between those children. startDownload runs a cloud sync whose hand-offs come back through
 * request codes in onActivityResult and onRequestPermissionsResult, which start the sync again.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.text.util.StringUtils2;
import ad.sdk.support.TTAdSdkHelper;
import app.feature.PaidFeature;
import app.api.state.ExternalStorageState;
import app.cloud.service.CloudStorageController;
import app.cloud.service.GoogleDriveStorage;
import app.cloud.adapter.SdStorageFileListAdapter;
import app.dialog.CreateCanvasDialog;
import app.cloud.listener.AddCanvasClickListener;
import app.cloud.listener.AddFolderClickListener;
import app.cloud.listener.AppSettingsClickListener;
import app.cloud.listener.BackClickListener;
import app.cloud.listener.BaseStorageFragment;
import app.cloud.listener.SdStorageDescriptionClickListener;
import app.cloud.listener.DirectoryTextClickListener;
import app.cloud.listener.ExternalDirClickListener;
import app.cloud.listener.SdStorageFileItemClickListener;
import app.cloud.listener.InternalDirClickListener;
import app.cloud.listener.SdStorageRefreshListener;
import app.cloud.listener.SettingClickListener;
import app.cloud.listener.ThumbnailClickListener;
import app.cloud.listener.UnlockPayClickListener;
import app.cloud.listener.UnlockRewardClickListener;
import app.util.AppSetup;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionDetailActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.WalkthroughActivity;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as the CanvasCreateCallback target of CreateCanvasDialog, so the dialog's results arrive in
 * onCanvasCreate and onSizeSelected.
 */
public class SdStorageFragment extends BaseStorageFragment implements CreateCanvasDialog.CanvasCreateCallback {

    public static final String TAG = SdStorageFragment.class.getSimpleName();

    /**
     * Folder from the last load that passed the root check; new folders, sort reloads and the
     * saved last-used folder all use it as their base.
     */
    public String mCurrentPath;
    /**
     * 0 selects the device root and 1 the SD root; with any other value getStorageRootPath returns
     * null and loadDirectory accepts no path.
     */
    public int storageMode = 0;
    /**
     * Set by openDeviceStorage or restored from ExternalStorageState; in mode 0 loadDirectory only
     * accepts paths that start with it.
     */
    public String deviceRootPath;
    /**
     * Set by openSdStorage or restored from ExternalStorageState; in mode 1 loadDirectory only
     * accepts paths that start with it.
     */
    public String sdCardRootPath;

    /**
     * Sorted listing from the last accepted load; it may be null, and loadDirectory checks for
     * that before filling the adapter.
     */
    public List<File> mFiles;
    /**
     * Created in onCreateView; outside file-select mode a non-empty listing gets one extra null
     * entry at the end.
     */
    public SdStorageFileListAdapter fileAdapter;

    /**
     * Sync controller that startDownload drives; onDestroyView clears its active flag when it is
     * set.
     */
    public CloudStorageController storageDownloader;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * below are only usable between the two.
     */
    public Unbinder unbinder;

    /**
     * Each of these views is injected by ButterKnife when onCreateView binds the inflated layout.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;
    @BindView(R.id.listViewFile)
    public ListView mListViewFile;
    @BindView(R.id.area_file_list_empty)
    public LinearLayout mAreaFileListEmpty;
    @BindView(R.id.buttonBackDirectory)
    public ImageButton mButtonBackDirectory;
    @BindView(R.id.buttonDirectorySort)
    public ImageButton mButtonDirectorySort;
    @BindView(R.id.textDirectory)
    public TextView mTextDirectory;
    @BindView(R.id.buttonDirectoryInternal)
    public Button mButtonDirectoryInternal;
    @BindView(R.id.buttonDirectoryExternal)
    public Button mButtonDirectoryExternal;
    @BindView(R.id.buttonDirectorySetting)
    public ImageButton mButtonDirectorySetting;
    @BindView(R.id.area_directory)
    public LinearLayout mAreaDirectory;
    @BindView(R.id.button_no_item_add_canvas)
    public Button mButtonNoItemAddCanvas;
    @BindView(R.id.button_no_item_add_folder)
    public Button mButtonNoItemAddFolder;
    @BindView(R.id.button_app_settings)
    public Button mButtonAppSettings;
    @BindView(R.id.button_unlock_pay)
    public Button mButtonUnlockPay;
    @BindView(R.id.button_unlock_reward)
    public Button mButtonUnlockReward;
    @BindView(R.id.text_function_description)
    public TextView mTextFunctionDescription;
    @BindView(R.id.text_prompt_title)
    public TextView mTextPromptTitle;
    @BindView(R.id.text_message_1)
    public TextView mTextMessage1;
    @BindView(R.id.text_message_2)
    public TextView mTextMessage2;

    /**
     * storageMode is set first because getStorageRootPath reads it. If the device reports fewer
     * than two external files directories, the root is null, an error toast is shown and the
     * screen stays as it was, while storageMode remains 1. Otherwise child 0 and the directory bar
     * are shown, the root is recorded, and loadDirectory moves on to child 1.
     */
    public static void openSdStorage(SdStorageFragment fragment) {
        fragment.storageMode = 1;
        String sdCardPath = fragment.getStorageRootPath();
        if (StringUtils.isEmpty(sdCardPath)) {
            StringUtils2.showToast(fragment,R.string.message_error_rename,Toast.LENGTH_SHORT);
        } else {
            fragment.mViewAnimator.setDisplayedChild(0);
            fragment.mAreaDirectory.setVisibility(View.VISIBLE);
            fragment.sdCardRootPath = sdCardPath;
            fragment.loadDirectory(sdCardPath);
        }
    }

    /**
     * Mirrors openSdStorage for mode 0; the root is recorded before loading, because the prefix
     * check in loadDirectory compares against deviceRootPath.
     */
    public static void openDeviceStorage(SdStorageFragment fragment) {
        fragment.storageMode = 0;
        String deviceRootPath = fragment.getStorageRootPath();
        if (StringUtils.isEmpty(deviceRootPath)) {
            StringUtils2.showToast(fragment,R.string.message_error_rename,Toast.LENGTH_SHORT);
        } else {
            fragment.mViewAnimator.setDisplayedChild(0);
            fragment.mAreaDirectory.setVisibility(View.VISIBLE);
            fragment.deviceRootPath = deviceRootPath;
            fragment.loadDirectory(deviceRootPath);
        }
    }

    /**
     * Stores the current time in milliseconds under the reward date key, which every
     * isIntervalElapsed check here reads back. It then shows child 4 with the directory bar
     * hidden, and opens a confirmation dialog.
     */
    @Override
    public void onRewardUnlocked() {
        Long tsLong = System.currentTimeMillis();
        FileUtils.putLongPref(getActivity().getApplicationContext(), "pref_reward_external_storage_date", tsLong);
        mViewAnimator.setDisplayedChild(4);
        mAreaDirectory.setVisibility(View.GONE);

        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_unlock_function_completed)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Two guards run first. When the reward interval has elapsed, an unlock message is shown, and
     * when child 4 is displayed, a no-storage-selected message is shown. Only if neither applies
     * does the size dialog open.
     */
    public void showCreateCanvasDialog() {
        if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                "pref_reward_external_storage_date",
                13)) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_unlock_function))
                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                    .show();
            return;
        } else if (mViewAnimator.getDisplayedChild() == 4) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_no_select_storage))
                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                    .show();
            return;
        }

        DialogFragment dialog = new CreateCanvasDialog();
        // The target fragment lets the dialog deliver its result through CanvasCreateCallback to
        // onCanvasCreate or onSizeSelected.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), null);
    }

    /**
     * Saves the current folder under the general key and under the key for the active mode, then
     * opens the paint screen with the chosen size and request code 400.
     */
    @Override
    public void onCanvasCreate(int width, int height, int dpi, String title, String price, String description, int colorModePosition, boolean alphaLockEnabled, int bitDepth) {
        FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_last_time", mCurrentPath);
        if (storageMode == 0) {
            FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_device_last_time", mCurrentPath);
        } else if (storageMode == 1) {
            FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_sd_last_time", mCurrentPath);
        }
        startActivityForResult(PaintActivity.createIntent(getActivity(), null, true, null, null, Type.ILLUSTRATION, width, height, dpi), 400);
    }

    /**
     * Both roots end with a slash, which loadDirectory's prefix replacement depends on. In mode 1,
     * index 1 of the external files directories is used, and index 0 is the primary volume. A
     * result like [primary, null] or a single entry gives null, as does any mode other than 0 or
     * 1.
     */
    public final String getStorageRootPath() {
        String rootPath = null;
        if (storageMode == 0) {
            rootPath = Environment.getExternalStorageDirectory().getPath() + "/BrivoRoPaint/";
        } else if (storageMode == 1) {
            File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(getActivity(), null);
            if (externalFilesDirs != null && externalFilesDirs.length >= 2 && externalFilesDirs[1] != null) {
                rootPath = externalFilesDirs[1].getPath() + "/";
            }
        }
        return rootPath;
    }

    /**
     * 是否从作品列表中打开的本页
     *
     * @return FileSelect模式打开状态
     */
    public final boolean isFromArtworkList() {
        // getActivity is null while the fragment is detached, so this reports false instead of
        // failing.
        if (getActivity() == null) {
            return false;
        }
        return getActivity() instanceof ArtworkListActivity && ((ArtworkListActivity) getActivity()).modeFileSelect;
    }

    /**
     * Guards run in order: storage mounted, storage available, child 3 not on screen, so a load
     * never replaces child 3. An empty dir falls back to the root. A path outside the active root
     * switches to child 4, hides the bar, empties the list and shows a toast. A path inside it is
     * listed, shown as child 1 and saved to ExternalStorageState.
     */
    public final void loadDirectory(String dir) {

        // SDカードがマウントされていない時は何もしない
        if (!FileUtils.isExternalStorageMounted()) {
            return;
        }
        // SDカードが存在しない時は何もしない
        if (!FileUtils.isStorageAvailable(getActivity().getApplicationContext())) {
            return;
        }

        // Child 3 keeps priority over any listing, and this covers the restore in
        // onActivityCreated as well as reloads from onResume and sortFiles.
        if (mViewAnimator.getDisplayedChild() == 3) {
            return;
        }

        if (StringUtils.isEmpty(dir)) {
            dir = getStorageRootPath();
        }

        // Example in mode 0 with root "/storage/emulated/0/BrivoRoPaint/": the path
        // "/storage/emulated/0/Download" fails this test, and ".../BrivoRoPaint/art" passes it.
        boolean isCorrectStorage = false;
        if (storageMode == 0) {
            isCorrectStorage = dir.startsWith(deviceRootPath);
        } else if (storageMode == 1) {
            isCorrectStorage = dir.startsWith(sdCardRootPath);
        }

        if (!isCorrectStorage) {
            mViewAnimator.setDisplayedChild(4);
            mAreaDirectory.setVisibility(View.GONE);
            clearFileList();
            Toast.makeText(getActivity().getApplicationContext(), R.string.message_error_rename, Toast.LENGTH_SHORT).show();
            return;
        }

        // Defaults to 0 when unset; sortFiles writes 1 for sorting by name and 0 for sorting by
        // date.
        int sortType = FileUtils.getIntPref(getActivity().getApplicationContext(), "pref_external_storage_sort_type", 0);
        mFiles = FileUtils.listFilesSorted(dir, sortType);

        // The root prefix is shown as a localized label. For example, with the device root
        // "/storage/emulated/0/BrivoRoPaint/", "/storage/emulated/0/BrivoRoPaint/art" is shown
        // as the device label followed by "/art".
        if (!StringUtils.isEmpty(dir)) {
            String text = "";
            if (storageMode == 0) {
                text = dir.replace(deviceRootPath, getString(R.string.device) + "/");
            } else if (storageMode == 1) {
                text = dir.replace(sdCardRootPath, getString(R.string.sd_card) + "/");
            }
            mTextDirectory.setText(text);
        }
        // Updated only after the root check has passed, so a rejected path leaves the previous
        // folder as the current one.
        mCurrentPath = dir;

        // Example: three files outside file-select mode give four adapter items, the last one
        // null. An empty folder adds nothing, so the ListView shows the empty view set in
        // onCreateView.
        fileAdapter.clear();
        if (mFiles != null && mFiles.size() > 0) {
            fileAdapter.addAll(mFiles);
            // FileSelectでない場合は空白アイテムを追加する
            if (!isFromArtworkList()) {
                fileAdapter.add(null);
            }
        }
        fileAdapter.notifyDataSetChanged();
        mViewAnimator.setDisplayedChild(1);
        mAreaDirectory.setVisibility(View.VISIBLE);

        // The singleton outlives this fragment instance, so a recreated fragment can return to the
        // same folder and mode.
        ExternalStorageState state = ExternalStorageState.instance;
        state.active = true;
        state.currentPath = mCurrentPath;
        state.sdCardRootPath = sdCardRootPath;
        state.deviceRootPath = deviceRootPath;
        state.storageMode = storageMode;
    }

    /**
     * Uses the same two guards as showCreateCanvasDialog, then asks for a folder name in a dialog
     * built around an EditText.
     */
    public void showCreateFolderDialog() {
        if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                "pref_reward_external_storage_date",
                13)) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_unlock_function))
                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                    .show();
            return;
        } else if (mViewAnimator.getDisplayedChild() == 4) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_no_select_storage))
                    .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), null)
                    .show();
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View editNameDialogView = inflater.inflate(R.layout.layout_dialog_with_edittext, null);
        final EditText input = editNameDialogView.findViewById(R.id.edit_text_input);

        new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getApplicationContext().getResources().getString(R.string.message_warning_empty_name))
                .setView(editNameDialogView)
                .setPositiveButton(getActivity().getApplicationContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The AlertDialog button closes the dialog after this handler runs, so an
                        // empty name means the user has to open the dialog again.
                        if (TextUtils.isEmpty(input.getText())) {
                            StringUtils2.showToast(SdStorageFragment.this,R.string.message_confirm_input,Toast.LENGTH_SHORT);
                            return;
                        }
                        String fileName = input.getText().toString();
                        try {
                            String dirName = mCurrentPath;
                            // Adds a separator when one is missing, for example "/x/art" becomes
                            // "/x/art/" while a root already ends with "/". A null or empty
                            // current path throws here and ends in the catch below.
                            if (!"/".equals(mCurrentPath.substring(mCurrentPath.length() - 1))) {
                                dirName += "/";
                            }
                            // mkdir returns false for an existing name, a missing parent or a name
                            // it cannot create, so a duplicate name shows the error toast.
                            boolean result = (new File(dirName + fileName)).mkdir();
                            if (!result) {
                                Toast.makeText(getActivity().getApplicationContext(), R.string.message_error_rename, Toast.LENGTH_SHORT).show();
                            }

                            // Reloads even after a failure, so the list always reflects what is
                            // actually on disk.
                            loadDirectory(mCurrentPath);
                        } catch (Exception e) {
                            StringUtils2.showToast(SdStorageFragment.this,R.string.message_error_rename,Toast.LENGTH_SHORT);
                        }
                    }
                })
                .setNegativeButton(getActivity().getApplicationContext().getResources().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Empties the adapter without changing the displayed child or mCurrentPath.
     */
    public final void clearFileList() {
        fileAdapter.clear();
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * onCreateView has already picked the initial child by this point, so the restored load is
     * skipped when child 3 is on screen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ExternalStorageState state = ExternalStorageState.instance;
        if (state.active) {
            mCurrentPath = state.currentPath;
            storageMode = state.storageMode;
            deviceRootPath = state.deviceRootPath;
            sdCardRootPath = state.sdCardRootPath;
            loadDirectory(mCurrentPath);
        }
    }

    /**
     * Any progress dialog is hidden first, because each sync hand-off leads back here. Code 1280
     * restarts the sync after a successful recovery. Code 1056 saves the chosen account before
     * restarting, and returns whatever the result. Code 912 runs onRewardUnlocked once a no-ad
     * purchase is recorded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        if (requestCode == 1280 &&
                resultCode == Activity.RESULT_OK) {
            startDownload();
        }
        if (requestCode == 1056) {
            if (resultCode == Activity.RESULT_OK) {
                // The chooser puts the account name in the "authAccount" extra; a missing name
                // skips saving, but the sync still restarts.
                String accountName = data.getStringExtra("authAccount");
                if (accountName != null) {
                    GoogleDriveStorage.saveAccountName(getActivity(), accountName);
                }
                startDownload();
            }
            return;
        }
        if (requestCode == 912 &&
                AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            onRewardUnlocked();
        }
    }

    /**
     * Inflates and binds the layout, attaches the adapter with the file-select flag, chooses the
     * first child, wires every listener, and creates the storage directories when the storage
     * check passes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sd_storage, container, false);
        unbinder = ButterKnife.bind(this, view);

        mListViewFile.setEmptyView(view.findViewById(R.id.area_file_list_empty));
        fileAdapter = new SdStorageFileListAdapter(getActivity(), isFromArtworkList());
        mListViewFile.setAdapter(fileAdapter);
        // Fade animation when switching views
        mViewAnimator.setInAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), android.R.anim.fade_in));
        mViewAnimator.setOutAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), android.R.anim.fade_out));

        // -1 stands for no file-select type, so the file-select branch below only matches when the
        // activity supplies type 1.
        int fileSelectType = -1;
        if (isFromArtworkList() && getActivity() != null && getActivity() instanceof ArtworkListActivity) {
            fileSelectType = ((ArtworkListActivity) getActivity()).modeFileSelectType;
        }
        // Picks the first screen in priority order. A type 1 file selection from the artwork list
        // wins, then the purchase check, then the reward interval. The directory bar starts hidden
        // in every case and is shown only after a successful listing.
        if (isFromArtworkList() && fileSelectType == 1) {
            mViewAnimator.setDisplayedChild(5);
        } else if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            mViewAnimator.setDisplayedChild(4);
        } else if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                "pref_reward_external_storage_date",
                13)) {
            mViewAnimator.setDisplayedChild(3);
        } else {
            mViewAnimator.setDisplayedChild(4);
        }
        mAreaDirectory.setVisibility(View.GONE);

        mTextPromptTitle.setText(getString(R.string.message_prompt_external_gallery));
        mTextMessage1.setText(getString(R.string.message_recommend_unlock_reward_sub_1));
        mTextMessage2.setText(getString(R.string.message_recommend_unlock_reward_sub_2));

        // 事件绑定
        mSwipeRefreshLayout.setOnRefreshListener(new SdStorageRefreshListener(this));
        mListViewFile.setOnItemClickListener(new SdStorageFileItemClickListener(this));
        fileAdapter.thumbnailClickListener = new ThumbnailClickListener(this);
        mButtonBackDirectory.setOnClickListener(new BackClickListener(this));
        mButtonDirectorySetting.setOnClickListener(new SettingClickListener(this));
        // The sort choice is read from the popup's menu item and passed on to sortFiles; the item
        // listener still applies even though it is set after show.
        mButtonDirectorySort.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getActivity(), v);
            MenuInflater inflater2 = popup.getMenuInflater();
            inflater2.inflate(R.menu.popup_external_storage_sort_menu, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(item -> {
                sortFiles(item.getItemId());
                return true;
            });
        });
        mButtonNoItemAddCanvas.setOnClickListener(new AddCanvasClickListener(this));
        mButtonNoItemAddFolder.setOnClickListener(new AddFolderClickListener(this));
        mButtonUnlockPay.setOnClickListener(new UnlockPayClickListener(this));
        mButtonUnlockReward.setOnClickListener(new UnlockRewardClickListener(this));
        mTextFunctionDescription.setOnClickListener(new SdStorageDescriptionClickListener(this));
        mButtonDirectoryInternal.setOnClickListener(new InternalDirClickListener(this));
        mButtonDirectoryExternal.setOnClickListener(new ExternalDirClickListener(this));
        mTextDirectory.setOnClickListener(new DirectoryTextClickListener(this));
        mButtonAppSettings.setOnClickListener(new AppSettingsClickListener(this));

        // The directories are created only when the storage check passes; the check is given the
        // not-found message.
        if (FileUtils.checkExternalStorage(getActivity().getApplicationContext(),
                R.string.message_externalstorage_not_found)) {
            FileUtils.createExternalStorageDirs();
        }

        return view;
    }

    /**
     * The downloader is deactivated before unbinding, and after unbind the bound view fields can
     * no longer be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (storageDownloader != null) {
            storageDownloader.active = false;
        }
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Code 896 comes from the sync's permission request and restarts the sync when access is
     * granted. Code 768 picks the screen the same way onCreateView does when access is granted,
     * and shows child 2 when it is denied. An empty result, which Android returns for an
     * interrupted request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 896) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            }
        } else if (requestCode == 768) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
                    mViewAnimator.setDisplayedChild(4);
                } else if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                        "pref_reward_external_storage_date",
                        13)) {
                    mViewAnimator.setDisplayedChild(3);
                } else {
                    mViewAnimator.setDisplayedChild(4);
                    mAreaDirectory.setVisibility(View.GONE);
                }
            } else {
                mViewAnimator.setDisplayedChild(2);
            }
        }
    }

    /**
     * When the list (child 1) is shown, it reloads only if the adapter is empty, which onStop
     * causes. On Android M and later, other screens check the write permission again: a grant
     * moves child 2 on to the screen the purchase and interval checks choose, and a missing grant
     * shows child 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Gallery画面表示時のみ、ファイルリストを更新する
        if (mViewAnimator.getDisplayedChild() == 1) {
            if (fileAdapter == null || fileAdapter.getCount() == 0) {
                // A folder that was never loaded falls back to the root of the current mode.
                if (StringUtils.isEmpty(mCurrentPath)) {
                    loadDirectory(getStorageRootPath());
                } else {
                    loadDirectory(mCurrentPath);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionGranted = getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                if (mViewAnimator.getDisplayedChild() == 2) {
                    if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
                        mViewAnimator.setDisplayedChild(4);
                    } else if (TTAdSdkHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                            "pref_reward_external_storage_date",
                            13)) {
                        mViewAnimator.setDisplayedChild(3);
                    } else {
                        mViewAnimator.setDisplayedChild(4);
                    }
                }
            } else {
                mViewAnimator.setDisplayedChild(2);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            // A recorded purchase replaces the unlock screen (child 3) with child 4 on every start.
            if (mViewAnimator.getDisplayedChild() == 3) {
                mViewAnimator.setDisplayedChild(4);
            }
        }
    }

    /**
     * Emptying the list here makes onResume's empty-adapter check reload the folder, so changes
     * made elsewhere show up on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mViewAnimator.getDisplayedChild() == 1) {
            clearFileList();
        }
    }

    /**
     * Name sorting stores 1 and date sorting stores 0; any other id keeps the stored value, but
     * the folder is still cleared and reloaded.
     */
    public final void sortFiles(int menuItemId) {
        if (menuItemId == R.id.menu_file_name) {
            FileUtils.putInt(getActivity().getApplicationContext(), "pref_external_storage_sort_type", 1);
        } else if (menuItemId == R.id.menu_update_date) {
            FileUtils.putInt(getActivity().getApplicationContext(), "pref_external_storage_sort_type", 0);
        }

        clearFileList();
        loadDirectory(mCurrentPath);
    }

    /**
     * 0 opens the walkthrough, and any other value opens the detail screen; both screens receive
     * the external storage gallery feature value.
     */
    public void openUnlockScreen(int screenId) {
        PaidFeature feature = PaidFeature.EXTERNAL_STORAGE_GALLERY;
        if (screenId == 0) {
            Intent intent = WalkthroughActivity.createIntent(getActivity().getApplicationContext(), feature.value);
            startActivity(intent);
        } else {
            Intent intent = PaidFunctionDetailActivity.createIntent(getActivity().getApplicationContext(), feature.value);
            startActivity(intent);
        }
    }

    @Override
    public void onSizeSelected(int width, int height, int dpi) {
        // Same saving of the last folder as onCanvasCreate. Here the folder is also handed to the
        // paint screen as its target directory.
        FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_last_time", mCurrentPath);
        if (storageMode == 0) {
            FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_device_last_time", mCurrentPath);
        } else if (storageMode == 1) {
            FileUtils.putStringPref(getActivity().getApplicationContext(), "pref_external_storage_sd_last_time", mCurrentPath);
        }
        // onActivityResult has no branch for request code 400, so returning from the paint screen
        // only hides any progress dialog.
        startActivityForResult(PaintActivity.createIntentInDirectory(getActivity(), null, true, null, null, Type.ILLUSTRATION, width, height, dpi, mCurrentPath), 400);
    }

    /**
     * Shows progress and starts the sync. Each callback hides the progress before it hands off to
     * an error toast, recovery (1280), a permission request (896) or the account chooser (1056).
     * Each of those request codes calls startDownload again on success.
     */
    public final void startDownload() {
        showProgressDialog(R.string.message_processing);
        storageDownloader.startSync(getActivity(), true, new CloudStorageController.ProgressCallback() {
            @Override
            public void onFailure(Throwable error) {
                hideProgressDialog();
                StringUtils2.showToast(SdStorageFragment.this,R.string.message_download_error,Toast.LENGTH_SHORT);
            }

            @Override
            public void startAuthRecovery(Intent intent) {
                hideProgressDialog();
                startActivityForResult(intent, 1280);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void requestPermissions(final String perms[]) {
                hideProgressDialog();
                SdStorageFragment.this.requestPermissions(perms, 896);
            }

            @Override
            public void startAccountChooser(Intent intent) {
                hideProgressDialog();
                startActivityForResult(intent, 1056);
            }

            @Override
            public void onProgress(int fileIndex, int totalFiles, boolean isSenderMode) {
                // Example: 5 of 5 reports completion and 2 of 5 shows the toast "2 / 5"; a total
                // of 0 with index 0 reports completion at once.
                if (fileIndex >= totalFiles) {
                    hideProgressDialog();
                    StringUtils2.showToast(SdStorageFragment.this,R.string.message_file_save_complete,Toast.LENGTH_SHORT);
                } else {
                    String statusText = StringUtils2.concat("", fileIndex, " / ", totalFiles);
                    Toast.makeText(getActivity().getApplicationContext(), statusText, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
