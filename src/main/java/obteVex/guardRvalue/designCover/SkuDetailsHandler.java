/*
 * Billing listener that records the outcome of the SkuDetails load in forwardCaDestroy's shared
 * state and counts initLatch down once per callback, which lets PurchaseCheckTask stop waiting. A
 * non-null list sets restoreInProgress true and posts each SkuDetails. A null list counts down
 * without touching the flag. A failed load or a purchase error clears the flag, and a purchase
 * error also stores its BillingResult as lastBillingResult.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import obteVex.guardRvalue.billing.BillingEvent;
import obteVex.guardRvalue.billing.BillingListenerBase;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.List;
import java.util.Locale;

import app.codec.StringDecoders;

/**SkuDetails加载回调类内部实现**/
class SkuDetailsHandler extends BillingListenerBase {

    @Override
    public void onSkuDetailsResponse(@NonNull String billingClientVersion,@NonNull List<SkuDetails> skuDetailsList, boolean billingClientNotNull) {
        if(skuDetailsList == null) {
            forwardCaDestroy.logWithTimestamp(StringDecoders.decodeString(new byte[]{},(byte)12,new byte[]{}));
            // A null list returns early, leaving restoreInProgress and lastBillingResult as they
            // were.
            forwardCaDestroy.initLatch.countDown();
            return;
        }

        StringBuffer text = new StringBuffer();
        forwardCaDestroy.logWithTimestamp(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)12) + skuDetailsList.size());
        forwardCaDestroy.logWithTimestamp(StringDecoders.decodeReordered((byte)12,new byte[]{},new byte[]{}) + skuDetailsList.toString());

        text.append(StringDecoders.decodeReordered((byte)12,new byte[]{},new byte[]{}) + billingClientVersion + StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)12));

        // Entries are joined by newlines with none after the last one, so three items add two
        // newlines. Each item is also posted to forwardCaDestroy as it is formatted.
        for(int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetail = skuDetailsList.get(i);
            text.append(String.format(Locale.getDefault(),StringDecoders.decodeReordered((byte)12,new byte[]{},new byte[]{}),skuDetail.getSku(),skuDetail.getPrice()));

            if(i != skuDetailsList.size() - 1) {
                text.append("\n");
            }
            forwardCaDestroy.postSkuDetails(skuDetail);
        }
        forwardCaDestroy.logWithTimestamp(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)12) + text.toString());

        // Set after every item is posted and before the countdown, so a thread released by the
        // latch sees it true.
        forwardCaDestroy.restoreInProgress = true;
        forwardCaDestroy.initLatch.countDown();
    }

    @Override
    public void onSkuDetailsFailed(@NonNull BillingEvent billingListenerEvent, boolean billingClientNotNull) {
        forwardCaDestroy.logWithTimestamp(StringDecoders.decodeString(new byte[]{},(byte)12,new byte[]{}) + billingListenerEvent.name());
        forwardCaDestroy.restoreInProgress = false;
        forwardCaDestroy.initLatch.countDown();
    }

    @Override
    public void onPurchaseError(@NonNull BillingEvent event, BillingResult billingResult, boolean billingClientNotNull, String debugMessage) {
        forwardCaDestroy.restoreInProgress = false;
        LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeString(new byte[]{},(byte)12,new byte[]{}) + debugMessage);
        // Stored before the countdown so PurchaseCheckTask can report its code and message. If
        // billingResult is null, PurchaseCheckTask finishes with -2 instead.
        forwardCaDestroy.lastBillingResult = billingResult;
        forwardCaDestroy.initLatch.countDown();
    }

}
