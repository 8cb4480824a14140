/*
 * Two-stage callback for verifying a purchase. The outer PurchaseCallback receives a token from
 * the billing layer, stores it in the shared PurchaseVerifier.errorMessage field, and passes it
 * with the product id and purchase token to BillingManager.requestConfig. The inner StringCallback
 * parses the server reply and merges it into the purchase JSON. It then records the purchase's
 * products, posts the purchase only when the merged data reports an active subscription, sets
 * cacheLoaded and calls finishIfEmpty. Failures at each stage go to postFailure.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.guardRvalue.billing.PurchaseCallback;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.http.StringCallback;

import app.codec.StringDecoders;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifyCallback implements PurchaseCallback {
    final coSpeDelegation delegation;
    final String productId;
    final Purchase purchase;
    /**
     * Base JSON for the merge in the inner onSuccess; if it does not parse as a JSON object, that
     * branch reports a failure instead.
     */
    final String purchaseJson;

    PurchaseVerifyCallback(coSpeDelegation delegation, String productId, Purchase purchase, String purchaseJson) {
        this.delegation = delegation;
        this.productId = productId;
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override // obteVex.guardRvalue.billing.PurchaseCallback
    public void onError(String msg) {
        LogManager.logDebug(PurchaseVerifier.getTag(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}) + msg);
        // Code -1 marks a failure raised before any server call, whereas the inner onError passes
        // the server's own code through.
        PurchaseVerifier.postFailure(-1, msg);
    }

    @Override // obteVex.guardRvalue.billing.PurchaseCallback
    public void onSuccess(String token) {
        // The token is stored in PurchaseVerifier's static field first, and the log line and
        // requestConfig both read it back from that field rather than from the parameter.
        PurchaseVerifier.errorMessage = token;
        LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}) + PurchaseVerifier.errorMessage);
        try {
            BillingManager.requestConfig(this.delegation, this.productId, this.purchase.getPurchaseToken(), PurchaseVerifier.errorMessage, new StringCallback() {
                @Override // obteVex.guardRvalue.http.StringCallback
                public void onError(int i, String msg) {
                    LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15) + i + StringDecoders.decodeString(new byte[]{}, (byte) -15, new byte[]{}) + msg);
                    PurchaseVerifier.postFailure(i, StringDecoders.decodeString(new byte[]{}, (byte) -15, new byte[]{}) + msg);
                }

                @Override // obteVex.guardRvalue.http.StringCallback
                public void onSuccess(String purchaseString) {
                    try {
                        LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) -15, new byte[]{}) + purchaseString);
                        JSONObject json1 = new JSONObject(purchaseString);
                        JSONObject mergedJson = BillingManager.mergeJson(new JSONObject(PurchaseVerifyCallback.this.purchaseJson), json1);
                        // Products are added before the subscription check, so they are recorded
                        // even when postPurchase is skipped for an inactive subscription.
                        PurchaseVerifier.purchasedProducts.addAll(PurchaseVerifyCallback.this.purchase.getProducts());
                        if (PurchaseVerifier.isSubscriptionActive(mergedJson)) {
                            PurchaseVerifier.postPurchase(PurchaseVerifyCallback.this.purchase, mergedJson.toString());
                        }
                        // Set on every reply that parses, active or not, before finishIfEmpty
                        // runs.
                        PurchaseVerifier.cacheLoaded = true;
                        PurchaseVerifier.finishIfEmpty();
                    } catch (JSONException e) {
                        PurchaseVerifier.postFailure(-1, e.getMessage());
                        LogManager.logWarn(PurchaseVerifier.getTag(), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            PurchaseVerifier.postFailure(-1, e.getMessage());
            LogManager.logWarn(PurchaseVerifier.getTag(), e.getMessage());
        }
    }
}
