// Stand-in for the Tenjin SDK's com.tenjin.android.TenjinSDK: called members only. It sends nothing;
// it keeps what it is given (settings, events, transactions, impressions, the attribution callback).
package com.tenjin.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static TenjinSDK instance;

    public final String apiKey;
    public boolean cacheEventSetting;
    public int appSubversion;
    public AppStoreType appStore;
    private String customerUserId;
    public int connectCount;
    public final List<String> events = new ArrayList<>();
    /** {productName, currencyCode, quantity, unitPrice, purchaseData, dataSignature} */
    public final List<Object[]> transactions = new ArrayList<>();
    public final List<Object> appLovinImpressions = new ArrayList<>();
    public final List<Object> topOnImpressions = new ArrayList<>();
    public final List<AttributionInfoCallback> attributionCallbacks = new ArrayList<>();

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Activity activity, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setCacheEventSetting(boolean cache) {
        cacheEventSetting = cache;
    }

    public void appendAppSubversion(int subversion) {
        appSubversion = subversion;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void setCustomerUserId(String userId) {
        customerUserId = userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        // Always null in this stub, unlike the Tenjin SDK, which returns the install's analytics
        // ID.
        return null;
    }

    public void connect() {
        connectCount++;
    }

    public void eventWithName(String name) {
        events.add(name);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        transactions.add(new Object[]{productName, currencyCode, quantity, unitPrice, purchaseData, dataSignature});
    }

    public void eventAdImpressionAppLovin(Object adImpression) {
        appLovinImpressions.add(adImpression);
    }

    public void eventAdImpressionTopOn(Object adImpression) {
        topOnImpressions.add(adImpression);
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        // The callback is only stored and never called, whereas the Tenjin SDK calls onSuccess
        // with attribution data.
        attributionCallbacks.add(callback);
    }
}
