package obteVex.guardRvalue.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Billing event listener; subclasses override the callbacks they need.
 */
public class BillingListener {
    /*
     * Product ID this listener is bound to. It is compared with the product ID of each
     * request to compute the "allowed" flag passed to the callbacks.
     */
    public String productId = null;

    public boolean canHandlePurchase(@NonNull String productId, @NonNull Purchase purchase, boolean allowed) {
        return false;
    }

    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetails, boolean allowed) {
    }

    public void onReady() {
    }

    public void onPurchaseReceived(Purchase purchase) {
    }

    public void onConnectionChanged(boolean connected) {
    }

    /*
     * Decides whether a purchase should be consumed; consumption is the default.
     */
    public boolean shouldConsume(@NonNull Purchase purchase, boolean allowed) {
        return true;
    }

    public void onPurchasesRestored(@NonNull List<Purchase> purchases) {
    }

    public void onPurchaseUpdated(Purchase purchase, boolean allowed) {
    }

    public void onSourceStateChanged(@NonNull RequestType source, boolean allowed) {
    }

    public void onError(@NonNull RequestType source, BillingResult billingResult, boolean allowed, String errMsg) {
    }

    public void onPurchaseProcessed(Purchase purchase, @NonNull String filter, boolean allowed) {
    }
}
