/*
 * Runnable that walks a list of Billing Library Purchase objects and decides for each one whether
 * to reuse a saved token record or to consume the purchase. For each purchase it takes the first
 * product id and loads the saved token from BillingManager. When that JSON names the same product
 * and PurchaseVerifier reports it active, it posts the saved record; otherwise it calls
 * consumePurchase with the host's activity. A null or empty list instead falls back to loading the
 * cached purchase.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;

import java.util.Iterator;
import java.util.List;

import app.codec.StringDecoders;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseListHandler implements Runnable {
    final PurchasesResponseHandler host;
    /**
     * This is a raw list, and run casts each element to Purchase, so any other element type throws
     * ClassCastException.
     */
    final List purchases;

    PurchaseListHandler(PurchasesResponseHandler host, List purchases) {
        this.host = host;
        this.purchases = purchases;
    }

    @Override // java.lang.Runnable
    public void run() {
        List list = this.purchases;
        if (list != null && list.size() != 0) {
            Iterator it = this.purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                PurchaseVerifier.logWithTimestamp(StringDecoders.decodeString(new byte[]{}, (byte) -11, new byte[]{}) + purchase.toString());
                if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                    PurchaseVerifier.postFailure(-1, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -11));
                    // A purchase with no products posts one failure and ends the whole run, so any
                    // later purchases in the list are not handled.
                    return;
                }
                String productId = (String) purchase.getProducts().get(0);
                String originalJson = purchase.getOriginalJson();
                String loadSavedToken = BillingManager.loadSavedToken();
                if (!TextUtil.isBlank(loadSavedToken)) {
                    try {
                        JSONObject json1 = new JSONObject(loadSavedToken);
                        String stripTrailingSuffix = PurchaseVerifier.stripTrailingSuffix(json1);
                        // Overwrites one key of the saved record with the value
                        // stripTrailingSuffix derives from it, before the record is turned into a
                        // Purchase.
                        json1.put(StringDecoders.decodeReordered((byte) -11, new byte[]{}, new byte[]{}), stripTrailingSuffix);
                        LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) -11, new byte[]{}) + json1.toString());
                        // Built from the rewritten JSON with an empty signature string; it is used
                        // only for its product list and for postPurchase.
                        Purchase savedPurchase = new Purchase(json1.toString(), "");
                        boolean isSubscriptionActive = PurchaseVerifier.isSubscriptionActive(json1);
                        // The saved record is reused only when it belongs to this product and is still active
                        if (json1.optString(StringDecoders.decodeReordered((byte) -11, new byte[]{}, new byte[]{})).equals(productId) && isSubscriptionActive) {
                            PurchaseVerifier.purchasedProducts.addAll(savedPurchase.getProducts());
                            // Posts the unmodified loadSavedToken text, not the rewritten json1.
                            PurchaseVerifier.postPurchase(savedPurchase, loadSavedToken);
                        } else {
                            PurchaseVerifier.consumePurchase(this.host.activity, purchase, productId, originalJson);
                        }
                    } catch (JSONException e) {
                        LogManager.logWarn(PurchaseVerifier.getTag(), e.getMessage());
                    }
                } else {
                    PurchaseVerifier.consumePurchase(this.host.activity, purchase, productId, originalJson);
                }
            }
            return;
        }
        // Reached only when the list is null or has no elements.
        PurchaseVerifier.loadCachedPurchase(this.host.activity);
    }
}
