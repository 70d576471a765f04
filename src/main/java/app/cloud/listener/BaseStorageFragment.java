package app.cloud.listener;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import app.api.state.ads.ProductId;
import app.util.AppSetup;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;
import com.simpledraw.tool.R;

/**
 * Base of the gallery's storage tabs (device storage, other cloud storage): a progress dialog,
 * and the two ways to unlock such a tab: buying the no-ad option (request code 912, checked in
 * the tab's onActivityResult) or watching a reward ad, after which onRewardUnlocked runs.
 */
public class BaseStorageFragment extends Fragment {

    public ProgressDialog progressDialog;

    /** Shows a progress dialog with the message; the screen's orientation is kept meanwhile. */
    public void showProgressDialog(int messageId) {
        if (getActivity() == null) {
            return;
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = ProgressDialog.show(getActivity(), null, getString(messageId), true, false);
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** The tab was unlocked by a reward (or a purchase); the tab shows its content again. */
    public void onRewardUnlocked() {
    }

    /** Opens the purchase of the no-ad option, which unlocks the storage tabs for good. */
    public void startPurchase() {
        if (getActivity() == null) {
            return;
        }
        startActivityForResult(BillingActivity.createIntent(getActivity(), ProductId.NO_AD), 912);
    }

    /**
     * Asks for a reward ad; watching it to the end unlocks the tab (onRewardUnlocked). When no ad
     * can be had, the user is told so and the tab stays locked.
     */
    public void showRewardAd() {
        if (getActivity() == null) {
            return;
        }
        if (!AppSetup.requestRewardedAd()) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.message_reward_ad_unavailable,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
