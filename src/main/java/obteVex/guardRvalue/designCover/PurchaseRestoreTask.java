/*
 * Starts a purchase flow for one product id on the shared activity. Three guards each end the
 * task: with no activity it only logs, with no initialized billing helper it reports -1, and when
 * paywallShown is set it reports -2. Ids in productIds go straight to purchaseProduct. Ids in
 * restoredSkus first fetch a payload for accountId and store it in pendingPayload, then query
 * existing purchases and launch either a replacement or a new purchase. Ids in neither list cause
 * no action.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.PurchaseCallback;

import java.util.List;

import app.codec.StringDecoder;

class PurchaseRestoreTask implements Runnable {
    final String productId;

    PurchaseRestoreTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        // Every branch below needs the activity; unlike the later guards, this one sends no error
        // callback.
        if (forwardCaDestroy.activity == null) {
            FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47),
                    StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47));
            return;
        }
        if ((forwardCaDestroy.billingHelper == null) || (!forwardCaDestroy.initialized)) {
            forwardCaDestroy.postLoadError(-1, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}));
            return;
        }
        if (forwardCaDestroy.paywallShown) {
            forwardCaDestroy.postLoadError(-2, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}));
            return;
        }
        try {
            if (forwardCaDestroy.billingHelper != null) {
                // productIds is checked before restoredSkus, so an id in both lists takes the
                // direct purchase path.
                if (forwardCaDestroy.productIds.contains(productId)) {
                    forwardCaDestroy.billingHelper.purchaseProduct(forwardCaDestroy.activity, productId);
                } else if (forwardCaDestroy.restoredSkus.contains(productId)) {
                    forwardCaDestroy.billingHelper.fetchPayload(forwardCaDestroy.accountId, new PurchaseCallback() {
                                @Override
                                public void onError(String error) {
                                    //查询失败
                                    FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -92, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -92) + error);
                                    // A failed payload fetch is reported with the same -2 code
                                    // that the paywall guard uses.
                                    forwardCaDestroy.postLoadError(-2, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -92, new byte[]{}));
                                }

                                @Override
                                public void onSuccess(String json) {
                                    // The payload is stored before any purchase flow is started
                                    // from this callback.
                                    forwardCaDestroy.pendingPayload = json;
                                    FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -92, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -92) + forwardCaDestroy.pendingPayload);
                                    // The boolean result tells whether the query could be started;
                                    // a false value leads to the direct launch below.
                                    boolean canQuerySubscribe = forwardCaDestroy.billingHelper.queryPurchases(forwardCaDestroy.activity, new PurchasesResponseListener() {
                                        @Override
                                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                            // The flow is launched from the UI thread, because the
                                            // listener's calling thread is not fixed here.
                                            forwardCaDestroy.activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // When purchases exist, only the first one is
                                                    // replaced by productId; an empty list starts a
                                                    // plain purchase.
                                                    if ((list != null) && (list.size() > 0)) {
                                                        forwardCaDestroy.billingHelper.launchReplacement(forwardCaDestroy.activity, list.get(0), productId);
                                                    } else {
                                                        forwardCaDestroy.billingHelper.launchPurchase(forwardCaDestroy.activity, productId);
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    if (!canQuerySubscribe) {
                                        forwardCaDestroy.billingHelper.launchPurchase(forwardCaDestroy.activity, productId);
                                    }
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            // Only exceptions thrown while run is still in the try reach here, and they are
            // reported as -1 with the exception message, which may be null.
            forwardCaDestroy.postLoadError(-1, e.getMessage());
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), e.getMessage());
        }
    }
}
