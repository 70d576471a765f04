/*
 * Shows a cloud-storage browser: a spinner picks no service, Dropbox or Google Drive, and the
 * chosen provider's directory listing fills a list from which entries can be downloaded into
 * app-private or external storage. setServiceMode builds a CloudStorageController and calls
 * reloadFileList, which asks the controller for an account through a ControllerCallback and then
 * lists currentPath through FileListCallback. Permission, account-chooser and auth-recovery
 * detours come back through onRequestPermissionsResult and onActivityResult, which either reload
 * or reset the spinner to position 0. A ViewAnimator switches screens by child index: 0 while
 * loading, 2 for the picker and list, 3 after a listing failure, 4 when the reward interval has
 * elapsed without a purchase, and 5 in file-select mode. The steps share cloudClient, currentPath,
 * awaitingReturn and userVisible.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.reward.support.prefs.RewardIntervalHelper;
import app.cloud.service.CloudFile;
import app.cloud.service.CloudStorageController;
import app.cloud.service.FileListCallback;
import app.cloud.service.GoogleDriveStorage;
import app.feature.PaidFeature;
import app.cloud.adapter.FileListAdapter;
import app.cloud.listener.BaseStorageFragment;
import app.cloud.listener.CancelCollaborationListener;
import app.cloud.listener.CloudSettingsClickListener;
import app.cloud.listener.DescriptionClickListener;
import app.cloud.listener.DownloadCompleteListener;
import app.cloud.listener.FileActionListener;
import app.cloud.listener.FileItemClickListener;
import app.cloud.listener.NetworkRetryListener;
import app.cloud.listener.CloudStorageNoItemClickListener;
import app.cloud.listener.ParentDirectoryClickListener;
import app.cloud.listener.RefreshListener;
import app.cloud.listener.ServiceSelectedListener;
import app.cloud.listener.UnlockPayClickListener2;
import app.cloud.listener.UnlockRewardClickListener2;
import app.util.AppSetup;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionDetailActivity;
import com.brivoro.android.paint.tablet.ui.activity.WalkthroughActivity;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * クラウドストレージから絵を読み込むフラグメントです.
 */
public class CloudStorageFragment extends BaseStorageFragment {

    @BindView(R.id.listViewComic)
    public ListView mListViewFile;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;

    @BindView(R.id.button_network_error)
    public Button mButtonNetworkError;

    @BindView(R.id.button_no_item)
    public Button mButtonNoItem;

    @BindView(R.id.spin_team_list)
    public Spinner mSpinner;

    @BindView(R.id.layout_directory)
    public LinearLayout mDirectoryBar;

    @BindView(R.id.button_parent_directory)
    public ImageButton mButtonParentDirectory;

    @BindView(R.id.text_directory)
    public TextView mTextDirectoryPath;

    @BindView(R.id.button_cloud_settings)
    public ImageButton mButtonCloudSettings;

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

    @BindView(R.id.textView_message_no_item)
    public TextView mTextViewMessageNoItem;

    /**
     * Rows of the file list, emptied whenever the service changes; onCreateView sets its
     * fileActionListener to act on this fragment.
     */
    public FileListAdapter fileAdapter;
    public ArrayAdapter<SpinnerItem> spinnerAdapter;
    /**
     * Starts null and is replaced by a new controller each time setServiceMode picks Dropbox or
     * Google Drive; reloadFileList and the download helpers assume it is set.
     */
    public CloudStorageController cloudClient;
    /**
     * Directory being listed, with "" as the root; setServiceMode and onCreateView reset it to "",
     * and setCurrentPath keeps the path label in step.
     */
    public String currentPath;
    public Unbinder unbinder;
    /**
     * Google Drive account name held across the auth-recovery round trip (request 1280) while the
     * saved name is blanked.
     */
    public String authAccount;
    /**
     * Set when a Dropbox listing could not start; the next onResume consumes it and clears it.
     */
    public boolean awaitingReturn;
    /**
     * Mirrors setUserVisibleHint; while it is false, reloadFileList does nothing.
     */
    public boolean userVisible = false;

    @Override
    public void onRewardUnlocked() {
        // Stores the current time under the same key that onCreateView passes to
        // RewardIntervalHelper, so the unlock screen returns only after that interval has passed
        // again.
        Long current = System.currentTimeMillis();
        FileUtils.putLongPref(getActivity().getApplicationContext(), "pref_reward_cloud_storage_date", current);
        // Switches to the picker and reveals the spinner and directory bar, which onCreateView
        // leaves hidden on the unlock screen.
        mViewAnimator.setDisplayedChild(2);
        mSpinner.setVisibility(View.VISIBLE);
        mDirectoryBar.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(getActivity())
            .setMessage(R.string.message_unlock_function_completed)
            .setPositiveButton(R.string.ok, null)
            .show();
    }

    public final void reloadFileList() {
        // Defaults to false, so no listing runs until the fragment has been marked visible.
        if (!userVisible) {
            return;
        }
        // During a swipe refresh the layout's own indicator stands in for the loading screen
        // (child 0).
        if(!mSwipeRefreshLayout.isRefreshing()) {
            mViewAnimator.setDisplayedChild(0);
        }
        Context context = getActivity().getApplicationContext();
        // Each callback method first stops the swipe indicator, because the listing does not
        // finish on any of these paths.
        CloudStorageController.FragmentCallback callback = new ControllerCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void requestPermissions(String[] permissions) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Request code 896 is matched in onRequestPermissionsResult: a grant
                        // reloads the list and a denial resets the spinner.
                        CloudStorageFragment.this.requestPermissions(permissions, 896);
                    }

                    @Override
                    public void startAccountChooser(Intent i) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Request code 1056 is matched in onActivityResult: RESULT_OK saves the
                        // chosen account name and reloads, while any other result resets the
                        // spinner to position 0.
                        startActivityForResult(i, 1056);
                    }

                    @Override
                    public void startAuthRecovery(Intent i) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The saved name is kept here and blanked before recovery; only a
                        // RESULT_OK for 1280 restores it and reloads, and otherwise the saved name
                        // stays empty.
                        authAccount = GoogleDriveStorage.getSavedAccountName(getActivity().getApplicationContext());
                        GoogleDriveStorage.saveAccountName(getActivity().getApplicationContext(), "");
                        startActivityForResult(i, 1280);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        String message = t.getMessage();
                        // Falls back to a fixed string when the throwable carries a null or empty
                        // message, so the toast never shows blank.
                        if (TextUtils.isEmpty(message)) {
                            message = getActivity().getApplicationContext().getString(R.string.message_publish_error);
                        }
                        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // Child 3 replaces the loading screen once the failure toast is shown.
                        CloudStorageFragment.this.mViewAnimator.setDisplayedChild(3);
                    }

                };
        boolean started;
        // Listing starts only while the controller is still active and requestAccount passes.
        // onDestroyView clears active.
        if (!cloudClient.active || !cloudClient.requestAccount(context, callback)) {
            started = false;
        } else {
            // FileListCallback receives both the controller and this callback, whose fragment
            // field leads back to this fragment.
            cloudClient.storage.listFiles(currentPath, new FileListCallback(cloudClient, callback));
            started = true;
        }
        // Listing did not start: Dropbox authentication continues outside the app
        if (!started && cloudClient.provider == CloudStorageController.CloudProvider.DROPBOX) {
            // No result arrives from this call, so any progress dialog is dismissed and onResume
            // checks the flag when the user comes back.
            hideProgressDialog();
            awaitingReturn = true;
        }
    }

    public static void setServiceMode(CloudStorageFragment fragment, int index) {
        // The index follows the spinner positions built in onCreateView: 0 is no selection, 1
        // Dropbox and 2 Google Drive; any other index changes nothing.
        if (index == 0) {
            // With no service chosen, the list is emptied and the directory bar hidden, but
            // cloudClient keeps its previous value.
            fragment.mViewAnimator.setDisplayedChild(2);
            fragment.fileAdapter.clear();
            fragment.fileAdapter.notifyDataSetChanged();
            fragment.mDirectoryBar.setVisibility(View.GONE);
        } else if (index == 1 || index == 2) {
            fragment.fileAdapter.clear();
            fragment.fileAdapter.notifyDataSetChanged();
            // The provider index is shifted down by one, so Dropbox (1) builds controller 0 and
            // Google Drive (2) builds controller 1; the path then resets to the root "" before
            // listing.
            fragment.cloudClient = new CloudStorageController(index - 1);
            fragment.mDirectoryBar.setVisibility(View.VISIBLE);
            fragment.currentPath = "";
            fragment.mTextDirectoryPath.setText(fragment.currentPath);
            fragment.reloadFileList();
        }
    }

    public static void setCurrentPath(CloudStorageFragment fragment, String path) {
        // Only updates the field and the label; callers must call reloadFileList to list the new
        // path.
        fragment.currentPath = path;
        fragment.mTextDirectoryPath.setText(path);
    }

    public void showFunctionDetail(int type) {
        PaidFeature feature = PaidFeature.CLOUD_STORAGE_GALLERY;
        // Type 0 opens the walkthrough and any other value opens the detail page, both keyed by
        // the same feature value.
        if (type == 0) {//画像で説明を見る
            startActivity(WalkthroughActivity.createIntent(getActivity().getApplicationContext(), feature.value));

        } else {//文字で詳しく説明を見る
            startActivity(PaidFunctionDetailActivity.createIntent(getActivity().getApplicationContext(), feature.value));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result dismisses a showing progress dialog before the request code is checked.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }

        if (requestCode == 1280 && resultCode == Activity.RESULT_OK) {
            // A null authAccount leaves the saved name as startAuthRecovery blanked it.
            if (authAccount != null) {
                GoogleDriveStorage.saveAccountName(getActivity(), authAccount);
            }
            reloadFileList();
        }

        // Because of the else-if chain, request 912 is checked only when the code is not 1056, and
        // it unlocks on a recorded purchase whatever the result code.
        if (requestCode == 1056 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (name != null) {
                GoogleDriveStorage.saveAccountName(getActivity(), name);
            }
            reloadFileList();
        } else if (requestCode == 1056) {
            // Cancelling the account chooser returns the spinner to "no selection".
            mSpinner.setSelection(0);
        } else if (requestCode == 912 && AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            onRewardUnlocked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cloud_storage, container, false);

        // Binding must come before every use of the view fields below; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // layoutNoItem is shown in place of the list whenever the adapter has no rows.
        mListViewFile.setEmptyView(view.findViewById(R.id.layoutNoItem));

        fileAdapter = new FileListAdapter(getActivity());

        new ArrayAdapter<String>(
                getActivity().getApplicationContext(),
                android.R.layout.simple_expandable_list_item_1);
        mListViewFile.setAdapter(fileAdapter);
        // Fade-in and fade-out animate every child switch of the ViewAnimator.
        mViewAnimator.setInAnimation(AnimationUtils.loadAnimation(
                getActivity().getApplicationContext(), android.R.anim.fade_in));
        mViewAnimator.setOutAnimation(AnimationUtils.loadAnimation(
                getActivity().getApplicationContext(), android.R.anim.fade_out));

        spinnerAdapter = new ArrayAdapter<SpinnerItem>(getActivity(), android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(spinnerAdapter);
        // Hidden until the mode chosen below decides; they stay hidden on the unlock and
        // file-select screens.
        mSpinner.setVisibility(View.GONE);
        mDirectoryBar.setVisibility(View.GONE);

        spinnerAdapter.clear();

        // Ids 0, 1 and 2 fill spinner positions 0, 1 and 2, matching the indices that
        // setServiceMode handles.
        List<SpinnerItem> items = new ArrayList<>();
        SpinnerItem no_select = new SpinnerItem(0L, getString(R.string.selection_no_select),
            true);
        SpinnerItem dropbox = new SpinnerItem(1L, getString(R.string.dropbox), true);
        items.add(no_select);
        items.add(dropbox);

        AppSetup.setup();
        SpinnerItem googledrive = new SpinnerItem(2L, getString(R.string.googledrive), true);
        items.add(googledrive);

        spinnerAdapter.addAll(items);
        spinnerAdapter.notifyDataSetChanged();
        mTextPromptTitle.setText(getString(R.string.message_prompt_cloud_storage_gallery));
        mTextMessage1.setText(getString(R.string.message_recommend_unlock_reward_sub_1));
        mTextMessage2.setVisibility(View.GONE);
        mButtonNoItem.setText(R.string.message_comment_help_how_to_use_advanced);
        mTextViewMessageNoItem.setText(R.string.no_data);

        // True only when the host is ArtworkListActivity with modeFileSelect set; this check comes
        // before the purchase check, so file-select mode wins even after a purchase.
        boolean isPreview = getActivity() != null && getActivity() instanceof ArtworkListActivity &&
                ((ArtworkListActivity) getActivity()).modeFileSelect;
        if (isPreview) {
            mViewAnimator.setDisplayedChild(5);
            mSpinner.setVisibility(View.GONE);
            mDirectoryBar.setVisibility(View.GONE);
        } else if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            mViewAnimator.setDisplayedChild(2);
            mSpinner.setVisibility(View.VISIBLE);
            mDirectoryBar.setVisibility(View.VISIBLE);
        } else if (RewardIntervalHelper.isIntervalElapsed(getActivity().getApplicationContext(),
                "pref_reward_cloud_storage_date", 13)) {
            mViewAnimator.setDisplayedChild(4);
        } else {
            mViewAnimator.setDisplayedChild(2);
            mSpinner.setVisibility(View.VISIBLE);
            mDirectoryBar.setVisibility(View.VISIBLE);
        }

        // Every listener receives this fragment and acts on it from its own class.
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mSpinner.setOnItemSelectedListener(new ServiceSelectedListener(this));
        mListViewFile.setOnItemClickListener(new FileItemClickListener(this));
        fileAdapter.fileActionListener = new FileActionListener(this);
        mButtonNetworkError.setOnClickListener(new NetworkRetryListener(this));
        mButtonNoItem.setOnClickListener(new CloudStorageNoItemClickListener(this));
        mButtonParentDirectory.setOnClickListener(new ParentDirectoryClickListener(this));
        mButtonCloudSettings.setOnClickListener(new CloudSettingsClickListener(this));
        mButtonUnlockPay.setOnClickListener(new UnlockPayClickListener2(this));
        mButtonUnlockReward.setOnClickListener(new UnlockRewardClickListener2(this));
        mTextFunctionDescription.setOnClickListener(new DescriptionClickListener(this));
        // Each new view starts at the root with no pending Dropbox return.
        currentPath = "";
        awaitingReturn = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Deactivating the controller stops a later reloadFileList from starting a listing on it;
        // cloudClient is still null if no service was ever chosen.
        if (cloudClient != null) {
            cloudClient.active = false;
        }
        // After unbind, every bound view field is null.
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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 896:
                // An empty result array counts as a denial, and only the first permission's result
                // is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    reloadFileList();
                } else {
                    // A denial returns the spinner to "no selection".
                    mSpinner.setSelection(0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the Dropbox authentication started outside the app: success reloads the list,
        // and failure resets the spinner only if the loading screen (child 0) is still showing.
        if (awaitingReturn) {
            if (cloudClient != null && cloudClient.isAuthenticated(getActivity())) {
                reloadFileList();
            } else if (cloudClient != null &&
                    !cloudClient.isAuthenticated(getActivity()) &&
                    mViewAnimator.getDisplayedChild() == 0) {
                mSpinner.setSelection(0);
            }
            // Cleared on every path, so only the first resume after the attempt acts on it.
            awaitingReturn = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A purchase recorded while the unlock screen (child 4) is shown switches to the service picker.
        if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext()) &&
                mViewAnimator.getDisplayedChild() == 4) {
            mViewAnimator.setDisplayedChild(2);
            mSpinner.setVisibility(View.VISIBLE);
            mDirectoryBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    public static void downloadToPrivate(CloudStorageFragment fragment, CloudFile entry) {
        Context context = fragment.getActivity().getApplicationContext();

        // Example: an entry named "a.png" goes to "<files dir>/a.png", with the entry name joined
        // unchanged.
        String dest = context.getFilesDir().toString() + "/" + entry.name;

        // The local destination, the entry's remote path and false are handed to setPaths before
        // the sync starts.
        fragment.cloudClient.setPaths(dest, entry.path, false);
        // The dialog appears before startSync, and DownloadCompleteListener receives the fragment
        // for the completion step.
        fragment.showProgressDialog(R.string.message_downloading);
        fragment.cloudClient.startSync(fragment.getActivity(), false, new DownloadCompleteListener(fragment));
    }

    /**
     * Sets the controller fields directly, as setPaths does for a download: the external storage
     * path as the side written, the entry's path as the side read, and isDirectory copied from the
     * entry.
     */
    public static void downloadToExternal(CloudStorageFragment fragment, CloudFile entry) {
        // The external storage root, a fixed folder and the entry name together form the
        // destination.
        String toPath = Environment.getExternalStorageDirectory().getPath() + "/DrawStudio//" + entry.name;

        CloudStorageController client = fragment.cloudClient;
        client.remotePath = toPath;
        client.localPath = entry.path;
        client.isDirectory = entry.isDirectory;

        // Uses the same progress dialog and sync call as downloadToPrivate, so completion goes
        // through the same DownloadCompleteListener.
        fragment.showProgressDialog(R.string.message_downloading);
        fragment.cloudClient.startSync(fragment.getActivity(), false, new DownloadCompleteListener(fragment));
    }

    public static void confirmCancelCollaboration(CloudStorageFragment fragment) {

        // "Yes" hands the fragment to CancelCollaborationListener, and "No" closes the dialog with
        // no further action.
        new AlertDialog.Builder(fragment.getActivity())
            .setMessage(fragment.getResources().getString(R.string.message_cancel_collaboration))
            .setPositiveButton(fragment.getResources().getString(R.string.yes),
                new CancelCollaborationListener(fragment))
            .setNegativeButton(fragment.getResources().getString(R.string.no), null)
            .show();
    }

    /**
     * The listing callback of reloadFileList; FileListCallback reaches this fragment through it.
     */
    public abstract class ControllerCallback implements CloudStorageController.FragmentCallback {
        /**
         * Captured when the anonymous subclass in reloadFileList is built, so it always points at
         * the fragment that started the listing.
         */
        public final CloudStorageFragment fragment = CloudStorageFragment.this;
    }
}
