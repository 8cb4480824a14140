/*
 * Builds and launches an asynchronous product-details request for one product type when run as a
 * Runnable. It reads the shared BillingManager.billingClient and one of the configured id lists,
 * BillingManager.iniInAppProductIds or BillingManager.iniSubsProductIds, picking the list whose
 * type string matches productType. It then hands itself to ProductDetailsCallback, so the reply
 * reaches this query's listener.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecoder;

/**
 * Executes the product details query.
 * Builds the appropriate product list based on type and initiates the async product details query.
 * If there is no billing client, it notifies the listener.
 * The result is handled by ProductDetailsCallback.
 */
class ProductDetailsQuery implements Runnable {

    final BillingManager manager;
    final BillingListener listener;
    final String productType;

    ProductDetailsQuery(BillingManager manager, BillingListener listener, String productType) {
        this.manager = manager;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public void run() {

        // With no client, no request can be sent, so the listener is told through
        // onSourceStateChanged instead of onError and no callback follows.
        if (BillingManager.billingClient == null) {
            listener.onSourceStateChanged(RequestType.QUERY_PRODUCT_DETAILS, true);

            return;
        }

        List<QueryProductDetailsParams.Product> list = new ArrayList<>();

        // Each product entry carries the same type string that selected its branch, so the request
        // matches the id list it was built from.
        if ( productType.equals( StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20 ) ) ) {
            for (String productId : BillingManager.iniInAppProductIds) {
                list.add( QueryProductDetailsParams.Product.newBuilder()
                        .setProductId( productId )
                        .setProductType( StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20 ) )
                        .build() );
            }
        } else if ( productType.equals( StringDecoder.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{} ) ) ) {
            for (String productId : BillingManager.iniSubsProductIds) {
                list.add( QueryProductDetailsParams.Product.newBuilder()
                        .setProductId( productId )
                        .setProductType( StringDecoder.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{} ) )
                        .build() );
            }
        }

        // An unmatched type or an empty id list leaves the list empty. In that case no request is
        // made and the listener receives nothing at all.
        if ( !list.isEmpty() ) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(list).build();

            BillingManager.billingClient.queryProductDetailsAsync(params, new ProductDetailsCallback(this) );
        }
    }
}
