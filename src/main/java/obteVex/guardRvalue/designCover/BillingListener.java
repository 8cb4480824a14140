/*
 * Billing callbacks that feed results back into BillingBridge's shared static state. Each of the
 * three handlers ends by counting down BillingBridge.initLatch, so a thread waiting on that latch
 * is released whichever outcome arrives. A product-details response logs the list, builds a
 * multi-line summary of SKU and price, posts each entry to BillingBridge and sets purchasesPending
 * true. A missing product or a purchase error sets it false instead, and an error also stores its
 * BillingResult in lastBillingResult.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingListenerBase;
import obteVex.guardRvalue.billing.BillingEvent;

import java.util.List;
import java.util.Locale;

import app.codec.StringDecoders;

class BillingListener extends BillingListenerBase {
    @Override
    public void onSkuDetailsResponse(@NonNull String strSkuType, @NonNull List<SkuDetails> skuDetailsList, boolean forSubscribe) {
        // The list is annotated non-null but is still checked; on null only a log line is written,
        // purchasesPending keeps its value and the latch is still released.
        if (skuDetailsList == null) {
            BillingBridge.logWithTimestamp(StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}));
            BillingBridge.initLatch.countDown();
            return;
        }
        StringBuffer buffer = new StringBuffer();
        BillingBridge.logWithTimestamp(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12) + skuDetailsList.size());
        BillingBridge.logWithTimestamp(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}) + skuDetailsList.toString());
        buffer.append(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}) + strSkuType + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetails = skuDetailsList.get(i);
            buffer.append(String.format(Locale.getDefault(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}), skuDetails.getSku(), skuDetails.getPrice()));
            // A newline goes only between entries, so three SKUs give two separators and no
            // trailing newline.
            if (i != skuDetailsList.size() - 1) {
                buffer.append("\n");
            }
            // Each SkuDetails is posted while the summary is being built, so all posting happens
            // before the summary log and the latch countdown.
            BillingBridge.postSkuDetails(skuDetails);
        }
        BillingBridge.logWithTimestamp(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12) + buffer.toString());
        BillingBridge.purchasesPending = true;
        BillingBridge.initLatch.countDown();
    }

    @Override
    public void onProductNotFound(@NonNull BillingEvent event, boolean forSubscribe) {
        BillingBridge.logWithTimestamp(StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + event.name());
        BillingBridge.purchasesPending = false;
        BillingBridge.initLatch.countDown();
    }

    @Override
    public void onPurchaseError(@NonNull BillingEvent event, BillingResult billingResult, boolean forSubscribe, String error) {
        BillingBridge.purchasesPending = false;
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + error);
        BillingBridge.lastBillingResult = billingResult;
        BillingBridge.initLatch.countDown();
    }
}
