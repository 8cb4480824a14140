/*
 * Listener for the purchases query that ignores the BillingResult and hands the purchase list,
 * with itself, to a PurchaseListHandler.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import java.util.List;

/**已购列表加载响应回调类内部实现**/
class PurchasesResponseHandler implements PurchasesResponseListener {

    final coSpeDelegation activity;

    PurchasesResponseHandler(coSpeDelegation activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // The handler is posted rather than run here, so it runs on the activity's UI thread
        // whatever thread delivered the callback.
        activity.runOnUiThread(new PurchaseListHandler(this,purchases));
    }
}
