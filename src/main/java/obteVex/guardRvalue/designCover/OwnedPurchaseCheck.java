/*
 * Checks whether the product of the purchase held by the callback's processor shows up in a list
 * of owned purchases, and acts on the answer. If a match is found, that purchase is handed to
 * forwardCaDestroy.billingHelper.featureEnabled with the activity. Otherwise the purchase is
 * recorded through forwardCaDestroy.recordPurchase, and its product id is dropped from the
 * callback's owned collection, which is then passed to BillingManager.updateOwnedPurchases. A null
 * list instead posts a load error with code -1.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecoder;

class OwnedPurchaseCheck implements Runnable {

	final PurchaseCallback callback;
	final List purchases;

	OwnedPurchaseCheck(PurchaseCallback callback, List purchases) {
		this.callback = callback;
		this.purchases = purchases;
	}

	@Override
	public void run() {
		// A null list ends the run after reporting error -1, so neither the owned collection nor
		// the feature state is touched.
		if (purchases == null) {
			FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecoder.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
			forwardCaDestroy.postLoadError(-1, StringDecoder.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
			return;
		}

		// Look for the processed product among the queried purchases
		boolean isOwnedProduct = false;
		for (Object purchase : purchases) {
			// Only the first product id of each purchase is compared, so for a multi-product
			// purchase only its first product counts as a match.
			if (((String) ((Purchase) purchase).getProducts().get(0)).equals(callback.processor.purchase.getProducts().get(0))) {
				isOwnedProduct = true;
				break;
			}
		}
		FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13) + isOwnedProduct);
		if (isOwnedProduct) {
			FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecoder.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
			if (forwardCaDestroy.billingHelper != null) {
				forwardCaDestroy.billingHelper.featureEnabled(forwardCaDestroy.activity, callback.processor.purchase);
			}
		} else {
			FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecoder.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
			forwardCaDestroy.recordPurchase(callback.processor.purchase.getProducts().get(0), callback.processor.purchase.getOrderId(), callback.processor.purchase.getDeveloperPayload());
			// Removing the id before the update means the collection handed to BillingManager no
			// longer lists this product.
			callback.ownedPurchases.remove(callback.processor.purchase.getProducts().get(0));
			BillingManager.updateOwnedPurchases(callback.ownedPurchases);
		}
	}
}
