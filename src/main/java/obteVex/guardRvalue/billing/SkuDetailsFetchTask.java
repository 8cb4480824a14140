/*
 * Runnable that queries details for every SKU the manager has registered under one type, the
 * in-app list or the subscription list. The response goes to a SkuDetailsCallback carrying the
 * same type and key. Without a billing client it instead reports SKU_DETAILS through
 * onClientUnavailable to each listener, marking the one whose key matches, and stops.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.StringDecoders;

class SkuDetailsFetchTask implements Runnable {

    final BillingManager manager;
    final String key;
    final String skuType;
    SkuDetailsFetchTask(BillingManager manager, String key, String skuType) {
        this.manager = manager;
        this.key = key;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            Iterator it = BillingManager.purchaseListeners.iterator();

            // The outer loop runs once: the inner loop drains the iterator and the return exits.
            while(true) {
                while(it.hasNext()) {
                    BillingListenerBase listenerSetupFailed = (BillingListenerBase)it.next();
                    listenerSetupFailed.onClientUnavailable(BillingEvent.SKU_DETAILS, listenerSetupFailed.key.equals(key));
                }

                return;
            }
        }

        // addAll copies the shared SKU list as it stands at this moment, so later changes don't
        // alter the query being built.
        List skuList = new ArrayList();
        if (skuType.equals(StringDecoders.decodeString(new byte[]{}, (byte)116, new byte[]{}))) {
            skuList.addAll(BillingManager.inAppSkus);
        } else if (skuType.equals(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)116))) {
            skuList.addAll(BillingManager.subsSkus);
        }

        // A type that matches neither decoded string leaves the list empty, so nothing is queried
        // or reported.
        if (!skuList.isEmpty()) {
            final SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            paramsBuilder.setSkusList(skuList).setType(skuType);
            BillingManager.billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsCallback(manager, skuType, key));
        }
    }
}
