/*
 * Runs a SonarPen calibration screen. Once the record-audio and write-storage permissions are
 * granted, it locks the orientation and shows a connecting dialog. It then runs ConnectTask again
 * and again until the CalibrationController reports a connection and a state callback has set the
 * connected flag, and at that point it hands over to a ConnectTask driven by ConnectStateListener.
 * After too many failed checks it disconnects, dismisses the dialog and shows a failure toast.
 * onConnectionStateChanged posts the status text to the UI thread, and it enables the finish
 * button once the calibration view holds positive minimum and maximum pressure.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import sonarpen.listener.CalibrationListener;
import app.net.task.ConnectTask;
import app.core.listener.ConnectStateListener;
import app.core.listener.FinishDialogListener;
import app.util.CalibrationController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.widget.CalibrateView;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * キャリブレーションアクティビティ
 */
public class SonarPenCalibrationActivity extends AppCompatActivity implements CalibrationListener {
	public static final String TAG = SonarPenCalibrationActivity.class.getSimpleName();

	/**
	 * Passed as the only argument to every ConnectTask run, both in the retry loop and in
	 * startConnectTask.
	 */
	public static final Long CONNECT_TIMEOUT_MS = 3000L;

	public CalibrationController calibration;
	public ConnectTask connectTask;

	@BindView(R.id.toolbar) public Toolbar mToolbar;
	@BindView(R.id.view_calibration) public CalibrateView mCalibrationView;
	@BindView(R.id.viewanimator) public ViewAnimator mViewAnimator;
	@BindView(R.id.button_finish_calibration) public Button mButtonFinishCalibration;
	@BindView(R.id.status_text) public TextView mStatusText;

	public Unbinder unbinder;

	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sonar_pen_calibration);
		unbinder = ButterKnife.bind(this);

		calibration = new CalibrationController(this);
		calibration.setCalibrateView(mCalibrationView);
		// Registering this activity as the manager's listener routes onConnectionStateChanged and
		// onCalibrationFinished here.
		calibration.manager.listener = this;

		// Below API 23 (M), permissions are granted at install, so calibration starts at once.
		// From M on, both permissions must first be granted at runtime.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// パーミッションチェック
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
					== PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
							== PackageManager.PERMISSION_GRANTED) {
				startCalibration();
			} else {
				// パーミッションダイアログを表示
				requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
						1536);
			}
		} else {
			startCalibration();
		}

		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showFinishConfirmDialog(SonarPenCalibrationActivity.this);
			}
		});

		mButtonFinishCalibration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing is handed to the controller's manager. startCalibration disables this
				// button until measured pressures exist.
				calibration.manager.finishCalibration();
			}
		});

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request code must match the 1536 passed to requestPermissions in onCreate, and
		// results for any other request are ignored.
		if (requestCode != 1536) {
			return;
		}
		// An empty result array, as when the request is cancelled, counts as denied. A single
		// denied permission also blocks calibration, which then does not start.
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				granted = false;
			}
		}
		if (granted) {
			startCalibration();
		}
	}

	@Override
	public void onDestroy() {
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Calibration is stopped while paused and restarted in onResume. On first launch connect()
		// runs in startCalibration and again in onResume.
		calibration.disconnect();
		super.onPause();
	}

	@Override
	public void onResume() {
		calibration.connect();
		super.onResume();
	}

	@Override
	public void onCalibrationFinished() {
	}

	public final void startCalibration(){
		// The button stays disabled until onConnectionStateChanged sees a positive minimum and
		// maximum pressure.
		mButtonFinishCalibration.setEnabled(false);

		// 向きをロック
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

		progressDialog = ProgressDialog.show(
				this, null, getString(R.string.sonar_pen_connecting), false, false);
		progressDialog.show();

		// Shows the animator's child at index 1.
		mViewAnimator.setDisplayedChild(1);

		calibration.connect();

		// 接続を試みる
		connectWithRetry();
	}

	public int retryCount = 0;
	public boolean connected = false;

	public final void connectWithRetry() {

		connectTask = new ConnectTask(new ConnectTask.ConnectCallback() {
			@Override
			public void onSuccess() {
				// Hand-over needs two things: the controller's own connection check, and the
				// connected flag that a state callback of 2 or 3 sets.
				if (calibration.isConnected() && connected) {
					retryCount = 0;
					startConnectTask(SonarPenCalibrationActivity.this);
				} else {
					// retryCount counts failed checks and rises from 0 to 11 over eleven retries.
					// The twelfth failed check sees 11 > 10, resets the count, disconnects and
					// gives up, so this loop makes at most twelve ConnectTask runs.
					if (retryCount > 10) {
						retryCount = 0;
						calibration.disconnect();
						// DismissDialogRunnable is posted to the UI thread to restore the
						// orientation and close the dialog.
						runOnUiThread(new DismissDialogRunnable());
						Toast.makeText(getApplicationContext(), "接続に失敗しました", Toast.LENGTH_LONG).show();
					} else {
						retryCount += 1;
						connectWithRetry();
					}
				}
			}
		});
		connectTask.execute(CONNECT_TIMEOUT_MS);
	}

	public class DismissDialogRunnable implements Runnable {
		@Override
		public void run() {
			// Any exception from restoring the orientation or dismissing the dialog is caught and
			// ignored.
			try{
				restoreOrientation(SonarPenCalibrationActivity.this);

				// 接続中ダイアログを消す
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (Exception ignore) {}
		}
	}

	/**
	 * 接続タスクを開始する
	 *
	 * @param activity アクティビティ
	 */
	public static void startConnectTask(final SonarPenCalibrationActivity activity) {
		// Replaces the activity's connectTask field with a task that reports to
		// ConnectStateListener, using the same timeout as the retry loop.
		activity.connectTask = new ConnectTask(new ConnectStateListener(activity));
		activity.connectTask.execute(CONNECT_TIMEOUT_MS);
	}

	public static void restoreOrientation(SonarPenCalibrationActivity activity) {
		// UNSPECIFIED undoes the SCREEN_ORIENTATION_LOCKED setting applied in startCalibration.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	@Override
	public void onConnectionStateChanged(int state) {
		// States 2 and 3 keep this initial connected text. Every other state replaces it with the
		// not-connected text.
		String status = "接続済み";
		switch (state){
			// The default branch has no break, so any state not listed falls through to the
			// not-connected group below.
			default:
				{
					String unknownStatus = "Unknown :" + state;
				}
				// 不明な状態も未接続として扱う
			case -3:
			case -2:
			case -1:
			case 0:
			case 1:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				// 未接続
				status = "未接続";
				break;
			case 2:
				// Sets the flag that connectWithRetry checks together with
				// calibration.isConnected().
				connected = true;
				break;
			case 3:
				connected = true;
				break;
		}

		runOnUiThread(new SetStatusTextRunnable(status));

		// mCalibrationView is null after onDestroy unbinds the views, so a late callback skips the
		// pressure check.
		if(mCalibrationView != null){
			// 計測済みデータがあれば完了ボタンを押せるようにする
			boolean canFinish = (mCalibrationView.maxPressure > 0.0) && (mCalibrationView.minPressure > 0.0);
			if (canFinish) {
				runOnUiThread(new EnableFinishButtonRunnable());
			}
		}
	}

	/**
	 * 終了確認ダイアログを表示
	 *
	 * @param activity アクティビティ
	 */
	public static void showFinishConfirmDialog(SonarPenCalibrationActivity activity) {
		List<Integer> values = new ArrayList<Integer>();
		values.add(0);
		// OK hands off to FinishDialogListener. Cancel has no listener and only closes the dialog.
		new AlertDialog.Builder(activity)
				.setMessage(R.string.message_confirm_finish)
				.setPositiveButton(R.string.ok, new FinishDialogListener(activity))
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	/**
	 * Carries the status string into a Runnable, so onConnectionStateChanged can set mStatusText
	 * on the UI thread.
	 */
	public class SetStatusTextRunnable implements Runnable {
		public String text = "";
		public SetStatusTextRunnable(String text) {
			this.text = text;
		}
		@Override
		public void run() {
			mStatusText.setText(text);
		}
	}

	public class EnableFinishButtonRunnable implements Runnable {
		@Override
		public void run() {
			mButtonFinishCalibration.setEnabled(true);
		}
	}

}
