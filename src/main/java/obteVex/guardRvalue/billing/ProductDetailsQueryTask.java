/*
 * Builds one product-details query for every configured ID of a single product type and submits it
 * to the shared billing client. The result goes to a ProductDetailsNotifier that carries the same
 * type and product ID. When no client exists, it instead tells every listener that the
 * product-details source changed state, flagging only the listener whose productId matches this
 * task's productId.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecryptor;

/*
 * Queries product details for the product IDs of the requested product type.
 */
class ProductDetailsQueryTask implements Runnable {
    final BillingManager manager;
    final String productId;
    final String productType;

    ProductDetailsQueryTask(BillingManager billingManager, String str, String str2) {
        this.manager = billingManager;
        this.productId = str;
        this.productType = str2;
    }

    @Override
    public void run() {
        // With no client nothing can be queried, so each listener gets a state change instead of
        // details, with allowed true only when its productId equals this task's productId.
        if (BillingManager.billingClient == null) {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onSourceStateChanged(RequestType.PRODUCT_DETAILS, billingListener.productId.equals(this.productId));
            }
            return;
        }
        List<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        // The type is matched against two decoded strings: the first selects
        // BillingManager.iniInAppProductIds, the second BillingManager.iniSubsProductIds, and each
        // product is built with the same decoded type string; any other type leaves the list
        // empty.
        if (this.productType.equals(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20))) {
            for (String str : BillingManager.iniInAppProductIds) {
                FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20), StringDecryptor.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{}) + str);
                arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(str).setProductType(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20)).build());
            }
        } else if (this.productType.equals(StringDecryptor.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{}))) {
            for (String str2 : BillingManager.iniSubsProductIds) {
                FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 20), StringDecryptor.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{}) + str2);
                arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(str2).setProductType(StringDecryptor.decodeWithSeedLead((byte) 20, new byte[]{}, new byte[]{})).build());
            }
        }
        // An empty list, from an unknown type or no configured IDs, sends no request, so no
        // callback of any kind follows.
        if (!arrayList.isEmpty()) {
            BillingManager.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(arrayList).build(), new ProductDetailsNotifier(this.productType, this.productId));
        }
    }
}
