/*
 * Receives the result of a purchase query and passes the returned list, together with itself, to a
 * PurchaseListChecker run on the activity's UI thread.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

class PurchaseQueryCallback implements PurchasesResponseListener {

    final PurchaseVerifier taskRef;
    final Map productMap;

    PurchaseQueryCallback(PurchaseVerifier taskRef, Map productMap) {
        this.taskRef = taskRef;
        this.productMap = productMap;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        // The BillingResult is not examined here; the checker only tells a null list apart from a
        // non-null one.
        PurchaseController.activity.runOnUiThread(new PurchaseListChecker(this, purchases));
    }

}
