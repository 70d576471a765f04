/*
 * Runs an in-app purchase screen for one ProductId against the Play Store's AIDL billing service,
 * API version 3. onCreate reads the product from the intent, wires the buttons and binds the
 * service. querySkuDetails runs only after both onCreate and the service connection have finished;
 * it fills in the price and then quietly restores owned purchases. A purchase goes from the button
 * through purchaseItem to the store's buy intent and back into onActivityResult, whose dialogs
 * update the buttons. The bought state is read through isItemPurchased and written as per-product
 * flags with FileUtils.putBoolean.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.util.Linkify;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.api.state.ads.ProductId;
import app.databinding.BillingLayoutBinding;
import app.ui.activity.BillingPurchasedEventParams;
import app.ui.activity.BillingShownEventParams;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.FileUtils;

import com.android.vending.billing.IInAppBillingService;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingActivity extends BaseActivity {
    public static final String TAG = AnalyticsLogger.class.getSimpleName();

    public BillingLayoutBinding binding;

    /**
     * Request code passed with the buy intent and matched in onActivityResult to recognise the
     * purchase result.
     */
    private static final int REQUEST_CODE_BUY = 0x900;

    public IInAppBillingService billingService;

    /**
     * querySkuDetails needs both flags, so whichever of onCreate or onServiceConnected sets its
     * flag last triggers the real query.
     */
    public boolean activityReady = false;
    public boolean serviceConnected = false;

    /**
     * price holds the store's formatted price string once querySkuDetails has found the product;
     * item is the product this screen sells, read from the launch intent.
     */
    public String price;
    public ProductId item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppSetup.setup();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing);

        // The extra must be present, as createIntent puts it; without it item is null and the next
        // line throws.
        item = (ProductId) getIntent().getSerializableExtra("arg_item_id");
        // Only ordinal 1 gets the subscription title; any other product shows the no-ad title.
        binding.toolbar.setTitle(item.ordinal() != 1
                ? R.string.no_ad_option_title
                : R.string.billing_item_subscription1_title);

        // Starts from the locally stored state, so an item that is already bought appears disabled
        // before the store answers.
        if (isItemPurchased()) {
            binding.buttonBilling.setText(R.string.bought);
            binding.buttonBilling.setEnabled(false);
            binding.buttonRestoreItem.setEnabled(false);
        }

        binding.textTermsAndPrivacy.setText(getString(R.string.terms_of_use) + "    " + getString(R.string.privacy_policy));

        // The link labels are compiled as regular expressions, so they match their own text only
        // while the translated strings contain no regex metacharacters.
        Pattern tou = Pattern.compile(getString(R.string.terms_of_use));
        String tou_text = getString(R.string.web_terms_url);
        Pattern pp = Pattern.compile(getString(R.string.privacy_policy));
        String pp_text = getString(R.string.web_privacy_url);
        // Each filter ignores the matched text and returns the full URL, so tapping a label opens
        // that URL rather than one built from the label.
        Linkify.TransformFilter TOUFilter = (match, url1) -> tou_text;
        Linkify.TransformFilter PPFilter = (match, url12) -> pp_text;
        Linkify.addLinks(binding.textTermsAndPrivacy, tou, tou_text, null, TOUFilter);
        Linkify.addLinks(binding.textTermsAndPrivacy, pp, pp_text, null, PPFilter);

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.buttonBilling.setOnClickListener(v -> {
            // Both buttons are disabled before the request so a second tap cannot start an
            // overlapping purchase or restore; the result handlers re-enable them.
            binding.buttonBilling.setEnabled(false);
            binding.buttonRestoreItem.setEnabled(false);
            purchaseItem();
        });

        binding.buttonRestoreItem.setOnClickListener(v -> {
            binding.buttonBilling.setEnabled(false);
            binding.buttonRestoreItem.setEnabled(false);
            restorePurchases(false);
        });

        // The action together with the explicit package binds the Play Store billing service; the
        // binder arrives asynchronously in serviceConnection.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // The query call on the next line returns early unless the service has already connected;
        // onServiceConnected repeats it once the binder is available.
        activityReady = true;

        querySkuDetails();

        AnalyticsLogger.sendShowBillingEvent();
        AnalyticsLogger.logMapEvent("purchase_screen", new BillingShownEventParams(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while a service reference is held; after a disconnect has nulled it,
        // unbindService is skipped.
        if (billingService != null) {
            unbindService(serviceConnection);
        }
    }

    private static final String ITEM_ID_LIST = "ITEM_ID_LIST";
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * Asks the store for this product's details and, on response 0, shows the price and syncs the
     * buttons. Any exception, including a JSON parse error or a missing details list, is swallowed
     * and leaves the screen unchanged.
     */
    public final void querySkuDetails() {
        if (!activityReady || !serviceConnected) {
            return;
        }

        if (billingService == null) {
            Toast.makeText(getApplicationContext(),
                    R.string.message_store_connect_error,
                    Toast.LENGTH_LONG).show();
        } else {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(item.sku());

            Bundle query = new Bundle();
            query.putStringArrayList(ITEM_ID_LIST, skuList);

            try {
                Bundle skuDetails = billingService.getSkuDetails(3, getPackageName(), "inapp", query);
                int response = skuDetails.getInt(RESPONSE_CODE);
                if (response == 0) {
                    ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                    for (String thisResponse : responseList) {
                        JSONObject object = new JSONObject(thisResponse);
                        String sku = object.getString("productId");
                        String itemPrice = object.getString("price");
                        if (sku.equals(item.sku())) {
                            price = itemPrice;
                            binding.textPrice.setText(itemPrice);

                            if (isItemPurchased()) {
                                binding.buttonBilling.setText(R.string.bought);
                                binding.buttonBilling.setEnabled(false);
                                binding.buttonRestoreItem.setEnabled(false);
                            } else {
                                binding.buttonBilling.setEnabled(true);
                                binding.buttonRestoreItem.setEnabled(true);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Runs even after a failed query, with isOnResume true so that a missing purchase shows no
        // error dialog; restorePurchases itself shows a toast if the service is null.
        if (!isItemPurchased()) {
            restorePurchases(true);
        }
    }

    /**
     * Created with the activity, before onCreate binds it. Connecting stores the interface and
     * retries the query; disconnecting nulls it, so later calls reach the connection-error toast.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
            serviceConnected = true;

            querySkuDetails();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
            serviceConnected = false;
        }
    };

    public final void purchaseItem() {
        try {
            if (billingService == null) {
                Toast.makeText(getApplicationContext(),
                        R.string.message_store_connect_error,
                        Toast.LENGTH_LONG).show();
            } else {
                // The empty last argument is the developer payload; the returned bundle carries
                // the response code and, on success, the buy PendingIntent.
                Bundle buyIntentBundle = billingService.getBuyIntent(3,
                        getPackageName(),
                        item.sku(),
                        "inapp",
                        "");

                int response = buyIntentBundle.getInt(RESPONSE_CODE);

                if (response == 0) { // connect success
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                    // The store's purchase UI runs as a separate screen and reports back to
                    // onActivityResult under REQUEST_CODE_BUY; the three zeros request no flag
                    // changes.
                    startIntentSenderForResult(
                            pendingIntent.getIntentSender(),
                            REQUEST_CODE_BUY,
                            new Intent(),
                            Integer.valueOf(0),
                            Integer.valueOf(0),
                            Integer.valueOf(0)
                    );
                } else if (response == 1) { // Cancel
                    binding.buttonBilling.setEnabled(true);
                    binding.buttonRestoreItem.setEnabled(true);
                } else if (response == 7) { // Already Bought
                    binding.buttonBilling.setText(R.string.bought);
                    binding.buttonBilling.setEnabled(false);
                    binding.buttonRestoreItem.setEnabled(false);
                    // The store already owns the item, so the local flag is set at once without
                    // waiting for a restore.
                    FileUtils.putBoolean(getApplicationContext(), item.prefKey(), true);
                    Toast.makeText(getApplicationContext(),
                            R.string.message_already_buy,
                            Toast.LENGTH_LONG).show();
                } else { // Error
                    binding.buttonBilling.setEnabled(true);
                    binding.buttonRestoreItem.setEnabled(true);
                    Toast.makeText(getApplicationContext(),
                            R.string.message_buy_error,
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (android.os.RemoteException | IntentSender.SendIntentException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE_BUY == requestCode) {
            // Success needs both RESULT_OK and purchase data that parses as JSON; any other
            // outcome shows the failure dialog.
            int resposeCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

            if (resultCode == Activity.RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    // The local bought flag is not written here; it is written only when the user
                    // confirms the success dialog.
                    showBuySuccessDialog();
                    AnalyticsLogger.sendBuyNoAdOptionEvent();
                    AnalyticsLogger.logMapEvent("purchase_screen", new BillingPurchasedEventParams(this));
                } catch (JSONException e) {
                    showBuyFailedDialog();
                }
            } else {
                showBuyFailedDialog();
            }
        }
    }

    public final void showBuySuccessDialog() {
        new AlertDialog.Builder(BillingActivity.this)
                .setMessage(getApplicationContext().getResources().getString(R.string.message_buy_success))
                .setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), (dialog, which) -> {
                    FileUtils.putBoolean(getApplicationContext(), item.prefKey(), true);
                    binding.buttonBilling.setText(R.string.bought);
                    binding.buttonBilling.setEnabled(false);
                    binding.buttonRestoreItem.setEnabled(false);
                })
                .show();
    }

    public final void showBuyFailedDialog() {
        new AlertDialog.Builder(BillingActivity.this)
                .setMessage(getApplicationContext().getResources().getString(R.string.message_buy_failed))
                .setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), (dialog, which) -> {
                    binding.buttonBilling.setEnabled(true);
                    binding.buttonRestoreItem.setEnabled(true);
                })
                .show();
    }

    /**
     * isOnResume true marks the automatic call from querySkuDetails, which stays quiet when the
     * item is not owned. false marks the restore button, which shows an error dialog that
     * re-enables the buttons.
     */
    public final void restorePurchases(boolean isOnResume) {
        // Query the purchase information that the user owns
        try {
            HashSet<ProductId> products = new HashSet<>();
            if (billingService == null) {
                Toast.makeText(getApplicationContext(),
                        R.string.message_store_connect_error,
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                // Only one page of owned items is read, since the continuation token is null.
                Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
                int response = ownedItems.getInt(RESPONSE_CODE);
                if (response == 0) {
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");
                        // Each owned SKU is compared with every ProductId; the set drops repeats,
                        // and SKUs that match no product are ignored.
                        for (ProductId product : ProductId.values()) {
                            if (sku.equals(product.sku())) {
                                products.add(product);
                            }
                        }
                    }
                }
            }

            // Nothing is written unless this screen's item is among the owned products. When it
            // is, a flag is stored for each owned product; for example, owning NO_AD and
            // SUBSCRIPTION1 while item is NO_AD sets both flags.
            if (products.contains(item)) {
                for (ProductId product : products) {
                    FileUtils.putBoolean(getApplicationContext(), product.prefKey(), true);
                }

                if (isItemPurchased()) {
                    binding.buttonBilling.setText(R.string.bought);
                    binding.buttonBilling.setEnabled(false);
                    binding.buttonRestoreItem.setEnabled(false);
                } else {
                    binding.buttonBilling.setEnabled(true);
                    binding.buttonRestoreItem.setEnabled(true);
                }
                // This dialog appears on both the automatic and the manual path whenever the item
                // is found.
                new AlertDialog.Builder(BillingActivity.this)
                        .setMessage(getApplicationContext().getResources().getString(R.string.message_restore_item))
                        .setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), null)
                        .show();
            } else if (!isOnResume) {
                new AlertDialog.Builder(BillingActivity.this)
                        .setMessage(getApplicationContext().getResources().getString(R.string.message_error_restore_item))
                        .setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), (dialog, which) -> {
                            binding.buttonBilling.setEnabled(true);
                            binding.buttonRestoreItem.setEnabled(true);
                        })
                        .show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * NO_AD and SUBSCRIPTION1 both report the single AppSetup.hasPurchasedNoAd result; any other
     * product reports false.
     */
    public boolean isItemPurchased() {
        ProductId product = item;
        if (product == null) {
            throw new NullPointerException();
        }

        //アイテム共通の判定
        if (product == ProductId.NO_AD || product == ProductId.SUBSCRIPTION1) {
            return AppSetup.hasPurchasedNoAd(this);
        } else {
            return false;
        }
    }

    /**
     * Builds a launch intent whose extra key matches the one onCreate reads; the product is passed
     * as a Serializable.
     */
    public static Intent createIntent(Context context, ProductId item) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("arg_item_id", item);
        return intent;
    }
}
