/*
 * Wraps one shared Play Billing client for in-app products and subscriptions, taking requests from
 * activities and passing results back to registered BillingListener objects. Each activity is
 * identified by its local class name (activityKey), and that key travels with every query, launch,
 * consume and acknowledge call, so callbacks can tell the owning listener from the rest. The
 * client, its builder, the two product id lists, the listener list and the behaviour flags are
 * static, so every caller shares them. initialize has to run first: the query, launch and consume
 * paths return early or report UNAVAILABLE while billingClient is null, and a call made while the
 * client is not ready only starts a connection and returns false. Token maps and single strings
 * are kept as JSON in a PreferenceStore obtained from ConfigStore.
 */
package obteVex.guardRvalue.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.http.StringCallback;
import obteVex.guardRvalue.http.HttpUtil;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.codec.StringDecoders;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class BillingManager {

    /**
     * Kept so the purchases-updated handler can be handed to the builder again later. It is
     * assigned in initialize together with billingClient, so the launch paths that call
     * setListener on it are guarded by their billingClient null check.
     */
    private static BillingClient.Builder clientBuilder;
    /**
     * Log tag passed to every LogManager call in this class, including the ones made through
     * logDebug.
     */
    private static final String TAG0 = StringDecoders.decodeKeyFirst((byte) 0,
            new byte[]{},
            new byte[]{});
    /**
     * Product type strings. They are compared with equals in handlePurchases and productIndex, and
     * passed to Play Billing as the product type of queries.
     */
    public static final String PRODUCT_TYPE_INAPP = StringDecoders.decode(new byte[]{},
            new byte[]{});

    public static final String PRODUCT_TYPE_SUBS = StringDecoders.decodeKeyMiddle(new byte[]{},
            (byte) 0, new byte[]{});

    /**
     * Null until initialize builds it, and null again after disconnect() ends a ready connection.
     * Every path that uses it checks for null first.
     */
    static BillingClient billingClient;
    static boolean iniDebug = false;
    /**
     * Lists searched by productIndex, getSkuType and the index getters. The setters replace the
     * whole reference, so a caller's list is shared rather than copied, and the array setters wrap
     * arrays with Arrays.asList, which gives a fixed-size list.
     */
    static List<String> iniInAppProductIds = new ArrayList<>();
    static List<String> iniSubsProductIds = new ArrayList<>();
    static List<BillingListener> purchaseListeners = new ArrayList<>();
    /**
     * The same list object as purchaseListeners, so a change made through either name shows in
     * both.
     */
    static List<BillingListener> listeners = purchaseListeners;
    static boolean paused = false;
    /**
     * Maps an activity key to its listener. attachListener writes it and unregisterListener
     * removes the entry.
     */
    private static Map<String, BillingListener> activeListners = new HashMap<>();
    /**
     * true = 自动确认购买
     */
    static boolean iniAutoAcknowledge = true;
    /**
     * true = hand purchased items to the activity listener's onPurchased()
     * instead of consuming/acknowledging them here
     */
    static boolean iniDelegateEventToActivity = true;

    /**
     * Preference key of the purchase-token map. The two values below are the markers stored
     * against tokens: initialize writes CACHED_EMPTY to every token, and handlePurchases writes
     * CACHED_PENDING for pending purchases.
     */
    private static final String CACHED_PURCHASE_TOKENS = StringDecoders.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 0);

    public static final String CACHED_EMPTY = StringDecoders.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 0);

    public static final String CACHED_PENDING = StringDecoders.decodeKeyMiddle(new byte[]{},
            (byte) 0, new byte[]{});
    /**
     * Eagerly created single instance, which initialize also uses as its lock object.
     */
    private static final BillingManager INIT = new BillingManager();
    /**
     * The handler's productId is reset to the key of whichever activity last called initialize or
     * started a purchase flow, and purchase updates are reported against that key.
     */
    private PurchasesUpdatedHandler purchaseUpdateListener = new PurchasesUpdatedHandler(this);
    /**
     * A single worker thread, so fetchInBackground tasks run one at a time in the order they were
     * submitted.
     */
    private ExecutorService service = Executors.newSingleThreadExecutor();

    private BillingManager() {

    }


    /**
     * Returns an empty map when there is no current activity, no config, or nothing stored under
     * the key (see readStoredMap).
     */
    public static HashMap<String, String> loadSubscriptionTokens() {
        return readStoredMap(StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Queries currently owned in-app purchases through restoreHistory. It returns false without
     * starting a connection when the client is not ready.
     */
    public boolean restoreInAppPurchases(Activity activity) {
        return restoreHistory(activityKey(activity), PRODUCT_TYPE_INAPP);
    }

    public boolean queryInAppWhenReady(Activity activity, PurchasesResponseListener listener) {
        return queryPurchasesWhenReady(activityKey(activity), PRODUCT_TYPE_INAPP, listener);
    }


    /**
     * Returns the position in the subscription list, or -1 when the id is absent.
     */
    public int indexOfSubsSku(String subsSku) {
        return productIndex(subsSku, PRODUCT_TYPE_SUBS);
    }


    /**
     * Walks backwards so that removing index i does not shift the entries still to be visited.
     * Every listener whose productId equals the activity key is removed.
     */
    public void unregisterListener(Activity activity) {
        String unregisterKey = activityKey(activity);
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            BillingListener listener = purchaseListeners.get(i);
            if (listener.productId.equals(unregisterKey)) {
                removeListener(listener);
                activeListners.remove(unregisterKey);
            }
        }
    }


    public int indexOfInAppSku(String inAppSku) {
        return productIndex(inAppSku, PRODUCT_TYPE_INAPP);
    }


    /**
     * Each purchase is offered to every listener through canHandlePurchase, with isOwner set only
     * for the listener registered under key. Only the owner acts on it: a purchased item (state 1)
     * is passed to onPurchaseReceived or else consumed or acknowledged here, and a pending item
     * (state 2) has its token stored as CACHED_PENDING. Example: with listeners for keys
     * "MainActivity" and "ShopActivity" and key "ShopActivity", both are asked, but only the
     * second does anything further. A null or empty list does nothing.
     */
    public void handlePurchases(String key, String productType, List<Purchase> purchases) {
        if (purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                for (BillingListener listener : purchaseListeners) {
                    boolean isOwner = listener.productId.equals(key);
                    // Called for owners and non-owners alike. When delegation is off, its return
                    // value decides between consuming and acknowledging an in-app item.
                    boolean isConsumed = listener.canHandlePurchase(productType, purchase, isOwner);
                    if (isOwner) {
                        int purchaseState = purchase.getPurchaseState();
                        if (purchaseState == 1) {
                            if (iniDelegateEventToActivity) {
                                listener.onPurchaseReceived(purchase);
                            } else {
                                // In-app items the listener claimed are consumed. Others are
                                // acknowledged only if auto-acknowledge is on and the purchase is
                                // not yet acknowledged. Subscriptions are only ever acknowledged,
                                // never consumed.
                                if (productType.equals(PRODUCT_TYPE_INAPP)) {
                                    if (isConsumed) {
                                        consumeForSku(key, purchase);
                                    } else if (iniAutoAcknowledge && !purchase.isAcknowledged()) {
                                        acknowledgeAsync(key, purchase);
                                    }
                                } else if (productType.equals(PRODUCT_TYPE_SUBS)) {
                                    if (iniAutoAcknowledge && !purchase.isAcknowledged()) {
                                        acknowledgeAsync(key, purchase);
                                    }
                                }
                            }
                            // Skips the debug log below, so that log covers only owned purchases
                            // that are not in state 1.
                            continue;
                        } else if (purchaseState == 2) {
                            // A read-modify-write of the whole stored map, repeated for each
                            // pending purchase.
                            HashMap<String, String> purchaseTokens = loadPurchaseTokens();
                            purchaseTokens.put(purchase.getPurchaseToken(), CACHED_PENDING);
                            savePurchaseTokens(purchaseTokens);
                            LogManager.logWarn(BillingManager.TAG0, StringDecoders.decodeKeyFirst((byte) 0,
                                    new byte[]{},
                                    new byte[]{}) + purchase.getSkus().toString());
                        }
                        logDebug(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0,
                                new byte[]{}) + purchase.getSkus().toString());
                    }
                }
            }
        }
    }

    /**
     * Three outcomes: no client gives false with a debug log, a client that is not ready starts a
     * connection with a BillingSetupListener carrying the key and gives false, and a ready client
     * gives true. The caller's own work is not queued here.
     */
    private boolean ensureConnected(String key) {
        if (billingClient == null) {
            logDebug(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{}));
            return false;
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingSetupListener(this, key));
            return false;
        } else {
            return true;
        }
    }

    public static void setAutoAcknowledge(boolean b) {
        iniAutoAcknowledge = b;
    }


    public void querySkuAndLaunchInApp(final Activity activity, String productId) {
        querySkuAndLaunch(activity, productId, PRODUCT_TYPE_INAPP);
    }

    final boolean queryInAppBySku(String key, PurchasesResponseListener listener) {
        return queryPurchases(key, PRODUCT_TYPE_INAPP, listener);
    }


    public boolean queryInAppHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        return queryPurchaseHistory(activityKey(activity), PRODUCT_TYPE_INAPP, listener);
    }

    public static void setDebug(boolean b) {
        iniDebug = b;
    }

    /**
     * With a ready client, purchase updates are pointed at this activity's key, then details for
     * the single product are requested. ProductDetailsLauncher receives the activity and product
     * id. Otherwise every listener gets UNAVAILABLE, and the flag is true only for the listener
     * registered under this activity's key.
     */
    private void querySkuAndLaunch(final Activity activity, final String productId, final String productType) {
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
            return;
        }
        if (ensureConnected(key)) {
            purchaseUpdateListener.productId = key;
            clientBuilder.setListener(purchaseUpdateListener);
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingClient.queryProductDetailsAsync(params, new ProductDetailsLauncher(this, productType, activity, productId));
        } else {
            //Client not ready
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
        }
    }

    /**
     * A raw List is accepted and stored by reference. Null keeps the current list.
     */
    public static void setInAppSkuList(@Nullable List iniInAppProductIds) {
        if (iniInAppProductIds != null) {
            BillingManager.iniInAppProductIds = iniInAppProductIds;
        }
    }

    /**
     * Queries owned purchases of the given type (not purchase history), and the results go to a
     * PurchasesNotifier bound to the key. Unlike queryPurchases, a client that is not ready is not
     * asked to connect.
     */
    private boolean restoreHistory(String key, String inApp) {
        if (isReady()) {
            PurchasesNotifier listener = new PurchasesNotifier(this, key);
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(inApp).build(), listener);
            return true;
        }
        return false;
    }


    final void refreshInApp(String key) {
        runQueryPurchases(key, PRODUCT_TYPE_INAPP);
    }

    public static void setSubsSkuList(@Nullable List iniSubsProductIds) {
        if (iniSubsProductIds != null) {
            BillingManager.iniSubsProductIds = iniSubsProductIds;
        }
    }

    /**
     * Does nothing without a client. The ConsumeCallback is given the key and the purchase so the
     * result can be attributed to them.
     */
    private void consumeAsync(String key, Purchase purchase, @Nullable String
            developerPayload) {
        if (billingClient == null) {
            return;
        }
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeCallback listener = new ConsumeCallback(this, key, purchase);
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Linear search. Example: with an in-app list of ["a","b"], productIndex("b",
     * PRODUCT_TYPE_INAPP) returns 1. A missing id, or a type matching neither constant, gives -1.
     */
    private int productIndex(String productId, String productType) {
        int i = 0;
        if (productType.equals(PRODUCT_TYPE_INAPP)) {
            for (String sku : iniInAppProductIds) {
                if (sku.equals(productId)) {
                    return i;
                }
                i++;
            }
        } else if (productType.equals(PRODUCT_TYPE_SUBS)) {
            for (String sku : iniSubsProductIds) {
                if (sku.equals(productId)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Writes the whole map under a fixed preference key. It returns false when there is no current
     * activity, no config, or the write fails.
     */
    public static boolean saveSubscriptionTokens(Map<String, String> map) {
        return storeMap(StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}), map);
    }


    /**
     * Each array is applied on its own, so a null argument leaves that list unchanged.
     */
    public static void setSkuArrays(@Nullable String[] iniInAppProductIds, @Nullable String[] iniSubsProductIds) {
        if (iniInAppProductIds != null) {
            BillingManager.iniInAppProductIds = Arrays.asList(iniInAppProductIds);
        }
        if (iniSubsProductIds != null) {
            BillingManager.iniSubsProductIds = Arrays.asList(iniSubsProductIds);
        }
    }

    /**
     * consume the purchase
     */
    final void consumeForSku(String key, Purchase purchase) {
        consumeAsync(key, purchase, null);
    }

    /**
     * 单例
     */
    public static BillingManager getInstance() {
        return INIT;
    }


    /**
     * save token
     *
     * @return false: save failed
     */

    public static boolean saveToken(String token) {
        // Needs iteratorBi.getActivity() to be non-null and a config to exist, otherwise it
        // returns false. The result is whatever putString reports, and an exception is logged and
        // turned into false.
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return false;

        PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{}, new byte[]{}));
        boolean ok = false;
        if (config == null) return false;
        try {
            LogManager.logInfo(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) 0) + token);
            ok = config.putString(StringDecoders.decodeKeyFirst((byte) 0,
                    new byte[]{},
                    new byte[]{}), token);
        } catch (Exception e) {
            LogManager.logWarn(TAG0, StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0,
                    new byte[]{}) + false);
            return ok;
        }
        return ok;
    }

    /**
     * merge JSON: copies every key of {@code to} into {@code from}
     */
    public static JSONObject mergeJson(JSONObject from, JSONObject to) throws JSONException {
        // Values are copied with optString, so every value becomes a string and keys already in
        // from are overwritten. Example: from {"a":1} and to {"a":2,"b":true} leave from as
        // {"a":"2","b":"true"}. The object passed as from is itself changed and then returned.
        Iterator<String> iterator = to.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            from.put(key, to.optString(key));
        }
        return from;
    }

    static void logDebug(String msg) {
        // Debug messages are written at warn level, and only while iniDebug is set.
        if (iniDebug) {
            LogManager.logWarn(TAG0, msg);
        }
    }


    /**
     * Reads the token map that initialize resets and handlePurchases marks pending.
     */
    public static HashMap<String, String> loadPurchaseTokens() {
        return readStoredMap(CACHED_PURCHASE_TOKENS);
    }


    /**
     * 获取商品的类型 INAPP SUBS null 未找到
     */
    public String getSkuType(String productId) {
        logDebug(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{}) + productId);
        logDebug(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{},
                (byte) 0) + iniInAppProductIds);
        logDebug(StringDecoders.decode(new byte[]{},
                new byte[]{}) + iniSubsProductIds);
        // In-app is checked first, so an id listed in both lists reports PRODUCT_TYPE_INAPP. An id
        // in neither gives null.
        if (iniInAppProductIds.contains(productId)) {
            return PRODUCT_TYPE_INAPP;
        }
        if (iniSubsProductIds.contains(productId)) {
            return PRODUCT_TYPE_SUBS;
        }
        return null;
    }


    public void addInAppListener(Activity activity, BillingListener listener) {
        addListenerForType(activity, PRODUCT_TYPE_INAPP, listener);

    }

    /**
     * 查询订阅的购买历史
     */
    public boolean querySubsHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        return queryPurchaseHistory(activityKey(activity), PRODUCT_TYPE_SUBS, listener);
    }


    /**
     * registers the listener for the activity, replacing older listeners with the same key
     */
    public BillingManager attachListener(Activity activity, BillingListener listener) {
        // The listener's productId is overwritten with the activity key, which is what every later
        // ownership check compares against. Any earlier listener with the same key is removed
        // before this one is appended, so each key has at most one entry, and the return value
        // allows chaining.
        String key = activityKey(activity);
        listener.productId = key;
        activeListners.put(activityKey(activity), listener);
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            BillingListener oldListener = purchaseListeners.get(i);
            if (oldListener.productId.equals(key)) {
                purchaseListeners.remove(oldListener);
            }
        }
        purchaseListeners.add(listener);
        return this;
    }


    public void addListenerForType(Activity activity, final String productType, final BillingListener listener) {
        // The ProductDetailsQuery runs at once only if the client is ready. Otherwise a connection
        // is started and the task itself is not kept.
        ProductDetailsQuery listenerInitTask = new ProductDetailsQuery(this, listener, productType);
        String stateLisnterKey = activityKey(activity);
        runIfReady(stateLisnterKey, listenerInitTask);
    }

    public void querySkuDetailsVarargs(Activity activity, @NonNull String... productIds) {
        if (billingClient == null) {
            return;
        }
        // Passes null as the subscription id list to querySkuDetails.
        querySkuDetails(activity, Arrays.asList(productIds), null);
    }

    public void launchSubscription(Activity activity, String productId) {
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
            return;
        }
        // Checks subscription support before launching. Only FEATURE_NOT_SUPPORTED stops the flow;
        // other response codes go on to querySkuAndLaunch.
        BillingResult billingResult = billingClient.isFeatureSupported(
                StringDecoders.decodeKeyFirst((byte) 0,
                        new byte[]{},
                        new byte[]{}));
        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ==
                billingResult.getResponseCode()) {
            //Feature not supported
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
            if (iniDebug) {
                logDebug(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{})
                        + billingResult.getResponseCode() + StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0)
                        + billingResult.getDebugMessage());
            }
            return;
        }
        querySkuAndLaunch(activity, productId, PRODUCT_TYPE_SUBS);
    }

    public void consumeForActivity(Activity activity, Purchase purchase) {
        String key = activityKey(activity);
        consumeAsync(key, purchase, null);
    }


    public void querySkuDetailsFor(Activity activity, String skuId, String productType,
                                   ProductDetailsResponseListener listener) {
        // Runs the single-product details task right away when connected. Otherwise it only starts
        // a connection.
        QueryProductDetailsTask singleSkuDetailsTask = new QueryProductDetailsTask(this, skuId, productType, listener);
        String key = activityKey(activity);
        runIfReady(key, singleSkuDetailsTask);

    }

    /**
     * @see #consumeForSku(String, Purchase)
     */
    public void consumePurchase(Activity activity, Purchase purchase, @Nullable String developerPayload) {
        consumeAsync(activityKey(activity), purchase, developerPayload);
    }

    public boolean queryOwnedSubs(Activity activity, PurchasesResponseListener listener) {
        return queryOwnedSubsAsync(activity, listener);
    }

    public boolean queryInAppOwned(Activity activity, PurchasesResponseListener listener) {
        return queryPurchases(activityKey(activity), PRODUCT_TYPE_INAPP, listener);
    }

    /**
     * runs the fetch task on the background executor
     */
    public void fetchInBackground(String PACKAGE, PurchaseCallback callback) {
        // TextUtils.isEmpty catches both null and "", and in that case the error reaches the
        // callback on the caller's thread. Otherwise an AccessTokenFetcher runs on the single
        // background thread.
        if (TextUtils.isEmpty(PACKAGE)) {
            callback.onError(StringDecoders.decodeKeyFirst((byte) 0,
                    new byte[]{}, new byte[]{}));
            return;
        }
        Runnable runDup = new AccessTokenFetcher(this, PACKAGE, callback);
        service.submit(runDup);
    }

    public boolean restoreSubsPurchases(Activity activity) {
        return restoreHistory(activityKey(activity), PRODUCT_TYPE_SUBS);
    }

    /**
     * 增加订阅监听器
     */
    public void addSubsListener(Activity activity, BillingListener listener) {
        addListenerForType(activity, PRODUCT_TYPE_SUBS, listener);
    }

    /**
     * Returns an empty list when there is no config or nothing stored under the key. Stored JSON
     * is parsed with the type from ListStorage, and Gson's exception on malformed JSON is not
     * caught here.
     */
    public static List<String> readStoredList(String activityKey) {
        ArrayList arrayList = new ArrayList();
        PreferenceStore configCommon = ConfigStore.getConfig(StringDecoders.decode(new byte[]{}, new byte[]{}));
        if (configCommon == null) {
            return arrayList;
        }
        String json = configCommon.getString(activityKey, null);
        if (json == null) {
            return arrayList;
        }
        Gson gson = new Gson();
        ListStorage listStorage = new ListStorage();
        List list = gson.fromJson(json, listStorage.getType());
        return list;
    }

    /**
     * stores a non-empty list as JSON under the given key
     */
    public static void storeList(String key, List<String> list) {
        // A null or empty list is not written, so any list stored earlier under the key stays.
        if (list != null && list.size() > 0) {
            PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{},
                    new byte[]{}));
            if (config == null) {
                return;
            }
            config.putString(key, new Gson().toJson(list));
        }
    }

    /**
     * A missing value reads as "" and a blank value gives an empty map. Parsing into the raw
     * HashMap.class keeps whatever JSON types are stored, and text that is not a JSON object makes
     * getAsJsonObject throw. Maps written by storeMap hold string values.
     */
    private static HashMap<String, String> readStoredMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return map;
        PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{}, new byte[]{}));
        if (config == null) return map;
        String json = config.getString(key, "");
        LogManager.logWarn(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0) + json);
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        if (!TextUtil.isBlank(json)) {
            map = gson.fromJson(parser.parse(json).getAsJsonObject(), HashMap.class);
        }
        return map;
    }


    /**
     * @return whether the map was saved
     */
    private static boolean storeMap(String key, Map<String, String> orderInfo) {
        // The whole map is serialized and replaces the value under the key. Any exception while
        // serializing or writing is logged and reported as false.
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return false;
        PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{}, new byte[]{}));
        if (config == null) return false;
        boolean ok = false;
        try {

            String json = new Gson().toJson(orderInfo);
            LogManager.logInfo(TAG0, StringDecoders.decode(new byte[]{}, new byte[]{}) + json);
            ok = config.putString(key, json);
        } catch (Exception e) {
            LogManager.logWarn(TAG0, StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{}) + false);
            return ok;
        }
        return ok;
    }

    /**
     * 仅连接完成后才能查询
     */
    private void runQueryPurchases(String key, String productType) {
        // The ProductDetailsQueryTask runs synchronously through runIfReady, and only when the
        // client is already connected.
        ProductDetailsQueryTask task = new ProductDetailsQueryTask(this, key, productType);
        runIfReady(key, task);
    }


    public static void setSubsSkus(@Nullable String[] iniSubsProductIds) {
        if (iniSubsProductIds != null) {
            BillingManager.iniSubsProductIds = Arrays.asList(iniSubsProductIds);
        }
    }

    /**
     * Only a ready client is ended and cleared. A client that is not ready stays in place, and
     * clientBuilder is kept either way, so the next initialize builds a fresh client only if this
     * one was cleared.
     */
    public static void disconnect() {
        if (billingClient == null || !billingClient.isReady()) return;
        billingClient.endConnection();
        billingClient = null;
    }

    public static boolean savePurchaseTokens(Map<String, String> map) {
        return storeMap(CACHED_PURCHASE_TOKENS, map);
    }


    public static boolean isReady() {
        // True only when a client exists and reports a live connection.
        return billingClient != null && billingClient.isReady();
    }

    public static BillingClient getBillingClient() {
        return billingClient;
    }

    public void refreshSubPurchases(String key) {
        runQueryPurchases(key, PRODUCT_TYPE_SUBS);
    }

    /**
     * @param activity    context
     * @param oldPurchase old subscription object
     * @param newSku      new sku identifier
     */
    public void upgradeSubscription(Activity activity, Purchase oldPurchase, String newSku) {
        // Same flow as querySkuAndLaunch, but for newSku as a subscription. PurchaseFlowListener
        // also receives the old purchase it is to replace.
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
            return;
        }
        if (ensureConnected(key)) {
            purchaseUpdateListener.productId = key;
            clientBuilder.setListener(purchaseUpdateListener);
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(newSku).setProductType(PRODUCT_TYPE_SUBS).build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingClient.queryProductDetailsAsync(params, new PurchaseFlowListener(this, oldPurchase, activity, newSku));
        } else {
            //Client not ready
            for (BillingListener listener : purchaseListeners) {
                //may wake up all listeners
                listener.onSourceStateChanged(RequestType.UNAVAILABLE, listener.productId.equals(key));
            }
        }
    }

    /**
     * @param index index in the subscription sku list
     * @return the sku, or null if the index is out of range
     */
    public String getSubsSku(int index) {
        // Bounds check. With three subscription ids, index 3 or -1 gives null.
        if (index < 0 || index >= iniSubsProductIds.size()) return null;
        return iniSubsProductIds.get(index);
    }

    public void querySkuDetails(Activity activity,
                                @NonNull List<String> productIds, @Nullable List<String> productSubscriptionIds) {
        // Owned in-app purchases are queried first, and PurchaseQueryListener receives both id
        // lists to continue from that result. If the client is not ready, queryInAppOwned only
        // starts a connection.
        if (billingClient == null) {
            //Client not ready
            return;
        }
        PurchasesResponseListener queryRunnable = new PurchaseQueryListener(this, activity, productIds, productSubscriptionIds);
        queryInAppOwned(activity, queryRunnable);
    }


    /**
     * @param index index in the in-app sku list
     * @return the sku, or null if the index is out of range
     */
    public String getInAppSku(int index) {
        if (index < 0 || index >= iniInAppProductIds.size()) return null;
        return iniInAppProductIds.get(index);
    }


    public BillingManager initialize(Activity activity) {
        // Every stored token value is reset to CACHED_EMPTY before connecting, which drops
        // CACHED_PENDING marks from earlier runs. Replacing values of keys that already exist
        // while iterating keySet is not a structural change, so the loop does not throw
        // ConcurrentModificationException.
        HashMap<String, String> hashMap = loadPurchaseTokens();
        for (String s1 : hashMap.keySet()) {
            hashMap.put(s1, CACHED_EMPTY);
        }
        savePurchaseTokens(hashMap);
        LogManager.logWarn(TAG0, StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}));
        // Updates are attributed to this activity before the handler is given to the builder.
        purchaseUpdateListener.productId = activityKey(activity);
        if (billingClient == null) {
            // Checked again inside the lock so two concurrent calls build only one client. Pending
            // purchases are enabled on that client, which is what lets state 2 purchases reach
            // handlePurchases.
            synchronized (INIT) {
                if (billingClient == null) {
                    clientBuilder = BillingClient.newBuilder(activity);
                    billingClient = clientBuilder.setListener(purchaseUpdateListener).enablePendingPurchases().build();
                } else {
                    clientBuilder.setListener(purchaseUpdateListener);
                }
            }
        } else {
            clientBuilder.setListener(purchaseUpdateListener);
        }
        synchronized (INIT) {

            // When already connected, both purchase types are refreshed and owned in-app purchases
            // go to a PurchaseQueryCallback. When not connected, this only starts a connection and
            // the refreshes are skipped. INIT is the same object as this.
            if (INIT.ensureConnectedFor(activity)) {
                INIT.refreshInApp(activityKey(activity));
                INIT.refreshSubPurchases(activityKey(activity));
                INIT.queryInAppBySku(activityKey(activity), new PurchaseQueryCallback(this, activity));
            }
            return INIT;
        }
    }

    /**
     * Does nothing without a client. AcknowledgeCallback gets the key and the purchase so the
     * result can be routed.
     */
    final void acknowledgeAsync(String key, Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        AcknowledgeCallback acknowledgePurchaseResponseListener = new AcknowledgeCallback(this, key, purchase);
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    public boolean queryOwnedSubsAsync(final Activity activity,
                                       final PurchasesResponseListener listener) {
        return queryPurchases(activityKey(activity), PRODUCT_TYPE_SUBS, listener);
    }

    public boolean querySubsWhenReady(final Activity activity, final PurchasesResponseListener
            listener) {
        return queryPurchasesWhenReady(activityKey(activity), PRODUCT_TYPE_SUBS, listener);
    }

    public void refreshSubsForActivity(Activity activity) {
        runQueryPurchases(activityKey(activity), PRODUCT_TYPE_SUBS);
    }

    public String activityKey(Activity activity) {
        // The local class name, so two instances of the same activity class share one key and
        // replace each other's listener in attachListener.
        return activity.getLocalClassName();
    }

    public static void setInAppSku(@Nullable String[] iniInAppProductIds) {
        if (iniInAppProductIds != null) {
            BillingManager.iniInAppProductIds = Arrays.asList(iniInAppProductIds);
        }
    }

    public void acknowledgeForActivity(Activity activity, Purchase purchase) {
        acknowledgeAsync(activityKey(activity), purchase);
    }

    public static void setDelegateEventToActivity(boolean b) {
        iniDelegateEventToActivity = b;
    }

    public void refreshInAppForActivity(Activity activity) {
        refreshInApp((activityKey(activity)));
    }

    private boolean queryPurchaseHistory(String key, String productType, PurchaseHistoryResponseListener listener) {
        // Uses the product-type string overload. A client that is not ready gives false without a
        // connection attempt.
        if (isReady()) {
            billingClient.queryPurchaseHistoryAsync(productType, listener);
            return true;
        }
        return false;
    }

    public void releaseActivity(Activity activity) {
        // The builder's listener is cleared before the activity's own listeners are unregistered.
        if (clientBuilder != null) {
            clientBuilder.setListener(null);
        }
        unregisterListener(activity);
    }


    public void removeListener(final BillingListener listener) {
        purchaseListeners.remove(listener);
    }

    private boolean queryPurchasesWhenReady(String key, String productType,
                                            final PurchasesResponseListener listener) {
        // Same as queryPurchases except for the extra warning log. False means either there is no
        // client or a connection was just started, and in neither case will the listener be called
        // from here.
        if (billingClient == null) {
            LogManager.logWarn(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0));
            return false;
        }
        if (!billingClient.isReady()) {
            ensureConnected(key);
            LogManager.logWarn(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0));
            return false;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
        return true;
    }


    public static void setSkus(@Nullable List iniInAppProductIds, @Nullable List iniSubsProductIds) {
        if (iniInAppProductIds != null) {
            BillingManager.iniInAppProductIds = iniInAppProductIds;
        }

        if (iniSubsProductIds != null) {
            BillingManager.iniSubsProductIds = iniSubsProductIds;
        }
    }

    public boolean ensureConnectedFor(Activity activity) {
        return ensureConnected(activityKey(activity));
    }

    private void runIfReady(String key, Runnable runnable) {
        // The runnable runs synchronously on the caller's thread, and only when already connected.
        if (ensureConnected(key)) {
            runnable.run();
        }
    }

    private boolean queryPurchases(String key, String productType, final PurchasesResponseListener listener) {
        if (billingClient == null) {
            LogManager.logWarn(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0));
            return false;
        }
        if (!billingClient.isReady()) {
            ensureConnected(key);
            return false;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
        return true;
    }

    public static String loadSavedToken() {
        HashMap<String, String> map = new HashMap<>();
        Activity activity = iteratorBi.getActivity();
        // Returns "" when there is no current activity, no config, or nothing stored.
        if (activity == null) return "";
        PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{}, new byte[]{}));
        if (config == null) return "";

        String token = config.getString(StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}), "");
        LogManager.logInfo(TAG0, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{},
                (byte) 0) + token);
        return token;
    }

    public static void requestConfig(Context context, String packageName, final String apkSig, final String aid, final StringCallback callback) throws IOException {
        // The URL is built by String.format from the app's own package name, packageName, apkSig
        // and aid, in that order, and fetched with an asynchronous GET whose result goes to
        // callback.
        String url = String.format(StringDecoders.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 0), context.getPackageName(), packageName, apkSig, aid);
        LogManager.logWarn(TAG0, StringDecoders.decode(new byte[]{}, new byte[]{}) + url);
        Map<String, String> headers = new ArrayMap<>();
        final String CONTENT_TYPE = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{});
        HttpUtil.getAsync(url, callback);
    }


    // Names the ProductDetails-era callers use for the members above.

    static void log(String msg) {
        // All three logging aliases go through logDebug, so they print at warn level and only
        // while debug is on.
        logDebug(msg);
    }

    static void logError(String msg) {
        logDebug(msg);
    }

    static void logMessage(String msg) {
        logDebug(msg);
    }

    public String getProductType(String productId) {
        return getSkuType(productId);
    }

    /**
     * Returns the product type, exactly as getSkuType does.
     */
    public String getRecordId(String productId) {
        return getSkuType(productId);
    }

    public String getOwnerId(Activity activity) {
        return activityKey(activity);
    }

    public String findSource(Activity activity) {
        return activityKey(activity);
    }

    public String resolveContext(Activity activity) {
        return activityKey(activity);
    }

    final void consumePurchase(String key, Purchase purchase) {
        consumeForSku(key, purchase);
    }

    final void acknowledgePurchase(String key, Purchase purchase) {
        acknowledgeAsync(key, purchase);
    }

    public void handlePurchase(Activity activity, Purchase purchase, @Nullable String developerPayload) {
        consumePurchase(activity, purchase, developerPayload);
    }

    final boolean queryPurchases(String key, PurchasesResponseListener listener) {
        // This key-based overload queries owned in-app purchases, while the Activity overload
        // below queries subscriptions.
        return queryInAppBySku(key, listener);
    }

    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        return queryOwnedSubs(activity, listener);
    }

    public boolean restoreFromCache(Activity activity, PurchasesResponseListener listener) {
        // Queries live subscription purchases from the client. It does not read the stored token
        // maps.
        return querySubsWhenReady(activity, listener);
    }

    public boolean queryOwnedPurchases(Activity activity, PurchasesResponseListener listener) {
        return queryOwnedSubs(activity, listener);
    }

    public void notifyPurchasesQueried(String key, String productType, List<Purchase> purchases) {
        handlePurchases(key, productType, purchases);
    }

    public void onPurchasesQueried(String key, String productType, List<Purchase> purchases) {
        handlePurchases(key, productType, purchases);
    }

    public void logRestoredPurchases(String key, String productType, List<Purchase> purchases) {
        handlePurchases(key, productType, purchases);
    }

    final void clearPending(String key) {
        // Re-runs the in-app query. clearCache below re-runs the subscription query. Neither
        // touches the stored token maps.
        refreshInApp(key);
    }

    final void clearCache(String key) {
        refreshSubPurchases(key);
    }

    public boolean startConnection(Activity activity, BillingClientStateListener listener) {
        // True only means the connection request was issued; the result arrives at the caller's
        // listener.
        if (billingClient == null) {
            return false;
        }
        billingClient.startConnection(listener);
        return true;
    }

    public void disconnect(Activity activity) {
        releaseActivity(activity);
    }

    public static void reset() {
        disconnect();
    }

    public BillingManager setListener(Activity activity, BillingListener listener) {
        return attachListener(activity, listener);
    }

    public BillingManager build(Activity activity) {
        return initialize(activity);
    }

    public static void setDebugEnabled(boolean b) {
        setDebug(b);
    }

    public static void setLoggingEnabled(boolean b) {
        // Sets iniAutoAcknowledge. Debug output is controlled by setDebug.
        setAutoAcknowledge(b);
    }

    public static void setProductIds(@Nullable List productIds) {
        // Replaces the in-app id list, and setRestoredSkus below replaces the subscription list.
        setInAppSkuList(productIds);
    }

    public static void setRestoredSkus(@Nullable List skus) {
        setSubsSkuList(skus);
    }

    public static List<String> parseList(String key) {
        return readStoredList(key);
    }

    public static List<String> loadSkuList(String key) {
        return readStoredList(key);
    }

    public static void saveList(String key, List<String> list) {
        storeList(key, list);
    }

    public static void saveStrings(String key, List<String> list) {
        storeList(key, list);
    }

    public static void saveSkuList(String key, List<String> list) {
        storeList(key, list);
    }

    public void purchaseProduct(Activity activity, String productId) {
        querySkuAndLaunchInApp(activity, productId);
    }

    public void launchPurchase(Activity activity, String productId) {
        // Starts a subscription purchase through launchSubscription, whereas purchaseProduct above
        // starts an in-app purchase.
        launchSubscription(activity, productId);
    }

    public void launchReplacement(Activity activity, Purchase oldPurchase, String productId) {
        upgradeSubscription(activity, oldPurchase, productId);
    }

    public void queryProductDetailsCallback(Activity activity, BillingListener listener) {
        // Registers an in-app listener, while the two-argument queryProductDetails below registers
        // a subscription listener.
        addInAppListener(activity, listener);
    }

    public void queryProductDetails(Activity activity, BillingListener listener) {
        addSubsListener(activity, listener);
    }

    public void queryProductDetails(Activity activity, String productType, String productId,
                                    ProductDetailsResponseListener listener) {
        // The parameters arrive as type then id and are passed on to querySkuDetailsFor as id then
        // type.
        querySkuDetailsFor(activity, productId, productType, listener);
    }

    public void fetchPayload(String json, PurchaseCallback callback) {
        // All three of these aliases hand their json argument to fetchInBackground as the PACKAGE
        // value.
        fetchInBackground(json, callback);
    }

    public void verifyRemote(String json, PurchaseCallback callback) {
        fetchInBackground(json, callback);
    }

    public void queryPurchaseToken(String json, PurchaseCallback callback) {
        fetchInBackground(json, callback);
    }

    public static void verifyPurchase(Context context, String productId, String purchaseToken, String accessToken,
                                      StringCallback callback) throws IOException {
        // Arguments map by position onto requestConfig: productId becomes packageName,
        // purchaseToken becomes apkSig, and accessToken becomes aid.
        requestConfig(context, productId, purchaseToken, accessToken, callback);
    }

    public static String loadSavedPurchase() {
        return loadSavedToken();
    }

    public static String loadPurchaseJson() {
        return loadSavedToken();
    }

    public static boolean trackProduct(String json) {
        return saveToken(json);
    }

    public static boolean notifyNoPurchase(String json) {
        return saveToken(json);
    }

    public static HashMap<String, String> loadPurchaseMap() {
        // These purchase-map aliases use the CACHED_PURCHASE_TOKENS map, the one handlePurchases
        // marks pending.
        return loadPurchaseTokens();
    }

    public static boolean savePurchaseMap(Map<String, String> map) {
        return savePurchaseTokens(map);
    }

    public static HashMap<String, String> loadPurchaseStates() {
        return loadPurchaseTokens();
    }

    public static boolean savePurchaseStates(Map<String, String> map) {
        return savePurchaseTokens(map);
    }

    public static HashMap<String, String> getOwnedProductMap() {
        // The owned and pending aliases below all read and write the subscription-token map, not
        // the map that holds CACHED_PENDING marks.
        return loadSubscriptionTokens();
    }

    public static boolean updateOwnedPurchases(Map<String, String> map) {
        return saveSubscriptionTokens(map);
    }

    public static HashMap<String, String> loadPendingPurchases() {
        return loadSubscriptionTokens();
    }

    public static boolean savePendingPurchases(Map<String, String> map) {
        return saveSubscriptionTokens(map);
    }

    public void featureEnabled(Activity activity, Purchase purchase) {
        // Consumes the purchase for this activity, while queuePurchase below only acknowledges it.
        consumeForActivity(activity, purchase);
    }

    public void queuePurchase(Activity activity, Purchase purchase) {
        acknowledgeForActivity(activity, purchase);
    }
}
