/*
 * Handles one purchase together with its order JSON, and picks a path from forwardCaDestroy's
 * product and subscription id sets. The first path applies when the product is not a known
 * one-time product, or the subscription set is null or contains it. On that path, a pending
 * product is checked with isStillValid, recorded and announced through postLoaded if valid, and
 * then cleared from pendingProducts; a product that is not pending is queued on billingHelper. On
 * the other path, a product already in BillingManager's owned map triggers a query of owned
 * purchases. That query gets a PurchaseCallback carrying this processor and the map, which
 * OwnedPurchaseCheck later reads. Failures become postLoadError(-1, message).
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;

import java.util.Map;

import app.codec.StringDecoder;

import org.json.JSONObject;

class PurchaseProcessor implements Runnable {

	final Purchase purchase;
	final JSONObject orderData;

	PurchaseProcessor(Purchase purchase, JSONObject orderData) {
		this.purchase = purchase;
		this.orderData = orderData;
	}

	@Override
	public void run() {
		try {
			// For example, product "a" with productIds {"a"} and subscriptionIds {} skips this
			// block and goes to the owned-map check, while a null subscriptionIds always lands
			// here.
			if (forwardCaDestroy.productIds == null || !forwardCaDestroy.productIds.contains(purchase.getProducts().get(0)) || forwardCaDestroy.subscriptionIds == null || forwardCaDestroy.subscriptionIds.contains(purchase.getProducts().get(0))) {
				FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}));
				if (forwardCaDestroy.billingHelper != null) {
					try {
						FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + purchase.getProducts().get(0));

						// Only products marked pending go through validation; anything else is
						// handed to the billing helper to queue.
						if (forwardCaDestroy.pendingProducts.contains(purchase.getProducts().get(0))) {

							FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + purchase.getProducts().get(0));

							// Validity is computed once, before the order id is examined, and
							// gates recording on both the blank and non-blank order id paths.
							boolean isSigned = forwardCaDestroy.isStillValid(orderData);
							String orderId = orderData.optString(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}));

							FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + orderId);

							if (!StringUtils.isBlank(orderId)) {
								FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + isSigned);
								// This notifies with an empty string only for an invalid order
								// whose id equals the decoded value; a valid one falls through to
								// recording below.
								if (!isSigned && StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47).equals(orderId)) {
									BillingManager.notifyNoPurchase("");
								}
								if (isSigned) {
									FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + purchase.getProducts().get(0));
									forwardCaDestroy.recordPurchase(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
									forwardCaDestroy.postLoaded();
								}
							} else {

								// With no order id in the JSON, the result rests on the validity
								// check alone.
								FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + purchase.getProducts().get(0));

								FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + purchase.getOrderId());
								FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + purchase.getDeveloperPayload());
								if (isSigned) {
									forwardCaDestroy.recordPurchase(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
									forwardCaDestroy.postLoaded();
									FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
								}
							}
							// The pending mark is cleared whether or not the purchase was
							// recorded, so a later run for the same product takes the
							// queuePurchase path instead.
							forwardCaDestroy.pendingProducts.remove(purchase.getProducts().get(0));
							FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47));

						} else {
							FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
							forwardCaDestroy.billingHelper.queuePurchase(forwardCaDestroy.activity, purchase);

						}
					} catch (Exception ex) {
						// This inner handler reports errors from the pending and queue steps
						// itself, so they do not reach the outer handler.
						FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), ex.getMessage());
						forwardCaDestroy.postLoadError(-1, ex.getMessage());
					}

				}
			} else {
				// The map is logged in full before it is used, and then passed into the callback
				// below.
				Map<String, String> ownedProducts = BillingManager.getOwnedProductMap();
				for (String key : ownedProducts.keySet()) {
					FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + key + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 47, new byte[]{}) + ownedProducts.get(key));
				}
				// A product missing from the owned map gets no query and no callback, and nothing
				// is reported.
				if (ownedProducts.containsKey(purchase.getProducts().get(0))) {
					FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + purchase.getProducts().get(0));
					// A false return means the query was not started, and this is reported as
					// error -1.
					if (!forwardCaDestroy.billingHelper.queryOwnedPurchases(forwardCaDestroy.activity, new PurchaseCallback(this, ownedProducts))) {
						FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}));
						forwardCaDestroy.postLoadError(-1, StringDecoder.decodeWithSeedLead((byte) 47, new byte[]{}, new byte[]{}));
					}
				}

			}
		} catch (Exception ex) {
			// Here the error is posted before it is logged, unlike the inner handler, which logs
			// first.
			forwardCaDestroy.postLoadError(-1, ex.getMessage());
			FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), ex.getMessage());
		}
	}
}
