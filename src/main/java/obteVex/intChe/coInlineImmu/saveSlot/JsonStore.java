/*
 * Holds one process-wide JSON object parsed from a string and serves typed lookups that fall back
 * to "", null or 0 when it is absent or a key cannot be read. loadOnMainThread parses on the main
 * looper, passes several fields and the raw text to ConfigStore, compares one field with the value
 * ConfigStore held before to pick an analytics event, and then notifies the registered listener.
 * setData parses on the caller's thread with none of those side effects. Getters read the shared
 * static field directly, so what they see depends on which load last ran.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.MessageOverlay;
import obteVex.intChe.coInlineImmu.LaunchTracker;

import codec.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonStore {
    private static final String TAG = "bytDemarshal";
    /**
     * Single callback slot; it is invoked only after loadOnMainThread parses successfully.
     */
    private static DataListener listener;
    /**
     * Stays null until a successful parse, and is reset to null on empty input or on any failure
     * in either loader.
     */
    private static JSONObject data;
    /**
     * Created once when the class loads, so getInstance hands back the same object on every call.
     */
    private static StoreHolder instance = new StoreHolder();

    public static StoreHolder getInstance() {
        return instance;
    }

    /**
     * Returns the live object rather than a copy, so a caller that mutates it changes what every
     * getter sees.
     */
    public static JSONObject getData() {
        return data;
    }

    /**
     * Yields "" in three cases: data is null, the key is missing (logged at info), or getString
     * throws (logged at error).
     */
    public static String getString(String key) {
        String value = "";
        if (data != null) {
            try {
                if (data.has(key)) {
                    value = data.getString(key);
                } else {
                    FileLogger.info(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}) + key);
                }
            } catch (Exception e) {
                FileLogger.error(TAG, e.getMessage());
            }
        }
        return value;
    }

    /**
     * The work is posted to the main looper, so this returns at once and data changes only after
     * the handler runs.
     */
    public static void loadOnMainThread(String jsonStr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The overlay timer is started only when it is not already running, so repeated
                // loads do not restart it.
                if(!MessageOverlay.getTimerRunning()){
                    MessageOverlay.scheduleLoading(true,2500);
                }
                // Null or empty input clears data and returns before any ConfigStore call,
                // analytics event or listener call.
                if (TextUtils.isEmpty(jsonStr)) {
                    FileLogger.info(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 64));
                    data = null;
                    return;
                }
                try {
                    FileLogger.info(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 64) + jsonStr);
                    JSONObject json = new JSONObject(jsonStr);
                    // Assigned before the ConfigStore calls, but if any later step throws, the
                    // catch block resets it to null.
                    data = json;

                    // Each of these calls passes a key and the matching field from the new JSON,
                    // or "" when the field is absent.
                    ConfigStore.matchesString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}),
                            data.has(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}))
                            ? data.optString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{})) : "");
                    ConfigStore.matchesString(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}),
                            data.has(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}))
                            ? data.optString(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{})) : "");
                    ConfigStore.matchesString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}),
                            data.has(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}))
                            ? data.optString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{})) : "");
                    ConfigStore.matchesString(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}),
                            data.has(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}))
                            ? data.optString(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{})) : "");
                    ConfigStore.matchesString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}), jsonStr);

                    // optString gives "" for a missing key, and the isEmpty check also keeps
                    // newValue non-null for the equals call below.
                    String newValue = (data.optString(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{})));
                    if (TextUtils.isEmpty(newValue)) {
                        newValue = "";
                    }
                    // This is read before the final call passes newValue with the same key, so it
                    // still holds the value from before this load.
                    String oldValue = ConfigStore.getString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}),"");
                    boolean useFixedValue = LaunchTracker.isUseFixedValue();
                    boolean hasOldValue = !TextUtils.isEmpty(oldValue);
                    boolean isNewEmpty = TextUtils.isEmpty(newValue);
                    boolean isDifferent = !newValue.equals(oldValue);
                    // Record an event depending on how the stored value changed
                    if(useFixedValue){
                        // Only a change fires an event: old "a" and new "" takes the first branch,
                        // old "a" and new "b" the second, old "" and new "b" the third, while
                        // equal values or both empty record nothing.
                        if (hasOldValue) {
                            if (isNewEmpty) {
                                AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}), "");
                            } else if (isDifferent) {
                                AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}), "");
                            }
                        } else if (!isNewEmpty) {
                            AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}), "");
                        }
                    }else{
                        // Same decision table as above, but LaunchTracker's flag selects a
                        // different set of event names.
                        if (hasOldValue) {
                            if (isNewEmpty) {
                                AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}), "");
                            } else if (isDifferent) {
                                AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}), "");
                            }
                        } else if (!isNewEmpty) {
                            AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}), "");
                        }
                    }
                    // Passed after the comparison, so the next load compares against this value.
                    ConfigStore.matchesString(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}), newValue);
                    FileLogger.info(StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}),
                            StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 64) + jsonStr
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 64));
                    // The listener fires only on this success path; the empty-input path has
                    // already returned and exceptions jump to the catch block.
                    if (listener != null) {
                        FileLogger.info(TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 64));
                        listener.onDataChanged();
                    }
                } catch (Exception e) {
                    // Any exception, from parsing or from a later step, lands here, clears data
                    // and records an event.
                    FileLogger.info(TAG, StringDecryptor.unmask(new byte[]{}, (byte) 64, new byte[]{}));
                    data = null;
                    AnalyticsHub.getInstance().recordEventDefault(StringDecryptor.decrypt((byte) 64, new byte[]{}, new byte[]{}), "");
                }
            }
        });
    }

    /**
     * Returns null when data is null, the key is missing or the value is not an array; unlike
     * getJSONObject, a null data is not logged here.
     */
    public static JSONArray getJSONArray(String key) {
        JSONArray jsonArray = null;
        if (data != null) {
            try {
                if (data.has(key)) {
                    jsonArray = data.getJSONArray(key);
                } else {
                    FileLogger.info(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}) + key);
                }
            } catch (Exception e) {
                FileLogger.error(TAG, e.getMessage());
            }
        }
        return jsonArray;
    }

    /**
     * Returns null in the same cases as getJSONArray, but a null data is logged at error level
     * before returning.
     */
    public static JSONObject getJSONObject(String key) {
        JSONObject jsonObject = null;
        if (data != null) {
            try {
                if (data.has(key)) {
                    jsonObject = data.getJSONObject(key);
                } else {
                    FileLogger.info(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}) + key);
                }
            } catch (Exception e) {
                FileLogger.error(TAG, e.getMessage());
            }
        } else {
            FileLogger.error(TAG, StringDecryptor.unmask(new byte[]{}, (byte) -42, new byte[]{}));
            return null;
        }
        return jsonObject;
    }

    /**
     * Returns 0 when data is null, the key is missing or getInt throws, and reads from the stored
     * field JsonStore.data.
     */
    public static int getInt(JSONObject data, String key) {
        int value = 0;
        if (JsonStore.data != null) {
            try {
                if (JsonStore.data.has(key)) {
                    value = JsonStore.data.getInt(key);
                } else {
                    FileLogger.info(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}) + key);
                }
            } catch (Exception e) {
                FileLogger.error(TAG, e.getMessage());
            }
        } else {
            FileLogger.error(TAG, StringDecryptor.unmask(new byte[]{}, (byte) -42, new byte[]{}));
            return 0;
        }
        return value;
    }

    /**
     * Replaces any earlier listener; passing null means later loads notify no one.
     */
    public static void setListener(DataListener listener) {
        JsonStore.listener = listener;
    }

    /**
     * Runs synchronously on the caller's thread and only replaces data, so no overlay,
     * ConfigStore, analytics or listener call happens.
     */
    public static void setData(String jsonStr) {
        try {
            FileLogger.error(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}) + jsonStr);
            // Empty input clears data, as a parse failure does in the catch block below.
            if (TextUtils.isEmpty(jsonStr)){
                data = null;
                FileLogger.info(TAG, StringDecryptor.decrypt((byte) -42, new byte[]{}, new byte[]{}));
                return;
            }
            JSONObject json = new JSONObject(jsonStr);
            data = json;
        } catch (Exception e) {
            data = null;
            FileLogger.info(TAG, e.getMessage());
        }
    }
}
