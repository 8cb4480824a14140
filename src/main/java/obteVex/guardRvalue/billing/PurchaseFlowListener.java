/*
 * Receives product details for a requested product and starts the billing flow on the given
 * activity for the first returned product, using the first offer token of its subscription offers.
 * If the existing purchase has no products, or its first product differs from the returned one,
 * the flow is built as a subscription update that replaces the old purchase token. Otherwise it is
 * built as a plain purchase. Any exception along the way is logged and reported to each listener
 * as a purchase-flow state change.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import codec.StringDecryptor;

/*
 * Launches the billing flow once product details arrive: a plain purchase when the
 * product matches the existing purchase, otherwise a subscription replacement of it.
 */
class PurchaseFlowListener implements ProductDetailsResponseListener {
    final Activity activity;
    final BillingManager manager;
    final String productId;
    final Purchase purchase;

    PurchaseFlowListener(BillingManager billingManager, Purchase purchase, Activity activity, String str) {
        this.manager = billingManager;
        this.purchase = purchase;
        this.activity = activity;
        this.productId = str;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        try {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            // A null or empty details list launches nothing and notifies no listener.
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                if (this.purchase.getProducts().size() <= 0 || !productDetailsList.get(0).getProductId().equals(this.purchase.getProducts().get(0))) {
                    // The old purchase token ties the new flow to the existing subscription, and
                    // the replacement mode is passed as the fixed value 1; only element 0 of the
                    // details list is ever used.
                    BillingManager.billingClient.launchBillingFlow(this.activity, BillingFlowParams.newBuilder().setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(this.purchase.getPurchaseToken()).setSubscriptionReplacementMode(1).build()).setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build())).setIsOfferPersonalized(true).build());
                    return;
                }
                // Reading element 0 of the subscription offers throws when that list is null or
                // empty, which falls into the catch below rather than failing the callback.
                BillingManager.billingClient.launchBillingFlow(this.activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build())).setIsOfferPersonalized(true).build());
            }
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 21, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 21, new byte[]{}, new byte[]{}) + e.getMessage());
            // Each listener is told the flow failed, with allowed true only where its productId
            // equals the product ID this flow was started for.
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onSourceStateChanged(RequestType.PURCHASE_FLOW, billingListener.productId.equals(this.productId));
            }
        }
    }
}
