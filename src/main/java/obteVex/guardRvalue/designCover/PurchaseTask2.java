/*
 * Starts a purchase for one SKU using shared BillingBridge state. The checks run in order: no
 * activity only logs, a missing or uninitialized billing helper posts error -1, and a purchase
 * already in progress posts -2. A SKU in skuList is bought directly. A SKU in pendingSkus first
 * fetches a value with payloadKey and stores it in errorMessage, then queries in-app purchases and
 * either launches a new subscription or upgrades the first purchase found. A SKU in neither list
 * does nothing.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.PurchaseCallback;

import java.util.List;

import app.codec.StringDecoders;

class PurchaseTask2 implements Runnable {
    final String sku;

    PurchaseTask2(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingBridge.activity == null) {
            LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
        } else if (BillingBridge.billingHelper == null || !BillingBridge.initialized) {
            BillingBridge.postError(-1, StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
        } else if (BillingBridge.inProgress) {
            BillingBridge.postError(-2, StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}));
        } else if (BillingBridge.billingHelper != null) {
            try {
                // skuList is checked before pendingSkus, so a SKU present in both is bought
                // directly through launchPurchase.
                if (BillingBridge.skuList.contains(sku)) {
                    BillingBridge.billingHelper.launchPurchase(BillingBridge.activity, sku);
                } else if (BillingBridge.pendingSkus.contains(sku)) {
                    BillingBridge.billingHelper.fetchInBackground(BillingBridge.payloadKey, new PurchaseCallback() {
                        @Override
                        public void onError(String message) {
                            LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) -83, new byte[]{}) + message);
                            BillingBridge.postError(-2, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -83));
                        }

                        @Override
                        public void onSuccess(String value) {
                            BillingBridge.errorMessage = value;
                            LogManager.logWarn(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) -83, new byte[]{}) + BillingBridge.errorMessage);
                            // When queryInAppWhenReady returns false, a fresh subscription is
                            // launched straight away without looking at existing purchases.
                            if (!BillingBridge.billingHelper.queryInAppWhenReady(BillingBridge.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
                                    // The launch or upgrade is posted to the activity's UI thread
                                    // rather than run inside the listener.
                                    BillingBridge.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null or empty list leaves nothing to upgrade from;
                                            // otherwise only the first purchase is upgraded and
                                            // any others are ignored.
                                            if (purchases == null || purchases.size() <= 0) {
                                                BillingBridge.billingHelper.launchSubscription(BillingBridge.activity, sku);
                                            } else {
                                                BillingBridge.billingHelper.upgradeSubscription(BillingBridge.activity, purchases.get(0), sku);
                                            }
                                        }
                                    });
                                }
                            })) {
                                BillingBridge.billingHelper.launchSubscription(BillingBridge.activity, sku);
                            }
                        }
                    });
                }
            } catch (Exception error) {
                BillingBridge.postError(-1, error.getMessage());
                LogManager.logWarn(BillingBridge.getTag(), error.getMessage());
            }
        }
    }
}
