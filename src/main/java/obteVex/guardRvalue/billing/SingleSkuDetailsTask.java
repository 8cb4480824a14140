/*
 * Runnable that requests details for one SKU of the given type and passes the response to the
 * caller's listener. If the shared billing client is not yet set, it returns without calling the
 * listener at all.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class SingleSkuDetailsTask implements Runnable {

    final BillingManager manager;
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;
    SingleSkuDetailsTask(BillingManager manager, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            return;
        }

        // The parameters builder takes a list, so the single SKU is wrapped in one.
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            paramsBuilder.setSkusList(skuList).setType(skuType);
            // The query is asynchronous: the listener runs later on the billing client's callback,
            // not inside run().
            BillingManager.billingClient.querySkuDetailsAsync(paramsBuilder.build(), listener);
        }
    }
}
