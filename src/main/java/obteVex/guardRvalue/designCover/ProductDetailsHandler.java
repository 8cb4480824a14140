/*
 * Receives the product-details result for one purchase and turns its first product into a price
 * and currency code. It then reports them together with the order id and the sku, order tag and
 * source given to the constructor. Subscriptions are priced from their first offer's first pricing
 * phase; every other product type uses the one-time offer.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecryptor;

class ProductDetailsHandler implements ProductDetailsResponseListener {

    final BillingEventHandler owner;
    final String productType;
    final Purchase purchase;
    final String sku;
    final String orderTag;
    final String source;

    ProductDetailsHandler(BillingEventHandler owner, String productType, Purchase purchase, String sku, String orderTag, String source) {
        this.owner = owner;
        this.productType = productType;
        this.purchase = purchase;
        this.sku = sku;
        this.orderTag = orderTag;
        this.source = source;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result) {
        List<ProductDetails> tmpDetails = result.getProductDetailsList();
        // A null or empty list reports nothing, and the billing result code is not checked either
        // way.
        if (tmpDetails != null && tmpDetails.size() > 0) {
            ProductDetails cur = tmpDetails.get(0);
            double price;
            String currencyCode;
            // The product type is compared against a decoded constant, and a match takes the
            // subscription branch.
            if (StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xc5, new byte[]{}).equals(productType)) {
                FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) 0xc5, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 0xc5, new byte[]{}, new byte[]{}) + cur.toString());
                // This assumes at least one subscription offer and one pricing phase, because
                // get(0) on an empty list throws.
                ProductDetails.PricingPhase pricingPhase = cur.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                // Google Play amounts are in micros, and multiplying by 1.0 forces floating
                // division, so 4990000 micros gives 4.99 rather than 4.
                price = pricingPhase.getPriceAmountMicros() * 1.0 / 1000000;
                currencyCode = pricingPhase.getPriceCurrencyCode();
            } else {
                price = cur.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 1.0 / 1000000;
                currencyCode = cur.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            }
            FileLogger.verbose(StringDecryptor.decodeWithSeedLead((byte) 0xc5, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 0xc5, new byte[]{}, new byte[]{}) + price + StringDecryptor.decodeWithSeedLead((byte) 0xc5, new byte[]{}, new byte[]{}) + currencyCode);
            // Concatenation with an empty string records the price as text, for example "4.99".
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0xc5), "" + price);
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0xc5, new byte[]{}), purchase.getOrderId());
            defCheStatement.reportEvent(sku, orderTag, source, price, currencyCode);
        }
    }
}
