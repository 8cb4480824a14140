/*
 * Runnable that checks a batch of purchases against a stored purchase before verifying them. For
 * each purchase it takes the first product id. With no stored purchase JSON, it hands the purchase
 * to forwardCaDestroy.verifyPurchase with the host's delegation. With stored JSON, it rewrites one
 * field using stripOrderSuffix. If the stored product matches and isStillValid holds, it posts the
 * stored purchase directly, and otherwise it verifies the new one. A null or empty batch goes to
 * processCachedPurchase instead.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.guardRvalue.billing.BillingManager;

import java.util.List;

import codec.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifyTask implements Runnable {
    final PurchaseManager host;
    final List purchases;

    PurchaseVerifyTask(PurchaseManager manager, List list) {
        this.host = manager;
        this.purchases = list;
    }

    @Override
    public void run() {
        // A null list and a zero-size list both skip the loop and reach the cached-purchase path
        // at the end.
        if (this.purchases != null && this.purchases.size() != 0) {
            for (Purchase purchase : (List<Purchase>) this.purchases) {
                forwardCaDestroy.logInfo(StringDecryptor.decodeKeyFirst((byte) -92, new byte[0], new byte[0]) + purchase.toString());
                if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                    forwardCaDestroy.postError(-1, StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
                    // This return ends the whole run, so purchases later in the list are not
                    // processed after one with no products.
                    return;
                }
                String productId = (String) purchase.getProducts().get(0);
                String originalJson = purchase.getOriginalJson();
                // The stored JSON is reloaded on every iteration, so a save made during the loop
                // is seen by later purchases.
                String loadPurchaseJson = BillingManager.loadPurchaseJson();
                if (StringUtils.isBlank(loadPurchaseJson)) {
                    forwardCaDestroy.verifyPurchase(this.host.delegation, purchase, productId, originalJson);
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject(loadPurchaseJson);
                        String stripOrderSuffix = forwardCaDestroy.stripOrderSuffix(jSONObject);
                        // The stripped value overwrites a key in the parsed copy. The logging, the
                        // Purchase built below and the validity check all see the rewritten
                        // object.
                        jSONObject.put(StringDecryptor.decodeKeyFirst((byte) -92, new byte[0], new byte[0]), stripOrderSuffix);
                        FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + jSONObject.toString());
                        Purchase purchase2 = new Purchase(jSONObject.toString(), "");
                        boolean isStillValid = forwardCaDestroy.isStillValid(jSONObject);
                        // Reuse the stored purchase only when it matches this product and is still valid
                        if (jSONObject.optString(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0])).equals(productId) && isStillValid) {
                            forwardCaDestroy.pendingProducts.addAll(purchase2.getProducts());
                            // The untouched stored text, not the rewritten object, is what gets
                            // posted alongside purchase2.
                            forwardCaDestroy.postPurchase(purchase2, loadPurchaseJson);
                        } else {
                            forwardCaDestroy.verifyPurchase(this.host.delegation, purchase, productId, originalJson);
                        }
                    } catch (JSONException jSONException) {
                        // A parse failure is only logged. This purchase gets neither verification
                        // nor an error post, and the loop moves on to the next purchase.
                        FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), jSONException.getMessage());
                    }
                }
            }
            return;
        }
        forwardCaDestroy.processCachedPurchase(this.host.delegation);
    }
}
