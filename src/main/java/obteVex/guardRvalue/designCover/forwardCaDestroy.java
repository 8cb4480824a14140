/*
 * Connects a host activity to Google Play Billing through static state shared by every method.
 * Most public request methods act only after checkPlayServices has set billingReady and
 * arrayManipulatorEnd has stored an activity; they then run a task on the UI thread, and results
 * and errors go back as tasks handed to activity.runOnActivity. Restoring uses three sources: a
 * purchase cached by BillingManager and checked against its stored expiry, a query of current Play
 * purchases, and purchase JSON passed in through frCursSyn. In the cached and passed-in cases the
 * order id is trimmed before a Purchase is built. release disconnects the client and drops the
 * product lists.
 */
package obteVex.guardRvalue.designCover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.GooglePlayServicesUtil;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.intChe.coInlineImmu.util.CryptoFiles;
import obteVex.intChe.coInlineImmu.resoHead;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import codec.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class forwardCaDestroy {
    private static final boolean featureEnabled = true;
    private static final boolean verboseLogging = true;
    /**
     * Tag for the FileLogger calls in this class, except the two warnings inside the
     * purchase-query callback, which use a tag built with a different seed.
     */
    private static final String logTag = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82);
    private static final String unusedTag = StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{});
    private static final String fallbackTag = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82);
    private static final String secondTag = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82);
    private static final String thirdTag = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82);
    /**
     * Set to true only by checkPlayServices and never set back to false here, not even by release;
     * the public request methods check it before doing any work.
     */
    private static boolean billingReady = false;
    /**
     * Package-visible flag that release sets back to false.
     */
    static boolean initialized = false;
    /**
     * Makes suProPrinter queue its QueueFlushTask at most once, until release clears the flag.
     */
    static boolean paywallShown = false;
    /**
     * querySubscriptions, restoreSubscriptions, tryRestoreCache, connectClient and
     * queryPurchasesAsync dereference this without a null check, so it must be set before any of
     * them runs; only verifyPurchase and release test it first.
     */
    static BillingManager billingHelper;
    /**
     * Assigned only in arrayManipulatorEnd; method parameters named activity shadow it. Every post
     * helper dereferences it without a null check.
     */
    static coSpeDelegation activity;
    /**
     * release empties each of these three lists and then sets it to null.
     */
    static List<String> productIds = new ArrayList<>();
    static List<String> purchasedSkus = new ArrayList<>();
    static List<String> restoredSkus = new ArrayList<>();
    static BillingResult billingResult;
    /**
     * Product ids from a cached purchase whose expiry has not passed; while it is empty,
     * checkRestoreComplete may report its error.
     */
    static List<String> pendingProducts = new ArrayList<>();
    static String pendingPayload = "";
    /**
     * Account key passed to verifyRemote; it stays empty unless other code assigns it.
     */
    static String accountId = "";
    static boolean serviceConnected = false;
    /**
     * Set when the saved-purchase cache turns out empty; checkRestoreComplete reads it together
     * with serviceConnected.
     */
    static boolean cacheHit = false;
    static CountDownLatch latch;
    static boolean subscribeInProgress = false;
    static boolean restoreInProgress = false;
    static List<String> subscriptionIds = new ArrayList<>();
    static String fcmToken = "";

    /**
     * Stores the current activity, then queues InitTask on the UI thread when billing is ready. If
     * billing is not ready, an init error with code -1 is posted through the activity just stored.
     * With no activity, only a debug line is logged.
     */
    public static void arrayManipulatorEnd() {
        FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        // A null result passes the cast and takes the else branch; a non-null activity of another
        // type makes the cast throw ClassCastException.
        activity =  (coSpeDelegation) iteratorBi.getActivity();
        if (activity != null) {
            if (billingReady) {
                activity.runOnUiThread(new InitTask());
            } else {
                postInitError(-1, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
            }
        } else {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        }
    }

    /**
     * Clears subscribeInProgress before asking BillingManager for product details; the answer
     * arrives at ProductDetailsCallback.
     */
    static void querySubscriptions(coSpeDelegation activity) {
        subscribeInProgress = false;
        logInfo(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        billingHelper.queryProductDetailsCallback(activity, new ProductDetailsCallback());
    }

    /**
     * Same pattern as querySubscriptions, but it clears restoreInProgress and uses the
     * listener-style query with ProductDetailsListener.
     */
    static void restoreSubscriptions(coSpeDelegation activity) {
        restoreInProgress = false;
        logInfo(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        billingHelper.queryProductDetails(activity, new ProductDetailsListener());
    }

    /**
     * These native declarations are bound through JNI; calling one before its library has been
     * loaded throws UnsatisfiedLinkError.
     */
    static native void routineSoftware(int index, String productId);

    static native void iteCuFir(int index, String productId);

    static native void forCons();

    static native void compilerModule(String productId, String paymentId, String orderId, String time);

    static native void temStandardExp(int index, String productId);

    static native void cliRobustness();

    static native void itemProject(String productId, String paymentId, String orderId, String time, String extra);

    static native void loInv(String productId, String paymentId, String orderId);

    static native void handPrFor(int index, String productId);

    static native void parEq(int index, String productId);

    static native void ovQuSl(int index, String productId);

    static native void commandPaCheck();

    /**
     * Each post helper wraps its arguments in a task for activity.runOnActivity, so each one needs
     * arrayManipulatorEnd to have stored an activity first.
     */
    static void postPurchase(Purchase purchase, String sourceString) {
        activity.runOnActivity(new PurchaseLogTask(purchase, sourceString));
    }

    /**
     * Every caller in this class passes -1. The message can be null when it comes from
     * Exception.getMessage.
     */
    static void postError(int errorCode, String message) {
        activity.runOnActivity(new ErrorReportTask(message, errorCode));
    }

    /**
     * Used by frCursSyn for purchases that list no products and for any failure while it parses.
     */
    static void postLoadError(int errorCode, String message) {
        activity.runOnActivity(new ReportTask(message, errorCode));
    }

    /**
     * Used by iconOperand and checkRvalue when billing is not ready.
     */
    static void postQueryError(int errorCode, String message) {
        activity.runOnActivity(new ParTask(message, errorCode));
    }


    static void logInfo(String message) {
        // The format string takes two arguments, the timestamp and then the message, and is
        // applied with the default locale.
        String output = String.format(Locale.getDefault(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82), currentDateTime(), message);
        FileLogger.info(logTag, output);
    }

    private static String currentDateTime() {
        Date now = new Date();
        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe; it also picks up the default locale and time zone at call time.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        return sdf.format(now);
    }

    /**
     * Starts remote verification by giving BillingManager.verifyRemote the accountId and a
     * PurchaseVerifier that carries the activity, product id, purchase and source string. An
     * exception thrown while starting the call is posted as error -1 with its message and also
     * logged.
     */
    static void verifyPurchase(final coSpeDelegation activity, final Purchase purchase, final String productId, final String sourceString) {
        FileLogger.info(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
        try {
            if (billingHelper != null) {
                PurchaseVerifier verifier = new PurchaseVerifier(activity, productId, purchase, sourceString);
                billingHelper.verifyRemote(accountId, verifier);
            } else {
                postError(-1, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
            }
        } catch (Exception ex) {
            postError(-1, ex.getMessage());
            FileLogger.info(logTag, ex.getMessage());
        }
    }

    static void tryRestoreCache(final coSpeDelegation activity) {
        // When BillingManager cannot restore from its own cache through the PurchaseManager, the
        // saved purchase JSON is processed locally instead.
        if (!billingHelper.restoreFromCache(activity, new PurchaseManager(activity))) {
            processCachedPurchase(activity);
        }
    }

    /* True while the cached purchase has not yet expired. */
    static boolean isStillValid(JSONObject record) {
        // A blank expiry field means invalid. Any other value must parse as a decimal long, or
        // parseLong throws NumberFormatException, which is not a JSONException.
        boolean isValid = false;
        if (StringUtils.isBlank(record.optString(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82)))) {
            return isValid;
        }
        long timeNow = System.currentTimeMillis();
        long timeExpire = Long.parseLong(record.optString(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82)));
        FileLogger.info(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}) + timeNow + StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}) + timeExpire);
        // The comparison is strict and uses epoch milliseconds: with now at 1000, an expiry of
        // 1500 is valid, while an expiry of 1000 is already expired.
        if (timeNow < timeExpire) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * An empty cache sets cacheHit and leaves the outcome to checkRestoreComplete. Otherwise, a
     * purchase whose expiry has not passed is delivered directly. An expired one is sent for
     * remote verification using its first product, or reported as an error when it lists no
     * products.
     */
    static void processCachedPurchase(final coSpeDelegation activity) {
        logInfo(StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
        String pendingData = BillingManager.loadSavedPurchase();
        if (!StringUtils.isBlank(pendingData)) {
            try {
                JSONObject purchased = new JSONObject(pendingData);
                // The trimmed order id is written back into the JSON, so the Purchase built next
                // and its original JSON both carry the shortened value.
                String pseudoOrder = stripOrderSuffix(purchased);
                purchased.put(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}), pseudoOrder);
                FileLogger.info(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}) + purchased.toString());
                // The empty second argument is the signature. Malformed JSON makes this
                // constructor throw JSONException, which the catch below only logs.
                Purchase purchase = new Purchase(purchased.toString(), "");
                if (isStillValid(purchased)) {
                    // Filling pendingProducts here stops checkRestoreComplete from posting its
                    // error for this restore.
                    pendingProducts.addAll(purchase.getProducts());
                    postPurchase(purchase, pendingData);
                } else {
                    FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82) + purchase.getProducts().size());
                    if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                        postError(-1, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
                    } else {
                        // Only the first product id goes to verification, and the edited JSON
                        // string is passed as the source.
                        verifyPurchase(activity, purchase, purchase.getProducts().get(0), purchase.getOriginalJson());
                    }
                }
            } catch (JSONException e) {
                FileLogger.info(logTag, e.getMessage());
            }
        } else {
            cacheHit = true;
            checkRestoreComplete();
        }
    }

    /**
     * Posts an error only when all three conditions hold: the cache was found empty, the billing
     * service is connected, and no products are pending. Example: with cacheHit true and
     * serviceConnected false, it stays silent until it is called again with both flags set.
     */
    static void checkRestoreComplete() {
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}) + cacheHit);
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}) + serviceConnected);
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}) + pendingProducts.size());
        if (cacheHit && serviceConnected && pendingProducts.size() == 0) {
            postError(-1, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        }
    }

    static void connectClient(coSpeDelegation activity) {
        // BillingStateListener receives the connection outcome. A false return from
        // startConnection is reported straight away as error -1.
        if (!billingHelper.startConnection(activity, new BillingStateListener())) {
            postError(-1, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        }
    }

    /**
     * With billing ready and an activity stored, queues ProductTrackTask for the payment id on the
     * UI thread. Without billing ready it posts a query error; without an activity it only logs.
     */
    public static void iconOperand(String paymentId) {
        if (activity != null) {
            if (billingReady) {
                FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
                activity.runOnUiThread(new ProductTrackTask(paymentId));
            } else {
                postQueryError(-1, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
            }
        } else {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        }
    }

    /**
     * Same checks as iconOperand, but it queues RefreshPurchasesTask and reports a missing billing
     * setup through postError.
     */
    public static void rePrioritySupport() {
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
        if (activity != null) {
            if (billingReady) {
                activity.runOnUiThread(new RefreshPurchasesTask());
            } else {
                postError(-1, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
            }
        } else {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        }
    }

    /**
     * Queries current purchases. The callback moves to the UI thread before BillingManager logs
     * the restored purchases. A false return means the query was not started, and that case is
     * only logged.
     */
    private static void queryPurchasesAsync() {
        if (activity == null) {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        } else if (!billingHelper.queryPurchases(activity, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        billingHelper.logRestoredPurchases(billingHelper.resolveContext(activity), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -123), purchases);
                        // An empty list and a non-empty one get different warnings; the non-empty
                        // warning includes the count.
                        if (purchases.size() == 0) {
                            FileLogger.warn(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -123), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -123, new byte[]{}));
                        } else {
                            FileLogger.warn(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -123), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -123,  new byte[]{}) + purchases.size() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -123, new byte[]{}));
                        }
                    }
                });
            }
        })) {
            FileLogger.warn(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        }
    }

    private static void postHistoryRecord(PurchaseHistoryRecord record) {
        activity.runOnActivity(new PurchaseHistoryTask(record));
    }

    static void postRestoredPurchase(Purchase restoredPurchase) {
        activity.runOnActivity(new PurchaseProcessTask(restoredPurchase));
    }

    static void postLoaded() {
        activity.runOnActivity(new PaCheckTask());
    }

    static void postInitError(int errorCode, String message) {
        activity.runOnActivity(new InitErrorTask(message, errorCode));
    }

    static void postResult(int resultId, String extra) {
        activity.runOnActivity(new StandardErrorTask(extra, resultId));
    }

    static void postRestoreDone() {
        activity.runOnActivity(new RestoreDoneTask());
    }

    static void postFlushError(int errorCode, String message) {
        activity.runOnActivity(new OvTask(message, errorCode));
    }

    /**
     * Checks the activity first: with no activity it only logs, even when billing is not ready.
     * Otherwise, a ready client queues SkuRegistrationTask for the product, and a client that is
     * not ready gives a query error.
     */
    public static void checkRvalue(final String productId) {
        if (activity == null) {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
        } else if (billingReady) {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
            activity.runOnUiThread(new SkuRegistrationTask(productId));
        } else {
            postQueryError(-1, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        }
    }

    public static void suProPrinter() {
        if (activity != null) {
            if (billingReady) {
                // The flag is set only on this branch, so calls made before billing is ready leave
                // it false, and a later call after checkPlayServices can still queue the task.
                if (!paywallShown) {
                    paywallShown = true;
                    FileLogger.debug(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
                    activity.runOnUiThread(new QueueFlushTask());
                } else {
                    FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
                }
            } else {
                postFlushError(-1, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
            }
        } else {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        }
    }

    /**
     * Keeps the order id up to the last occurrence of a marker string. An id without the marker,
     * or a missing field (optString returns ""), comes back unchanged, and a marker at index 0
     * yields an empty string.
     */
    static String stripOrderSuffix(JSONObject purchased) {
        boolean isGpaOrder = false;
        String orderId = purchased.optString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        if (orderId.lastIndexOf(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{})) > -1) {
            isGpaOrder = true;
        }
        return isGpaOrder ? orderId.substring(0, orderId.lastIndexOf(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}))) : orderId;
    }

    static String readSecureAsset(Activity activity) {
        // Appends a fixed suffix to the package name, resolves that as a directory through
        // CryptoFiles, and returns the decrypted asset from it.
        return CryptoFiles.decryptAsset(activity, CryptoFiles.resolveDirectory(resoHead.getPackageName(activity) + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82)));
    }

    static void postSignedPurchase(String signature, String content, String orderId) {
        activity.runOnActivity(new SignedPurchaseTask(signature, content, orderId));
    }

    public static void emptyHook() {}

    public static void cleanupHook() {}

    static void queueProductDetails(ProductDetails productDetails) {
        activity.runOnActivity(new ProductDetailsTask(productDetails));
    }

    public static boolean checkPlayServices(coSpeDelegation activity)  {
        // Zero is ConnectionResult.SUCCESS. Any other status returns false and leaves billingReady
        // as it was, so an earlier success is not undone.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) != 0) {
            FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
            return false;
        }
        FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        billingReady = true;
        return true;
    }

    /**
     * Returns true only after queuing PurchaseRestoreTask for the SKU, which happens when billing
     * is ready and an activity is stored. True means the task was queued, not that a restore
     * succeeded.
     */
    public static boolean overloadedMod(String skuId, String orderId) {
        if (!billingReady) {
            FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
            return false;
        } else if (activity != null) {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
            activity.runOnUiThread(new PurchaseRestoreTask(skuId));
            return true;
        } else {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
            return false;
        }
    }

    /**
     * Disconnects through the stored activity when there is one, resets BillingManager, empties
     * and nulls the three product lists, and clears initialized and paywallShown. The activity,
     * billingHelper and billingReady fields are not changed here.
     */
    public static void release() {
        FileLogger.debug(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}));
        if (billingHelper != null) {
            try {
                if (activity == null) {
                    FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
                } else {
                    billingHelper.disconnect(activity);
                }
            } catch (Exception e) {
                FileLogger.info(logTag, e.getMessage());
            }
            // Sits outside the try, so BillingManager is reset even when disconnect throws.
            BillingManager.reset();
        }
        if (productIds != null) {
            productIds.clear();
            productIds = null;
        }
        if (restoredSkus != null) {
            restoredSkus.clear();
            restoredSkus = null;
        }
        if (purchasedSkus != null) {
            purchasedSkus.clear();
            purchasedSkus = null;
        }
        initialized = false;
        paywallShown = false;
    }

    /**
     * Returns false for every request and result code.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Parses the first argument as purchase JSON, trims its order id as processCachedPurchase
     * does, and builds a Purchase that uses content as its signature. Every exception inside is
     * caught and posted as a load error, so the declared JSONException does not escape from this
     * body.
     */
    public static void frCursSyn(String signature, String content) throws JSONException {
        if (!billingReady) {
            FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -82));
        } else if (activity != null) {
            try {
                FileLogger.warn(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}) + signature);
                FileLogger.warn(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}) + content);
                JSONObject jsonObject = new JSONObject(signature);
                String pseudoOrder = stripOrderSuffix(jsonObject);
                FileLogger.warn(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}) + pseudoOrder);
                jsonObject.put(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}), pseudoOrder);
                String cleanedJson = jsonObject.toString();
                Purchase purchase = new Purchase(cleanedJson, content);
                FileLogger.warn(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -82, new byte[]{}) + purchase.getProducts().toString());
                if (purchase.getProducts().size() == 0) {
                    postLoadError(-1, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
                } else {
                    // Both the Purchase and the edited JSON object go to PurchaseProcessor, which
                    // runs on the UI thread.
                    activity.runOnUiThread(new PurchaseProcessor(purchase, jsonObject));
                }
            } catch (Exception ex) {
                postLoadError(-1, ex.getMessage());
                FileLogger.info(logTag, ex.getMessage());
            }
        } else {
            FileLogger.verbose(logTag, StringDecryptor.decodeWithSeedLead((byte) -82, new byte[]{}, new byte[]{}));
        }
    }

    // a purchase the tasks record: its diagnostic goes to the game (DiagnosticTask)
    static void recordPurchase(String productId, String orderId, String payload) {
        activity.runOnActivity(new DiagnosticTask(productId, orderId, payload));
    }
}
