package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test-only paid answer of the billing stand-in: serves details for every product asked for (with a
 * one-time and a subscription offer, since the bridge's hidden product-type strings read alike), a purchase
 * flow delivers one purchase (state {@link #purchaseState}, token {@link #token}) to the client's
 * PurchasesUpdatedListener, consume and acknowledge succeed. Tests opt in with
 * {@code @Config(shadows = PaidBillingShadow.class)}.
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl")
public class PaidBillingShadow {
    /** purchaseState in the purchase JSON: 0 purchased, 4 pending (as the store writes it). */
    public static int purchaseState = 0;
    public static String token = "token-1";
    static String lastProductId;
    static BillingClientImpl lastClient;

    @RealObject
    BillingClientImpl real;

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails("{\"productId\":\"" + product.productId + "\",\"type\":\"inapp\","
                        + "\"title\":\"Title\",\"description\":\"Description\",\"oneTimePurchaseOfferDetails\":"
                        + "{\"formattedPrice\":\"$1.00\",\"priceAmountMicros\":1000000,\"priceCurrencyCode\":\"USD\","
                        + "\"offerIdToken\":\"offer\"},\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer\","
                        + "\"pricingPhases\":[{\"formattedPrice\":\"$1.00\",\"priceAmountMicros\":1000000,"
                        + "\"priceCurrencyCode\":\"USD\"}]}]}"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onProductDetailsResponse(ok(), new QueryProductDetailsResult(details)));
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastProductId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        lastClient = real;
        deliverAgain();
        return ok();
    }

    /** Delivers the last flow's purchase (again), with the current state and token, as the store repeats an update. */
    public static void deliverAgain() {
        final Purchase purchase;
        try {
            purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + lastProductId + "\",\"purchaseState\":"
                    + purchaseState + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final BillingClientImpl client = lastClient;
        post(() -> client.builder.listener().onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
    }

    @Implementation
    protected void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(ok(), params.purchaseToken));
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }
}
