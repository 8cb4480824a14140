/*
 * Handles the callbacks of a product-details request and reports the outcome through static state
 * on forwardCaDestroy. Each of the three callbacks counts down forwardCaDestroy.latch once, so a
 * thread waiting on that latch resumes after whichever one fires. Loaded details are queued one at
 * a time. restoreInProgress is set to true only after a successful load, and to false on a state
 * change or an error. An error also stores its BillingResult for the waiting side to read.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingListener;
import obteVex.guardRvalue.billing.RequestType;

import java.util.List;

import app.codec.StringDecoder;

class ProductDetailsListener extends BillingListener {
    @Override
    public void onProductDetailsLoaded(@NonNull String callbcakProductid, @NonNull List<ProductDetails> list, boolean isFromRestore) {
        // A null list is checked despite the @NonNull annotation. This path logs and still counts
        // down, so the waiter is not left blocked, and it leaves restoreInProgress unchanged.
        if (list == null) {
            forwardCaDestroy.logInfo(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}));
            forwardCaDestroy.latch.countDown();
            return;
        }
        // The buffer only collects a label and the callback's product id for the summary log
        // below; the details themselves go through queueProductDetails.
        StringBuffer productDetailsBuffer = new StringBuffer();
        forwardCaDestroy.logInfo(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + list.size());
        forwardCaDestroy.logInfo(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{})
                + list.toString());
        productDetailsBuffer.append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{})).append(callbcakProductid)
                .append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42));

        for (int i = 0; i < list.size(); i++) {
            forwardCaDestroy.queueProductDetails(list.get(i));
        }
        forwardCaDestroy.logInfo(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) +
                productDetailsBuffer.toString());
        forwardCaDestroy.restoreInProgress = true;
        forwardCaDestroy.latch.countDown();
    }

    @Override
    public void onSourceStateChanged(@NonNull RequestType billingResult, boolean isFinal) {
        forwardCaDestroy.logInfo(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + billingResult.name());
        forwardCaDestroy.restoreInProgress = false;
        forwardCaDestroy.latch.countDown();
    }

    @Override
    public void onError(@NonNull RequestType billingResult, BillingResult otherBillingResult, boolean isFinal, String errorMsg) {
        forwardCaDestroy.restoreInProgress = false;
        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) +
                        errorMsg);

        forwardCaDestroy.billingResult = otherBillingResult;
        forwardCaDestroy.latch.countDown();
    }
}
