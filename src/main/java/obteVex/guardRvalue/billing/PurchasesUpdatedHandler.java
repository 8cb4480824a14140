/*
 * Receives purchase updates and, for each purchase, walks every registered listener. A purchase
 * whose token carries a particular marker in the stored purchase-state map is only logged. A
 * purchased item (state 1) with SKUs is consumed or acknowledged by product type, shouldConsume
 * and the auto-acknowledge setting, but only for a listener whose productId matches and only while
 * the manager is not paused. A pending purchase (state 2) gets its token recorded in the stored
 * map with the same marker. A failed result or null list is logged in debug mode and reported to
 * each listener as a purchase-flow error.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;
import java.util.Map;

import codec.StringDecryptor;

/*
 * Dispatches purchase updates from Google Play to the registered listeners, consuming
 * or acknowledging purchases and recording pending ones.
 */
class PurchasesUpdatedHandler implements PurchasesUpdatedListener {
    public String productId;
    final BillingManager manager;

    PurchasesUpdatedHandler(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        BillingManager.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                for (BillingListener billingListener : BillingManager.listeners) {
                    // The stored state map is reloaded for every purchase and listener pair rather
                    // than once per update.
                    Map<String, String> loadPurchaseStates = BillingManager.loadPurchaseStates();
                    // The marker compared here is the same decoded value written for pending
                    // purchases further down, so a token recorded as pending is only logged on
                    // later updates instead of being consumed or acknowledged.
                    if (StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}).equals(loadPurchaseStates.get(purchase.getPurchaseToken()))) {
                        BillingManager.log(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -63) + purchase.getSkus().toString());
                    } else {
                        // allowed is true only when the listener's productId equals this handler's
                        // productId, and shouldConsume is still asked when it is false.
                        boolean equals = billingListener.productId.equals(this.productId);
                        boolean shouldConsume = billingListener.shouldConsume(purchase, equals);
                        // State 1 with at least one SKU is needed before the first product is
                        // read, so a purchase with an empty SKU list never reaches
                        // getProducts().get(0) here.
                        if (equals && purchase.getPurchaseState() == 1 && purchase.getSkus().size() > 0) {
                            String productType = this.manager.getProductType(purchase.getProducts().get(0));
                            BillingManager.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}) + purchase.getProducts().toString() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -63) + productType);
                            // While the manager is paused, matching purchases are neither consumed
                            // nor acknowledged in this update.
                            if (!BillingManager.paused) {
                                if (StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -63).equals(productType)) {
                                    // Consumption takes precedence; acknowledgement happens only
                                    // when consumption is declined, auto-acknowledge is on and the
                                    // purchase is not yet acknowledged.
                                    if (shouldConsume) {
                                        BillingManager.log(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -63));
                                        this.manager.consumePurchase(this.productId, purchase);
                                    } else if (BillingManager.iniAutoAcknowledge && !purchase.isAcknowledged()) {
                                        BillingManager.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}) + productType);
                                        this.manager.acknowledgePurchase(this.productId, purchase);
                                    }
                                } else if (StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -63).equals(productType) && BillingManager.iniAutoAcknowledge && !purchase.isAcknowledged()) {
                                    BillingManager.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}) + productType);
                                    this.manager.acknowledgePurchase(this.productId, purchase);
                                }
                            }
                        } else if (purchase.getPurchaseState() == 2) {
                            Map<String, String> loadPurchaseStates2 = BillingManager.loadPurchaseStates();
                            loadPurchaseStates2.put(purchase.getPurchaseToken(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}));
                            BillingManager.savePurchaseStates(loadPurchaseStates2);
                            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -63, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                            BillingManager.log(StringDecryptor.decodeWithSeedLead((byte) -63, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                        }
                    }
                }
            }
        } else {
            // Any non-zero response code or a null list ends up here, and the detailed log line is
            // written only when debug mode is on.
            if (BillingManager.iniDebug) {
                BillingManager.log(StringDecryptor.decodeWithSeedLead((byte) -63, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -63, new byte[]{}) + billingResult.getDebugMessage());
            }
            // Every listener receives the error with a null message, and allowed is true only
            // where its productId matches this handler's productId.
            for (BillingListener billingListener2 : BillingManager.listeners) {
                billingListener2.onError(RequestType.PURCHASE_FLOW, billingResult, billingListener2.productId.equals(this.productId), null);
            }
        }
    }
}
