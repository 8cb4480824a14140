/*
 * Listener for an owned-purchases query that hands itself and the purchase list to
 * PurchaseVerifyTask, run on the UI thread of the delegation passed in.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import java.util.List;

/* Owned purchases found by a restore go to PurchaseVerifyTask on the UI thread. */
class PurchaseManager implements PurchasesResponseListener {
    final coSpeDelegation delegation;

    PurchaseManager(coSpeDelegation delegation) {
        this.delegation = delegation;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // The response code is not looked at, so the list is passed on even after a failed query.
        delegation.runOnUiThread(new PurchaseVerifyTask(this, purchases));
    }
}
