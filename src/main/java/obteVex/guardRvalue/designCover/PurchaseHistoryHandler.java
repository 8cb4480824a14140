/*
 * Listener for the purchase history query. On an OK result with a non-null list, it logs the
 * record count and each record. For every record whose first product id is in
 * forwardCaDestroy.productIds, it adds that id to purchasedProducts and passes the record to
 * access$17600. Whatever the result, it then sets purchasesRestored and calls finishIfEmpty.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import app.codec.StringDecoders;

/**购买历史加载回调类内部实现**/
class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {

        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
            forwardCaDestroy.logWithTimestamp(StringDecoders.decodeString(new byte[]{},(byte)12,new byte[]{}) + purchaseHistoryRecordList.size());
            for (PurchaseHistoryRecord record : purchaseHistoryRecordList)
            {
                forwardCaDestroy.logWithTimestamp(StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)12) + record.toString());
                // Only the first product of a record is checked: records with no products are
                // skipped, and later products of a multi-product record are not looked at.
                if (record.getProducts().size() > 0 && forwardCaDestroy.productIds.contains(record.getProducts().get(0)))
                {
                    forwardCaDestroy.logWithTimestamp(StringDecoders.decodeReordered((byte)12,new byte[]{},new byte[]{}) + record.getProducts().get(0));
                    forwardCaDestroy.purchasedProducts.add(record.getProducts().get(0));
                    forwardCaDestroy.access$17600(record);
                }
            }
        }

        forwardCaDestroy.purchasesRestored = true;
        forwardCaDestroy.finishIfEmpty();
    }
}
