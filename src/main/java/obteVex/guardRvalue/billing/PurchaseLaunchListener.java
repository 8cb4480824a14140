/*
 * Launches the purchase screen once SKU details arrive, using the activity given at construction
 * and the shared BillingManager.billingClient.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseLaunchListener implements SkuDetailsResponseListener {

    final BillingManager manager;
    final Activity activity;
    PurchaseLaunchListener(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // The result code is not inspected: a null or empty list starts no flow and sends no
        // signal, and only the first entry of a longer list is used.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            BillingManager.billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
