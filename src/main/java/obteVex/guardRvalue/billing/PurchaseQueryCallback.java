package obteVex.guardRvalue.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecoder;

/**
 * Receives purchase query responses and hands the purchases to the billing manager
 * together with the owner id of the given activity.
 */
class PurchaseQueryCallback implements PurchasesResponseListener {

    final BillingManager manager;
    final Activity activity;

    PurchaseQueryCallback(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        manager.handlePurchases(manager.getOwnerId(activity),
                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 21, new byte[]{}), list);
    }
}
