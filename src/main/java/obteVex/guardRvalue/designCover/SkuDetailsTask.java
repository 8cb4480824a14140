/*
 * Runnable that unpacks one SkuDetails into its SKU, price, title and description and passes the
 * four strings to BillingBridge.onSkuDetails.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.SkuDetails;

class SkuDetailsTask implements Runnable {
    final SkuDetails details;

    SkuDetailsTask(SkuDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        BillingBridge.onSkuDetails(details.getSku(), details.getPrice(), details.getTitle(), details.getDescription());
    }
}
