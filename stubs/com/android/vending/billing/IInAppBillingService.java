package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the store's in-app billing service interface (IInAppBillingService, served over
 * AIDL by the store app, which is not here). The store it stands for sells nothing: it knows no
 * product details, starts no purchase (BILLING_UNAVAILABLE) and holds no purchases, so every item
 * stays unpaid. Only a test's own Stub.setOwnedProducts call makes it report an item as owned.
 */
public interface IInAppBillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** RESPONSE_CODE 0 and an empty DETAILS_LIST: the store knows no product. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    /** RESPONSE_CODE 7 (already owned) for an owned product, else 3 (billing unavailable). */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    /** RESPONSE_CODE 0 and INAPP_PURCHASE_DATA_LIST, one JSON purchase per owned product. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;
        private static final int RESULT_ITEM_ALREADY_OWNED = 7;

        /** The products the stand-in store reports as bought; empty unless a test sets them. */
        private static final Set<String> ownedProducts = new LinkedHashSet<>();

        /** For tests: the products (SKUs) the store reports as bought from now on; none clears. */
        public static synchronized void setOwnedProducts(String... skus) {
            ownedProducts.clear();
            for (String sku : skus) {
                ownedProducts.add(sku);
            }
        }

        /**
         * The service behind the binder: a local implementation the binder carries, else (no store
         * app runs here, so the binder handed to onServiceConnected is empty) the stand-in store.
         */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj != null) {
                IInterface local = obj.queryLocalInterface(DESCRIPTOR);
                if (local instanceof IInAppBillingService) {
                    return (IInAppBillingService) local;
                }
            }
            return new Store();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The stand-in store. */
        private static class Store extends Stub {

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type,
                    Bundle skusBundle) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", RESULT_OK);
                result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                    String developerPayload) {
                Bundle result = new Bundle();
                synchronized (Stub.class) {
                    result.putInt("RESPONSE_CODE", ownedProducts.contains(sku)
                            ? RESULT_ITEM_ALREADY_OWNED : RESULT_BILLING_UNAVAILABLE);
                }
                return result;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type,
                    String continuationToken) throws RemoteException {
                ArrayList<String> purchases = new ArrayList<>();
                synchronized (Stub.class) {
                    for (String sku : ownedProducts) {
                        try {
                            purchases.add(new JSONObject()
                                    .put("packageName", packageName)
                                    .put("productId", sku)
                                    .put("purchaseState", 0)
                                    .toString());
                        } catch (JSONException e) {
                            throw new RemoteException(e.getMessage());
                        }
                    }
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", RESULT_OK);
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                return result;
            }
        }
    }
}
