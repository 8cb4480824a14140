/*
 * Turns one Play Billing ProductDetails into an id, a display price, a title and a description,
 * and hands the four strings to forwardCaDestroy.compilerModule. The price starts as a decoded
 * default. It is read from the subscription pricing phases when the product type equals the
 * decoded constant, and from the one-time purchase offer otherwise. An exception while reading the
 * price is logged and the price found so far is kept, so the handoff at the end still runs.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.ProductDetails;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecoder;

class ProductDetailsTask implements Runnable {
    final ProductDetails details;

    ProductDetailsTask(ProductDetails details) {
        this.details = details;
    }

    @Override
    public void run() {

        String productId = details.getProductId();
        String productPrice = StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{});
        try {
            FileLogger.verbose(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + details.toString());
            // The call is made on the decoded constant, so a null product type gives false and
            // falls to the one-time branch.
            if (StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}).equals(details.getProductType())) {
                List<ProductDetails.SubscriptionOfferDetails> offerDetail = details.getSubscriptionOfferDetails();
                // A null offer list makes this loop throw a NullPointerException, which the catch
                // below turns into a log line, leaving the default price.
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails : offerDetail) {
                    FileLogger.verbose(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + subscriptionOfferDetails.toString());
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                    // The break only leaves this inner loop, so each offer overwrites
                    // productPrice. For offers A (free phase, then 1.99) and B (4.99), the result
                    // is 4.99.
                    for (ProductDetails.PricingPhase phase : pricingPhaseList) {
                        // Phases priced at zero micros are skipped, so only a paid phase can set
                        // the price.
                        if (phase.getPriceAmountMicros() > 0) {
                            //第一个大于0的计费阶段
                            productPrice = phase.getFormattedPrice();
                            break;
                        }

                    }
                }
            } else {
                // If the one-time offer is null, the NullPointerException is handled by the catch
                // and the default price stays.
                productPrice = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), e.getMessage());
        }
        // Title and description are read outside the try, so an exception here leaves run before
        // compilerModule is called.
        String name = details.getTitle();
        String description = details.getDescription();
        FileLogger.verbose(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + productId + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + productPrice + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + name + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + description);
        forwardCaDestroy.compilerModule(productId, productPrice, name, description);
    }
}
