package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

/**
 * A Runnable that handles the processing of a single purchase.
 * <p>
 * This task logs the purchase and forwards its original JSON, signature, first product,
 * order ID and developer payload to the {@link forwardCaDestroy}.
 * </p>
 */
 class PurchaseProcessTask implements Runnable {
    final Purchase purchase;

    /**
     * @param purchase The {@link Purchase} object to be processed.
     */
    PurchaseProcessTask(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (purchase.getProducts().size() > 0) {
            FileLogger.verbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47),
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47) + purchase.getProducts().get(0));
            String sk = purchase.getOriginalJson();
            FileLogger.verbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 47),
                    StringDecoder.decodeKeyFirst((byte) 47, new byte[]{}, new byte[]{}) + sk);
            forwardCaDestroy.itemProject(sk, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
