/*
 * Once SKU details arrive, starts a purchase flow in relation to an existing purchase. If the
 * returned SKU equals the purchase's first SKU, it launches a plain purchase flow. Otherwise it
 * launches a subscription replacement that names the old purchase token. A null or empty list
 * launches nothing.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class UpgradeFlowListener implements SkuDetailsResponseListener {

    final BillingManager manager;
    final Purchase purchase;
    final Activity activity;
    UpgradeFlowListener(BillingManager manager, Purchase purchase, Activity activity) {
        this.manager = manager;
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // The size check guards get(0), so a purchase with no SKUs always goes to the
            // replacement branch. For example, an existing purchase of a with details returned for
            // b takes the replacement path.
            if (purchase.getSkus().size() > 0 && skuDetailsList.get(0).getSku().equals(purchase.getSkus().get(0))) {
                // Only the first returned SkuDetails is used; any further entries are ignored.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingManager.billingClient.launchBillingFlow(activity, flowParams);
            } else {
                // Existing subscription upgrade/downgrade
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(purchase.getPurchaseToken())
                                .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                .build())
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                // Under the billing library's IMMEDIATE_WITH_TIME_PRORATION mode, the new SKU
                // takes effect at once and the unused time of the old subscription is credited.
                BillingManager.billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
