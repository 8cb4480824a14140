/*
 * Handles the asynchronous product-details reply for one ProductDetailsQuery and reports only to
 * that query's listener, not to every registered listener. Success needs both an OK response code
 * and a non-null details list. In that case the debug message, the list size and each product id
 * are written to FileLogger before onProductDetailsLoaded is called with the query's product type.
 * Otherwise onError is sent with RequestType.QUERY_PRODUCT_DETAILS, and an error line is logged
 * when BillingManager.iniDebug is set.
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
 * Receives product details responses from Google Play.
 * Handles both successful responses and errors by notifying the listener of the query.
 * Logs detailed information about each product received.
 */
class ProductDetailsCallback implements ProductDetailsResponseListener {

    /**
     * The originating query, which supplies both the listener to notify and the product type
     * echoed back in either outcome.
     */
    final ProductDetailsQuery query;

    ProductDetailsCallback(ProductDetailsQuery query) {
        this.query = query;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

        // An OK code with a null list still takes the error branch, so onProductDetailsLoaded
        // never receives a null list here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -8), StringDecoder.decodeWithSeedLead((byte) -8, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());

            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -8), StringDecoder.decodeWithSeedLead((byte) -8, new byte[]{}, new byte[]{}) + productDetailsList.size() );

            for (ProductDetails details : productDetailsList) {
                FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -8), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -8) + details.getProductId());
            }

            // True is passed because the only listener notified is the query's own.
            query.listener.onProductDetailsLoaded(query.productType, productDetailsList, true);
        } else {
            query.listener.onError(RequestType.QUERY_PRODUCT_DETAILS, billingResult, true, query.productType );

            // The response code and the debug message are joined into one line for
            // BillingManager.logError.
            if ( BillingManager.iniDebug)
                BillingManager.logError(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -8) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -8, new byte[]{}) + billingResult.getDebugMessage());

        }
    }
}
