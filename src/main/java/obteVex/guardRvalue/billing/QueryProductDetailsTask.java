/*
 * Runnable that starts an asynchronous product details query for a single product ID and type, and
 * hands the response to the listener it was built with. It uses the static billing client shared
 * through BillingManager and does nothing while that client is unset.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

class QueryProductDetailsTask implements Runnable {
    final BillingManager manager;
    final String productId;
    final String productType;
    final ProductDetailsResponseListener listener;
    QueryProductDetailsTask(BillingManager manager, String productId, String productType, ProductDetailsResponseListener listener) {
        this.manager = manager;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
    }
    @Override
    public void run() {
        // A null client ends the task silently, and the listener is not called in that case.
        if (BillingManager.billingClient == null) return;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // The list always holds exactly this one product, so one query covers one ID.
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        if (!products.isEmpty()) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            BillingManager.billingClient.queryProductDetailsAsync(params, listener);
        }
    }
}
