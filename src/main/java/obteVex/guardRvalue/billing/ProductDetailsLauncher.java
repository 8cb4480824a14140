/*
 * Turns the answer to a product details query into a launched purchase screen for one product.
 * Only the first returned entry is used. Its offer token comes from either the first subscription
 * offer or the one-time purchase offer, chosen by comparing the stored expected type with a string
 * from StringDecoder. The details and token are wrapped into BillingFlowParams and passed to the
 * shared static billing client together with the given activity. Any exception on the way is
 * logged and reported to every listener as a PURCHASE_FLOW state change.
 */
package obteVex.guardRvalue.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecoder;

class ProductDetailsLauncher implements ProductDetailsResponseListener {
    final String expectedType;
    final Activity activity;
    final String productId;
    final BillingManager manager;
    ProductDetailsLauncher(BillingManager manager,
                                  String type,
                                  Activity activity,
                                  String productId) {
        this.manager = manager;
        this.expectedType = type;
        this.activity = activity;
        this.productId = productId;
    }
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                         @NonNull QueryProductDetailsResult result) {
        try {
            List<ProductDetails> details = result.getProductDetailsList();
            // A null or empty list ends the call with no launch and no listener notified.
            if (details == null || details.isEmpty()) return;
            // On a type match, getSubscriptionOfferDetails must be non-null and non-empty;
            // otherwise getOneTimePurchaseOfferDetails must be non-null, and either failure lands
            // in the catch block below.
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ((StringDecoder.decodeKeyFirst((byte) (0x14), new byte[] {}, new byte[] {})).equals(expectedType)) ? ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).setOfferToken(details.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build()) : ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).setOfferToken(details.get(0).getOneTimePurchaseOfferDetails().getOfferToken()).build());
            // setIsOfferPersonalized(true) flags the offer as personalized for the purchase
            // screen.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setIsOfferPersonalized(true).build();
            BillingManager.billingClient.launchBillingFlow(activity, flowParams);
        } catch (Exception e) {
            FileLogger.info((StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) (0x14))), e.getMessage());
            for (BillingListener listener : BillingManager.listeners) {
                // Each listener learns whether its productId matches the one whose launch failed.
                listener.onSourceStateChanged(RequestType.PURCHASE_FLOW, listener.productId.equals(productId));
            }
        }
    }
}
