/*
 * Implements the BillingListener callbacks and turns each one into logging, event recording and
 * calls on the shared forwardCaDestroy state. shouldConsume does most of the work. For a purchased
 * or pending purchase it records usage and events and asks billingHelper for product details
 * through a ProductDetailsHandler. It then uses the first product's record id to choose between
 * storing the purchase JSON in BillingManager's pending map and posting a PurchaseHandlerTask, or
 * querying a purchase token through PurchaseTokenCallback. onPurchaseProcessed later removes that
 * product from the same pending map, and onError routes failures by request type.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.flashConsole.screenIntBrac.UsageTracker;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.billing.BillingListener;
import obteVex.guardRvalue.billing.RequestType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import codec.StringDecryptor;

class BillingEventHandler extends BillingListener {

    /**
     * Receives the posted RobustnessTask and PurchaseHandlerTask, and is passed on to
     * billingHelper.queryProductDetails and tryRestoreCache; it is the only instance state.
     */
    coSpeDelegation delegate;

    public BillingEventHandler(coSpeDelegation delegate) {

        this.delegate = delegate;
    }

    /**
     * Turns a Purchase.PurchaseState int into log text. A value outside the three listed cases
     * keeps the default string assigned before the switch.
     */
    private String purchaseStateName(int state) {

        String stateStr = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69);
        switch (state) {

            case Purchase.PurchaseState.PURCHASED:
                stateStr = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69); break;
            case Purchase.PurchaseState.PENDING:
                stateStr = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69); break;
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                stateStr = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69); break;
        }
        return stateStr;
    }

    /**
     * Returns false only when the first product of the purchase is in
     * forwardCaDestroy.subscriptionIds. A null purchase, or one with an empty product list,
     * returns true after logging.
     */
    @Override
    public boolean canHandlePurchase(@NonNull String productId, @NonNull Purchase purchase, boolean fromAcknowledge) {

        // @NonNull is only an annotation, so this check still covers callers that pass null.
        if (purchase == null) {

            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
            return true;
        } else {
            // Gathers the product id, the product list and the state name into one entry, which is
            // then logged with a prefix.
            StringBuffer infoLog = new StringBuffer();
            infoLog.append(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}) + productId + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + purchase.getProducts().toString() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69) + purchaseStateName(purchase.getPurchaseState()) + StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69));
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + infoLog.toString());
            // A purchase whose first product is in the excluded set is not handled here
            if (purchase.getProducts().size() > 0 && forwardCaDestroy.subscriptionIds.contains(purchase.getProducts().get(0))) {

                return false;
            }
            return true;
        }
    }

    /**
     * Ignores every call where fromAcknowledge is false. A null list is only logged. Otherwise the
     * method logs the size and contents, then queues each ProductDetails in list order.
     */
    @Override
    public void onProductDetailsLoaded(@NonNull String accountId, @NonNull List<ProductDetails> productDetails, boolean fromAcknowledge) {

        if (!fromAcknowledge) {

            return;
        }

        if (productDetails == null) {

            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
        } else {

            StringBuffer infoLog = new StringBuffer();
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + productDetails.size());
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69) + productDetails.toString());
            infoLog.append(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + accountId + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
            // An empty list logs a size of 0 and queues nothing.
            for (int i = 0; i < productDetails.size(); i++) {

                forwardCaDestroy.queueProductDetails(productDetails.get(i));
            }
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}) + infoLog.toString());
        }
    }

    @Override
    public void onReady() {

        // Only logs. Readiness changes no state here; initialization happens in
        // onConnectionChanged.
        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
    }

    /**
     * There is no null check here, so purchase must be non-null. Its JSON is logged before it is
     * handed to postRestoredPurchase.
     */
    @Override
    public void onPurchaseReceived(Purchase purchase) {

        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + purchase.getOriginalJson());
        forwardCaDestroy.postRestoredPurchase(purchase);
    }

    /**
     * Runs the same steps whether isConnected is true or false. initialized is set before
     * RobustnessTask is posted and tryRestoreCache is called, so the flag is already true when
     * they run.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {


        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
        forwardCaDestroy.initialized = true;
        delegate.post(new RobustnessTask(this));
        forwardCaDestroy.tryRestoreCache(delegate);
    }

    /**
     * Always returns true. The result of the purchase is reported through the side effects below,
     * not through the return value.
     */
    @Override
    public boolean shouldConsume(@NonNull Purchase purchase, boolean fromAcknowledge) {

        StringBuffer infoLog = new StringBuffer();
        // A purchase with no products has no id to look up. It is reported through postLoadError
        // with code -1, and nothing else happens apart from returning true.
        if (purchase.getProducts().size() == 0) {

            forwardCaDestroy.postLoadError(-1, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
        } else {

            // Every lookup below uses only the first product. The JSON and signature are read once
            // here so the handler objects and the pending map get the same values.
            String recordId = forwardCaDestroy.billingHelper.getRecordId(purchase.getProducts().get(0));
            String json = purchase.getOriginalJson();
            String signature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            // Only PURCHASED and PENDING go further. Any other state, for example
            // UNSPECIFIED_STATE, goes to postLoadError with the state int as its code.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                infoLog.append(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69));
                // Records the product id with the UsageTracker singleton before any query starts,
                // so usage is counted even if a later step throws.
                UsageTracker usageTracker = UsageTracker.getInstance();
                usageTracker.recordAnswer(productId);
                FileLogger.info(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}),StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}) + recordId+StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{},(byte)0x69) + productId +StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}) + purchase.getPurchaseToken() +StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69)+ purchase.getDeveloperPayload());
                FileLogger.info(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}),(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}))+purchase.getOriginalJson());
                defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69),productId);
                defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}),purchase.getOrderId());
                // Product details are requested for every purchased or pending purchase, whichever
                // record-id branch follows. A record id that matches neither constant gets only
                // this query.
                forwardCaDestroy.billingHelper.queryProductDetails(delegate, recordId, productId, new ProductDetailsHandler(this, recordId, purchase, productId, json, signature));
                if((StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{})).equals(recordId)) {
                    try {
                        // Read-modify-write of the pending map, keyed by product id. A second
                        // purchase of the same product replaces the stored JSON. The task is
                        // posted only after the save completes. An exception skips the post and is
                        // reported through postLoadError with code -1.
                        Map<String, String> pendingPurchase = BillingManager.loadPendingPurchases();
                        pendingPurchase.put(productId, json);
                        BillingManager.savePendingPurchases(pendingPurchase);
                        delegate.post(new PurchaseHandlerTask(this, purchase, productId, infoLog));
                    } catch(Exception e){
                        forwardCaDestroy.postLoadError(-1, e.getMessage());
                        FileLogger.info(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), e.getMessage());
                    }
                } else if ((StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{})).equals(recordId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    FileLogger.info(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}));
                    defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), productId);
                    defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), purchase.getOrderId());
                    try {
                        // Without a billingHelper the token query is skipped and a load error with
                        // code -1 is posted instead.
                        if (forwardCaDestroy.billingHelper != null) {
                            forwardCaDestroy.billingHelper.queryPurchaseToken(forwardCaDestroy.accountId, new PurchaseTokenCallback(this, productId, purchase, json));
                        } else {
                            forwardCaDestroy.postLoadError(-1, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
                        }
                    } catch(Exception e){
                        forwardCaDestroy.postLoadError(-1, e.getMessage());
                        FileLogger.info(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), e.getMessage());
                    }
                }

            } else {

                // Rejected states add their own entry to infoLog, so the final log line shows
                // which branch ran.
                infoLog.append(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
                forwardCaDestroy.postLoadError(purchase.getPurchaseState(), StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69));

            }
            // Runs after both the accepted and the rejected branch. It formats the first product
            // id with the default locale into the summary that the next line logs.
            infoLog.append(String.format(Locale.getDefault(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}), purchase.getProducts().get(0)));
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69) + infoLog.toString());
        }

        return true;
    }

    @Override
    public void onPurchasesRestored(@NonNull List<Purchase> purchases) {

        // Only the count is logged. Restored purchases come in one at a time through
        // onPurchaseReceived.
        if (purchases == null) {

            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}));
        } else {
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + purchases.size());
        }
    }

    /**
     * Works per product. For a purchase with two products, this records four events and calls
     * recordPurchase twice with the same order id and developer payload.
     */
    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean fromAcknowledge) {

        for (String productId : purchase.getProducts()) {

            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}),productId);
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69),purchase.getOrderId());
            forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}));
            forwardCaDestroy.recordPurchase(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
        }

    }

    @Override
    public void onSourceStateChanged(@NonNull RequestType source, boolean fromAcknowledge) {

        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + source.name());
    }

    /**
     * Always logs the source, response code, debug message and addition first. Nothing is reported
     * further while forwardCaDestroy.activity is null.
     */
    @Override
    public void onError(@NonNull RequestType source, BillingResult billingResult, boolean fromAcknowledge, String addition) {

        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69) + source.name() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{})+billingResult.getResponseCode() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte)0x69,new byte[]{}) + billingResult.getDebugMessage() + StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69) + addition);
        if (forwardCaDestroy.activity == null) {

            FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}),StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69));
            return;
        }

        // The request type picks the reporting channel. QUERY errors only reach the debug log, and
        // any other type is dropped.
        switch (source){

            case LOAD:
                forwardCaDestroy.postLoadError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case CONSUME:
                forwardCaDestroy.postError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case PURCHASE_FLOW:
                forwardCaDestroy.postResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case QUERY:
                FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}), (StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}))+addition);
                break;
            default:
                break;
        }
    }

    /**
     * Counterpart to the pending-map write in shouldConsume. For each product it records the
     * purchase and removes that product id from the saved map. The map is loaded and saved once
     * per product, and removing an id that is not present leaves it unchanged.
     */
    @Override
    public void onPurchaseProcessed(Purchase purchase, @NonNull String accountId, boolean fromAcknowledge) {

        forwardCaDestroy.logInfo(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}) + accountId);
        for (String productId : purchase.getProducts()) {

            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLead((byte)0x69,new byte[]{},new byte[]{}),productId);
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)0x69),purchase.getOrderId());
            forwardCaDestroy.recordPurchase(productId, purchase.getOrderId(), purchase.getDeveloperPayload());

            // Reloads the map inside the loop, so each product's removal is saved before the next
            // product is handled.
            Map<String, String> pendingPurchase = BillingManager.loadPendingPurchases();
            pendingPurchase.remove(productId);
            BillingManager.savePendingPurchases(pendingPurchase);
        }
    }
}
