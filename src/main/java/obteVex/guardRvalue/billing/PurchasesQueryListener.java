/*
 * Handles the result of a purchases query made for an activity. It first forwards the whole list
 * to handlePurchases under the activity's key, then consumes purchases that match. A purchase
 * whose first product id is in productIds is consumed with the offer id at the same index. A
 * purchase with no products is consumed with a null offer id, and every other purchase is left
 * alone. The query's result code is never checked.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecoders;

class PurchasesQueryListener implements PurchasesResponseListener {

    final BillingManager manager;
    final Activity activity;
    /**
     * This list and offerIds are parallel: position i of offerIds belongs to position i of
     * productIds. Both are raw lists, and offer entries are cast to String.
     */
    final List productIds;
    final List offerIds;
    PurchasesQueryListener(BillingManager manager, Activity activity, List productIds, List offerIds) {
        this.manager = manager;
        this.activity = activity;
        this.productIds = productIds;
        this.offerIds = offerIds;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        manager.handlePurchases(manager.getActivityKey(activity), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)115), purchases);
        if (purchases != null) {
            Iterator it = purchases.iterator();

            while(it.hasNext()) {
                Purchase purchase = (Purchase)it.next();
                if (purchase.getProducts().size() > 0) {
                    // For example, with productIds [a, b] and offerIds [x], a purchase of b gives
                    // idx 1. Since 1 is not below size 1, it is consumed with null.
                    int idx = productIds.indexOf(purchase.getProducts().get(0));
                    if (idx != -1) {
                        if (offerIds != null && idx < offerIds.size()) {
                            manager.consumePurchase(activity, purchase, (String)offerIds.get(idx));
                        } else {
                            manager.consumePurchase(activity, purchase, null);
                        }
                    }
                } else {
                    manager.consumePurchase(activity, purchase, null);
                }
            }
        }
    }
}
