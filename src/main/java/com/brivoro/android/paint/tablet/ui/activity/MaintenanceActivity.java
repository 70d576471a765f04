/*
 * Builds a maintenance screen whose buttons are bound by ButterKnife in onCreate, and each button
 * gets its own click listener that takes this activity. Exporting draft files runs an
 * ImageSaveTask whose callback drives a progress dialog. The export starts either from startExport
 * or after a permission result that matches permissionRequestCode and is granted. onDestroy
 * cancels the export and dismisses the dialog before unbinding the views.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.net.task.ImageSaveTask;
import app.util.FileUtils;
import app.util.ToastHelper;
import app.ui.listener.ResetLastAnnouncesPopupDateClickListener;
import app.ui.listener.ResetLastAnnouncesReadDateClickListener;
import app.ui.listener.ResetLastInAppReviewClickListener;
import app.ui.listener.NavigationBackClickListener;
import app.ui.listener.LocalFileCopyClickListener;
import app.ui.listener.LocalFileClearClickListener;
import app.ui.listener.ResetNoAdItemClickListener;
import app.ui.listener.ResetPostArtworkDateClickListener;
import app.ui.listener.LaunchWebViewClickListener;
import app.ui.listener.LaunchWebViewTabClickListener;
import app.ui.listener.LaunchWebViewInfoClickListener;
import app.ui.listener.LaunchNotificationCreateClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * メンテナンス画面
 */
public class MaintenanceActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	@BindView(R.id.text_export_file_path)
	public TextView textExportFilePath;

	@BindView(R.id.button_local_file_copy)
	public Button buttonLocalFileCopy;

	@BindView(R.id.button_local_file_clear)
	public Button buttonLocalFileClear;

	@BindView(R.id.button_reset_no_ad_item)
	public Button mButtonResetNoAdItem;

	@BindView(R.id.button_reset_post_artwork_date)
	public Button mButtonResetPostArtworkDate;

	@BindView(R.id.button_launch_web_view)
	public Button mButtonLaunchWebView;

	@BindView(R.id.button_launch_web_view_tab)
	public Button mButtonLaunchWebViewTab;

	@BindView(R.id.button_launch_web_view_info)
	public Button mButtonLaunchWebViewInfo;

	@BindView(R.id.button_launch_notification_create)
	public Button mButtonLaunchNotificationCreate;

	@BindView(R.id.button_reset_last_announces_popup_date)
	public Button mButtonResetLastAnnouncesPopupDate;

	@BindView(R.id.button_reset_last_announces_read_date)
	public Button mButtonResetLastAnnouncesReadDate;

	@BindView(R.id.button_reset_last_in_app_review)
	public Button mButtonResetLastInAppReview;

	/**
	 * Holds the ButterKnife binding; it is released in onDestroy after super.onDestroy.
	 */
	public Unbinder unbinder;

	/**
	 * Created in exportFiles right after the task starts; dismissed by the task callbacks or in
	 * onDestroy.
	 */
	public ProgressDialog progressDialog;

	/**
	 * The current export; onDestroy cancels it if one was created.
	 */
	public ImageSaveTask exportTask;

	/**
	 * Static entry point used to start an export on the given activity.
	 */
	public static void startExport(final MaintenanceActivity activity) {
		activity.exportFiles();
	}
	/**
	 * Compared with the request code in onRequestPermissionsResult; a match with a granted result
	 * starts the export.
	 */
	public int permissionRequestCode = 1000;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maintenance);
		unbinder = ButterKnife.bind(this);

		mToolbar.setTitle(getString(R.string.initialize));

		setRequestedOrientation(14);

		// finish() only schedules the activity to close, so the rest of onCreate still binds text
		// and listeners.
		if (!FileUtils.checkExternalStorage(getApplicationContext(),
                R.string.message_externalstorage_not_found)) {
			finish();
		}

		textExportFilePath.setText(FileUtils.getExportDirectoryPath());

		mToolbar.setNavigationOnClickListener(new NavigationBackClickListener(this));

		buttonLocalFileCopy.setOnClickListener(new LocalFileCopyClickListener(this));

		buttonLocalFileClear.setOnClickListener(new LocalFileClearClickListener(this));

		mButtonResetNoAdItem.setOnClickListener(new ResetNoAdItemClickListener(this));

		mButtonResetPostArtworkDate.setOnClickListener(new ResetPostArtworkDateClickListener(this));

		mButtonLaunchWebView.setOnClickListener(new LaunchWebViewClickListener(this));

		mButtonLaunchWebViewTab.setOnClickListener(new LaunchWebViewTabClickListener(this));

		mButtonLaunchWebViewInfo.setOnClickListener(new LaunchWebViewInfoClickListener(this));

		mButtonLaunchNotificationCreate.setOnClickListener(new LaunchNotificationCreateClickListener(this));

		mButtonResetLastAnnouncesPopupDate.setOnClickListener(new ResetLastAnnouncesPopupDateClickListener(this));

		mButtonResetLastAnnouncesReadDate.setOnClickListener(new ResetLastAnnouncesReadDateClickListener(this));

		mButtonResetLastInAppReview.setOnClickListener(new ResetLastInAppReviewClickListener(this));
	}

	@Override
	public void onDestroy() {
		// Cancels the export and dismisses a showing dialog, so neither outlives the destroyed
		// activity.
		if (exportTask != null) {
			exportTask.cancel(true);
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Exports only when the code matches and the first result is granted. Any other outcome
		// shows the permission toast, including a different request code or an empty results
		// array.
		if (permissionRequestCode == requestCode
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			exportFiles();
		} else {
			ToastHelper.show(R.string.message_permission_reqired);
		}
	}


	/**
	 * Creates the task with callbacks that update or dismiss the progress dialog, runs it over the
	 * draft file names, then shows the dialog.
	 */
	public final void exportFiles() {
		exportTask = new ImageSaveTask(
                new ImageSaveTask.SaveCallback() {
                    @Override
                    public void onProgress(String message) {
                        progressDialog.setMessage(message);
                    }

                    @Override
                    public void onComplete(Boolean isThumbnailSuccess,
                                           ArrayList<Uri> addedMedia) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                R.string.message_finished_processing,
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_LONG).show();
                    }

                });

		List<String> fileList = FileUtils.getDraftFileNames(getApplicationContext());
		// The task runs with the application context, the list of draft file names and the value
		// 3.
		exportTask.execute(getApplicationContext(), fileList, 3);

		// The last two arguments make the dialog determinate and not cancelable, so only the
		// completion or failure callback, or onDestroy, dismisses it.
		progressDialog = ProgressDialog.show(this,
				null,
				getString(R.string.message_processing),
				false,
				false);
	}
}
