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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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

    private static BillingClient.Builder clientBuilder;
    private static final String TAG0 = StringDecoders.decodeKeyFirst((byte) 0,
            new byte[]{},
            new byte[]{});
    public static final String PRODUCT_TYPE_INAPP = StringDecoders.decode(new byte[]{},
            new byte[]{});

    public static final String PRODUCT_TYPE_SUBS = StringDecoders.decodeKeyMiddle(new byte[]{},
            (byte) 0, new byte[]{});

    static BillingClient billingClient;
    static boolean iniDebug = false;
    static List<String> iniInAppProductIds = new ArrayList<>();
    static List<String> iniSubsProductIds = new ArrayList<>();
    static List<BillingListenerBase> purchaseListeners = new ArrayList<>();
    private static Map<String, BillingListenerBase> activeListners = new HashMap<>();
    /**
     * true = 自动确认购买
     */
    static boolean iniAutoAcknowledge = true;
    /**
     * true = hand purchased items to the activity listener's onPurchased()
     * instead of consuming/acknowledging them here
     */
    static boolean iniDelegateEventToActivity = true;

    private static final String CACHED_PURCHASE_TOKENS = StringDecoders.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 0);

    public static final String CACHED_EMPTY = StringDecoders.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 0);

    public static final String CACHED_PENDING = StringDecoders.decodeKeyMiddle(new byte[]{},
            (byte) 0, new byte[]{});
    private static final BillingManager INIT = new BillingManager();
    private PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
    private ExecutorService service = Executors.newSingleThreadExecutor();

    private BillingManager() {

    }


    public static HashMap<String, String> loadSubscriptionTokens() {
        return readStoredMap(StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}));
    }

    public boolean restoreInAppPurchases(Activity activity) {
        return restoreHistory(activityKey(activity), PRODUCT_TYPE_INAPP);
    }

    public boolean queryInAppWhenReady(Activity activity, PurchasesResponseListener listener) {
        return queryPurchasesWhenReady(activityKey(activity), PRODUCT_TYPE_INAPP, listener);
    }


    public int indexOfSubsSku(String subsSku) {
        return productIndex(subsSku, PRODUCT_TYPE_SUBS);
    }


    public void unregisterListener(Activity activity) {
        String unregisterKey = activityKey(activity);
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            BillingListenerBase listener = purchaseListeners.get(i);
            if (listener.key.equals(unregisterKey)) {
                removeListener(listener);
                activeListners.remove(unregisterKey);
            }
        }
    }


    public int indexOfInAppSku(String inAppSku) {
        return productIndex(inAppSku, PRODUCT_TYPE_INAPP);
    }


    public void handlePurchases(String key, String productType, List<Purchase> purchases) {
        if (purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                for (BillingListenerBase listener : purchaseListeners) {
                    boolean isOwner = listener.key.equals(key);
                    boolean isConsumed = listener.handlePurchase(productType, purchase, isOwner);
                    if (isOwner) {
                        int purchaseState = purchase.getPurchaseState();
                        if (purchaseState == 1) {
                            if (iniDelegateEventToActivity) {
                                listener.onPurchased(purchase);
                            } else {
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
                            continue;
                        } else if (purchaseState == 2) {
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

    private boolean ensureConnected(String key) {
        if (billingClient == null) {
            logDebug(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{}));
            return false;
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingConnectionListener(this, key));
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

    private void querySkuAndLaunch(final Activity activity, final String productId, final String productType) {
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
            }
            return;
        }
        if (ensureConnected(key)) {
            purchaseUpdateListener.key = key;
            clientBuilder.setListener(purchaseUpdateListener);
            List<String> iniInAppProductIds = new ArrayList<>();
            iniInAppProductIds.add(productId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().
                    setSkusList(iniInAppProductIds).setType(productType).build();
            billingClient.querySkuDetailsAsync(params, new PurchaseLaunchListener(this, activity));
        } else {
            //Client not ready
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
            }
        }
    }

    public static void setInAppSkuList(@Nullable List iniInAppProductIds) {
        if (iniInAppProductIds != null) {
            BillingManager.iniInAppProductIds = iniInAppProductIds;
        }
    }

    private boolean restoreHistory(String key, String inApp) {
        if (isReady()) {
            HistoryCallback listener = new HistoryCallback(this, key);
            billingClient.queryPurchaseHistoryAsync(inApp, listener);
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

    public static boolean saveSubscriptionTokens(Map<String, String> map) {
        return storeMap(StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}), map);
    }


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
        Activity activity = iteratorBi.getCurrentActivity();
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
        Iterator<String> iterator = to.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            from.put(key, to.optString(key));
        }
        return from;
    }

    static void logDebug(String msg) {
        if (iniDebug) {
            LogManager.logWarn(TAG0, msg);
        }
    }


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
        if (iniInAppProductIds.contains(productId)) {
            return PRODUCT_TYPE_INAPP;
        }
        if (iniSubsProductIds.contains(productId)) {
            return PRODUCT_TYPE_SUBS;
        }
        return null;
    }


    public void addInAppListener(Activity activity, BillingListenerBase listener) {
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
    public BillingManager attachListener(Activity activity, BillingListenerBase listener) {
        String key = activityKey(activity);
        listener.key = key;
        activeListners.put(activityKey(activity), listener);
        for (int i = purchaseListeners.size() - 1; i >= 0; i--) {
            BillingListenerBase oldListener = purchaseListeners.get(i);
            if (oldListener.key.equals(key)) {
                purchaseListeners.remove(oldListener);
            }
        }
        purchaseListeners.add(listener);
        return this;
    }


    public void addListenerForType(Activity activity, final String productType, final BillingListenerBase listener) {
        ListenerRegistrationTask listenerInitTask = new ListenerRegistrationTask(this, listener, productType);
        String stateLisnterKey = activityKey(activity);
        runIfReady(stateLisnterKey, listenerInitTask);
    }

    public void querySkuDetailsVarargs(Activity activity, @NonNull String... productIds) {
        if (billingClient == null) {
            return;
        }
        querySkuDetails(activity, Arrays.asList(productIds), null);
    }

    public void launchSubscription(Activity activity, String productId) {
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
            }
            return;
        }
        BillingResult billingResult = billingClient.isFeatureSupported(
                StringDecoders.decodeKeyFirst((byte) 0,
                        new byte[]{},
                        new byte[]{}));
        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ==
                billingResult.getResponseCode()) {
            //Feature not supported
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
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
                                   SkuDetailsResponseListener listener) {
        SingleSkuDetailsTask singleSkuDetailsTask = new SingleSkuDetailsTask(this, productType, skuId, listener);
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
        if (TextUtils.isEmpty(PACKAGE)) {
            callback.onError(StringDecoders.decodeKeyFirst((byte) 0,
                    new byte[]{}, new byte[]{}));
        }
        Runnable runDup = new ConfigFetchTask(this, PACKAGE, callback);
        service.submit(runDup);
    }

    public boolean restoreSubsPurchases(Activity activity) {
        return restoreHistory(activityKey(activity), PRODUCT_TYPE_SUBS);
    }

    /**
     * 增加订阅监听器
     */
    public void addSubsListener(Activity activity, BillingListenerBase listener) {
        addListenerForType(activity, PRODUCT_TYPE_SUBS, listener);
    }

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
        if (list != null && list.size() > 0) {
            PreferenceStore config = ConfigStore.getConfig(StringDecoders.decode(new byte[]{},
                    new byte[]{}));
            if (config == null) {
                return;
            }
            config.putString(key, new Gson().toJson(list));
        }
    }

    private static HashMap<String, String> readStoredMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        Activity activity = iteratorBi.getCurrentActivity();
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
        Activity activity = iteratorBi.getCurrentActivity();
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
        SkuDetailsFetchTask task = new SkuDetailsFetchTask(this, key, productType);
        runIfReady(key, task);
    }


    public static void setSubsSkus(@Nullable String[] iniSubsProductIds) {
        if (iniSubsProductIds != null) {
            BillingManager.iniSubsProductIds = Arrays.asList(iniSubsProductIds);
        }
    }

    public static void disconnect() {
        if (billingClient == null || !billingClient.isReady()) return;
        billingClient.endConnection();
        billingClient = null;
    }

    public static boolean savePurchaseTokens(Map<String, String> map) {
        return storeMap(CACHED_PURCHASE_TOKENS, map);
    }


    public static boolean isReady() {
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
        String key = activityKey(activity);
        if (billingClient == null) {
            //Client not ready
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
            }
            return;
        }
        if (ensureConnected(key)) {
            purchaseUpdateListener.key = key;
            clientBuilder.setListener(purchaseUpdateListener);
            List<String> iniInAppProductIds = new ArrayList<>();
            iniInAppProductIds.add(newSku);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().
                    setSkusList(iniInAppProductIds).setType(PRODUCT_TYPE_SUBS).build();
            billingClient.querySkuDetailsAsync(params, new UpgradeFlowListener(this, oldPurchase, activity));
        } else {
            //Client not ready
            for (BillingListenerBase listener : purchaseListeners) {
                //may wake up all listeners
                listener.onEvent(BillingEvent.UNAVAILABLE, listener.key.equals(key));
            }
        }
    }

    /**
     * @param index index in the subscription sku list
     * @return the sku, or null if the index is out of range
     */
    public String getSubsSku(int index) {
        if (index < 0 || index >= iniSubsProductIds.size()) return null;
        return iniSubsProductIds.get(index);
    }

    public void querySkuDetails(Activity activity,
                                @NonNull List<String> productIds, @Nullable List<String> productSubscriptionIds) {
        if (billingClient == null) {
            //Client not ready
            return;
        }
        PurchasesResponseListener queryRunnable = new PurchasesQueryListener(this, activity, productIds, productSubscriptionIds);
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
        HashMap<String, String> hashMap = loadPurchaseTokens();
        for (String s1 : hashMap.keySet()) {
            hashMap.put(s1, CACHED_EMPTY);
        }
        savePurchaseTokens(hashMap);
        LogManager.logWarn(TAG0, StringDecoders.decodeKeyFirst((byte) 0,
                new byte[]{},
                new byte[]{}));
        purchaseUpdateListener.key = activityKey(activity);
        if (billingClient == null) {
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

            if (INIT.ensureConnectedFor(activity)) {
                INIT.refreshInApp(activityKey(activity));
                INIT.refreshSubPurchases(activityKey(activity));
                INIT.queryInAppBySku(activityKey(activity), new RestoreCallback(this, activity));
            }
            return INIT;
        }
    }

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
        if (isReady()) {
            billingClient.queryPurchaseHistoryAsync(productType, listener);
            return true;
        }
        return false;
    }

    public void releaseActivity(Activity activity) {
        if (clientBuilder != null) {
            clientBuilder.setListener(null);
        }
        unregisterListener(activity);
    }


    public void removeListener(final BillingListenerBase listener) {
        purchaseListeners.remove(listener);
    }

    private boolean queryPurchasesWhenReady(String key, String productType,
                                            final PurchasesResponseListener listener) {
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
        Activity activity = iteratorBi.getCurrentActivity();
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
        String url = String.format(StringDecoders.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 0), context.getPackageName(), packageName, apkSig, aid);
        LogManager.logWarn(TAG0, StringDecoders.decode(new byte[]{}, new byte[]{}) + url);
        Map<String, String> headers = new ArrayMap<>();
        final String CONTENT_TYPE = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 0, new byte[]{});
        HttpUtil.getAsync(url, callback);
    }

}
