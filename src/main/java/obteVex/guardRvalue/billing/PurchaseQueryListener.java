/*
 * Reports the whole queried purchase list to the manager, then hands each purchase to
 * handlePurchase. Each purchase is paired with the oldSkus entry at the index its first product
 * has in productIds. Purchases whose first product is not among productIds are skipped. Purchases
 * with no products at all are passed on with no old SKU.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import codec.StringDecryptor;

/*
 * Handles the result of a purchase query and passes each purchase of a requested
 * product on, together with the entry of the second list at the same index.
 */
class PurchaseQueryListener implements PurchasesResponseListener {
    final BillingManager manager;
    final Activity activity;
    final List productIds;
    final List oldSkus;

    PurchaseQueryListener(BillingManager billingManager, Activity activity, List list, List list2) {
        this.manager = billingManager;
        this.activity = activity;
        this.productIds = list;
        this.oldSkus = list2;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        BillingManager billingManager = this.manager;
        // The complete list is reported before any filtering below, so unrequested purchases still
        // reach that notification.
        billingManager.notifyPurchasesQueried(billingManager.findSource(this.activity), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20), list);
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().size() > 0) {
                    int indexOf = this.productIds.indexOf(purchase.getProducts().get(0));
                    if (indexOf != -1) {
                        // Example: with productIds [a, b] and oldSkus [x], a purchase of a gets x,
                        // while a purchase of b has index 1, past the end of oldSkus, so it is
                        // handled with null.
                        if (this.oldSkus == null || indexOf >= this.oldSkus.size()) {
                            this.manager.handlePurchase(this.activity, purchase, null);
                        } else {
                            this.manager.handlePurchase(this.activity, purchase, (String) this.oldSkus.get(indexOf));
                        }
                    }
                } else {
                    this.manager.handlePurchase(this.activity, purchase, null);
                }
            }
        }
    }
}
