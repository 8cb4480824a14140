/*
 * Two-method callback that reports a purchase as a product id or an error string.
 */
package obteVex.guardRvalue.billing;

public interface PurchaseCallback {
    void onSuccess(String productId);
    void onError(String error);
}
