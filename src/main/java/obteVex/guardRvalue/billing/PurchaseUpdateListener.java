/*
 * Handles purchase updates from the billing client. On an OK result with a list, it checks every
 * purchase against every registered listener. Purchases whose token is already stored with the
 * marker value are skipped. For the listener whose key matches, a purchased item is consumed or
 * acknowledged according to its product type and the shared flags delegateToListener and
 * autoAcknowledge. A pending purchase has its token saved and a warning logged. Any other result
 * is logged when debug is on and reported to each listener as PURCHASE_UPDATE_ERROR.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.List;
import java.util.Map;

import app.codec.StringDecoders;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BillingManager manager;
    PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }
    /**
     * Public and not set by the constructor, so it must be assigned before updates arrive; while
     * it is null no listener counts as the owner.
     */
    public String key;
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        BillingManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte)-69, new byte[]{}) + result.getResponseCode() + result.getDebugMessage());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (BillingListenerBase listener : BillingManager.purchaseListeners) {
                    // Skip purchases whose token is already recorded
                    Map map = BillingManager.loadPurchaseTokens();
                    // The marker is built by the same decoder call with the same arguments that
                    // the pending branch stores, which is what makes the stored token match here.
                    if (StringDecoders.decodeString(new byte[]{}, (byte)-69, new byte[]{}).equals(map.get(purchase.getPurchaseToken()))) {
                        BillingManager.logDebug(StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                        // This skips only the current listener; the same purchase is still checked
                        // against the remaining listeners.
                        continue;
                    }

                    boolean isOwner = listener.key.equals(key);
                    // Asked before any branching, but its answer is used only in the first
                    // product-type branch.
                    boolean consumeThis = listener.shouldConsume(purchase, isOwner);

                    // Ownership, the PURCHASED state and at least one SKU are all required. An
                    // owned pending purchase falls through to the pending check below.
                    if (isOwner && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0) {
                        String productType = manager.getProductType(purchase.getProducts().get(0));
                        BillingManager.logDebug(StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}) + purchase.getProducts().toString() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69) + productType);
                        // When set, the manager leaves consuming and acknowledging owned purchases
                        // to the listener.
                        if (BillingManager.delegateToListener) {
                            continue;
                        }

                        // For this product type consuming takes precedence: a consumed purchase is
                        // not also acknowledged here.
                        if (StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}).equals(productType)) {
                            if (consumeThis) {
                                BillingManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte)-69, new byte[]{}));
                                manager.consumeForSku(key, purchase);
                                continue;
                            }
                            if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingManager.logDebug(StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}) + productType);
                                manager.acknowledgeAsync(key, purchase);
                            }
                            continue;
                        }

                        // For this second type only acknowledgement applies. A type matching
                        // neither branch is left untouched.
                        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69).equals(productType) && BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                            BillingManager.logDebug(StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}) + productType);
                            manager.acknowledgeAsync(key, purchase);
                        }
                        continue;
                    }

                    // Reached for listeners that don't own the update and for owned purchases that
                    // aren't PURCHASED. Saving the token makes the check above skip this purchase
                    // later.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        Map storedPurchases = BillingManager.loadPurchaseTokens();
                        storedPurchases.put(purchase.getPurchaseToken(), StringDecoders.decodeString(new byte[]{}, (byte)-69, new byte[]{}));
                        BillingManager.savePurchaseTokens(storedPurchases);
                        LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69) + purchase.getSkus().toString());
                        BillingManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69) + purchase.getSkus().toString());
                    }
                }
            }
        } else {
            // Unlike the other log calls, this one is gated on the debug flag.
            if (BillingManager.debug) {
                BillingManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-69) + result.getResponseCode() + StringDecoders.decodeReordered((byte)-69, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            }

            for (BillingListenerBase listener : BillingManager.purchaseListeners) {
                // The owning listener is told the failure is its own, and the last argument is
                // null because there is no purchase.
                listener.onError(BillingEvent.PURCHASE_UPDATE_ERROR, result, listener.key.equals(key), null);
            }
        }
    }
}
