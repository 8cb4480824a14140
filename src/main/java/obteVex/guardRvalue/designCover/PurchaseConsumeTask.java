/*
 * Runnable that loads the saved token map and compares this purchase's token entry against a fixed
 * marker string. On a match it sends the first product id and the order id to analytics, removes
 * the token and saves the map back.
 */
package obteVex.guardRvalue.designCover;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.guardRvalue.billing.PurchaseTokenStore;

import java.util.Map;

import app.codec.StringDecoders;

class PurchaseConsumeTask implements Runnable {
    final PurchaseStateHandler purchase;
    PurchaseConsumeTask(PurchaseStateHandler p) { purchase = p; }
    @Override public void run() {
        Map map = PurchaseTokenStore.loadPurchaseTokens();
        // Calling equals on the marker string handles a missing token: map.get returns null, and
        // the comparison is false.
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-11).equals(map.get(purchase.purchase.getPurchaseToken()))) {
            AnalyticsHub.logMessage(StringDecoders.decodeReordered((byte)-11, new byte[]{}, new byte[]{}), purchase.purchase.getProducts().get(0));
            AnalyticsHub.logMessage(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)-11), purchase.purchase.getOrderId());
            // The token is removed before the map is saved, so a later run finds no entry and does
            // not send the analytics messages again.
            map.remove(purchase.purchase.getPurchaseToken());
            PurchaseTokenStore.savePurchaseTokens(map);
        }
    }
}
