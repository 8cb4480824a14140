/*
 * Broadcasts the product-details reply for one product type to every listener in
 * BillingManager.listeners. It is given an owner id, and each listener compares that id with its
 * own productId to learn whether the reply answers its request. Success needs an OK code and a
 * non-null list. In that case the debug message, the list size and each product id are logged
 * through FileLogger before onProductDetailsLoaded is broadcast. Any other outcome broadcasts
 * onError with the product type, plus an error log line when BillingManager.iniDebug is set.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecoder;

/**
 * Notifies the registered listeners about the result of a query to Google Play for product details.
 * Handles both successful responses and errors; the product ids received are logged.
 */
class ProductDetailsNotifier implements ProductDetailsResponseListener {

    private String productType;
    /**
     * productType is echoed back to listeners in both branches, while ownerId is only compared and
     * never forwarded.
     */
    private String ownerId;

    public ProductDetailsNotifier(String productType, String ownerId) {
        this.productType = productType;
        this.ownerId = ownerId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -125, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -125) + billingResult.getDebugMessage());

            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -125, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -125) + productDetailsList.size() );

            for (ProductDetails details : productDetailsList) {
                FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -125, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) -125, new byte[]{}, new byte[]{}) + details.getProductId());
            }

            for ( BillingListener listener : BillingManager.listeners ) {
                // For example, with listeners whose productIds are A and B and an ownerId of A,
                // both receive the same list, flagged true and false respectively.
                listener.onProductDetailsLoaded(productType, productDetailsList, listener.productId.equals(ownerId));
            }
        } else {
            for ( BillingListener listener : BillingManager.listeners ) {
                // The error path uses the same ownerId comparison, so only the requesting listener
                // sees a flag of true.
                listener.onError(RequestType.QUERY_PRODUCT_DETAILS, billingResult, listener.productId.equals(ownerId), productType);
            }

            if ( BillingManager.iniDebug)
                BillingManager.logError( StringDecoder.decodeWithSeedLead((byte) -125, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -125, new byte[]{}) + billingResult.getDebugMessage());

        }
    }
}
