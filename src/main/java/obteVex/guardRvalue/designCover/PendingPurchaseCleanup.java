/*
 * Runnable that removes one purchase token from the purchase map that BillingManager persists. It
 * does this only when the token's stored value matches an expected marker, and it records the
 * product and order id first. The map is then saved back.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.billing.BillingManager;

import java.util.Map;

import codec.StringDecryptor;

class PendingPurchaseCleanup implements Runnable {
    final PurchaseHandlerTask pending;

    PendingPurchaseCleanup(PurchaseHandlerTask purchaseHandlerTask) {
        this.pending = purchaseHandlerTask;
    }

    @Override
    public void run() {
        Map loadPurchaseMap = BillingManager.loadPurchaseMap();
        // Drop the stored entry for this purchase token once it is in the expected state
        if (StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]).equals(loadPurchaseMap.get(this.pending.purchase.getPurchaseToken()))) {
            // Only the first product is recorded, so getProducts must be non-empty here or get(0)
            // throws.
            defCheStatement.recordEvent(StringDecryptor.decodeKeyFirst((byte) -92, new byte[0], new byte[0]), (String) this.pending.purchase.getProducts().get(0));
            defCheStatement.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -92), this.pending.purchase.getOrderId());
            // The entry is removed from the loaded map and then saved. When the value does not
            // match, nothing is recorded and the map is not rewritten.
            loadPurchaseMap.remove(this.pending.purchase.getPurchaseToken());
            BillingManager.savePurchaseMap(loadPurchaseMap);
        }
    }
}
