/*
 * Receives the result of a SKU details lookup for a purchase and turns the price of the first
 * result into a reported purchase event. It carries the purchase, sku, token and payload given at
 * construction. It logs the price with its currency, records the price and the order id as events,
 * then calls defCheStatement.reportEvent with the sku, token, payload, price and currency code.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.codec.StringDecoders;
import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.List;

class SkuPriceCallback implements SkuDetailsResponseListener {
    final Purchase purchase;
    final String sku;
    final String token;
    final String payload;
    final BillingEventHandler owner;

    SkuPriceCallback(BillingEventHandler owner, Purchase purchase, String sku, String token, String payload) {
        this.owner = owner;
        this.purchase = purchase;
        this.sku = sku;
        this.token = token;
        this.payload = payload;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // A null or empty list produces no log and no events; only the list is checked, not the
        // billing result.
        if (list != null && list.size() > 0) {
            SkuDetails skuDetails = list.get(0);

            // Price is delivered in micros
            double price = skuDetails.getPriceAmountMicros() * 1.0 / 1000000;

            LogManager.logWarn(forwardCaDestroy.getTag(),  StringDecoders.decodeString(new byte[]{}, (byte) 60, new byte[]{}) + price + StringDecoders.decodeReordered((byte) 60,
                    new byte[]{}, new byte[]{}) + skuDetails.getPriceCurrencyCode());
            // Concatenating with an empty string turns the double into text such as 0.99 for the
            // event value.
            defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 60), "" + price);
            defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 60), purchase.getOrderId());

            defCheStatement.reportEvent(this.sku, this.token, this.payload, price, skuDetails.getPriceCurrencyCode());

        }
    }

}
