package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingListener;
import obteVex.guardRvalue.billing.BillingErrorType;

import java.util.List;

import app.codec.StringDecoder;

class ProductDetailsListener extends BillingListener {
    @Override
    public void onProductDetailsLoaded(@NonNull String callbcakProductid, @NonNull List<ProductDetails> list, boolean isFromRestore) {
        if (list == null) {
            forwardCaDestroy.appendLog(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}));
            forwardCaDestroy.latch.countDown();
            return;
        }
        StringBuffer productDetailsBuffer = new StringBuffer();
        forwardCaDestroy.appendLog(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + list.size());
        forwardCaDestroy.appendLog(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{})
                + list.toString());
        productDetailsBuffer.append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{})).append(callbcakProductid)
                .append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42));

        for (int i = 0; i < list.size(); i++) {
            forwardCaDestroy.addProductDetails(list.get(i));
        }
        forwardCaDestroy.appendLog(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) +
                productDetailsBuffer.toString());
        forwardCaDestroy.productsLoaded = true;
        forwardCaDestroy.latch.countDown();
    }

    @Override
    public void onQueryFailed(@NonNull BillingErrorType billingResult, boolean isFinal) {
        forwardCaDestroy.appendLog(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + billingResult.name());
        forwardCaDestroy.productsLoaded = false;
        forwardCaDestroy.latch.countDown();
    }

    @Override
    public void onQueryError(@NonNull BillingErrorType billingResult, BillingResult otherBillingResult, boolean isFinal, String errorMsg) {
        forwardCaDestroy.productsLoaded = false;
        LogManager.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) +
                        errorMsg);

        forwardCaDestroy.lastBillingResult = otherBillingResult;
        forwardCaDestroy.latch.countDown();
    }
}
