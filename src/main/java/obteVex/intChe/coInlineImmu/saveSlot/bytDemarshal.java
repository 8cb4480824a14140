/*
 * Holds one parsed JSON configuration in static state shared by the whole process and serves typed
 * lookups from it. A raw string comes in through loadJson, which only parses it, or through
 * namespacePri. namespacePri also schedules loading, copies selected keys and the whole text into
 * ConfigStore, and then fires the single load callback and the registered value listeners. Every
 * getter reads the same static object, so results change as soon as either entry point replaces or
 * clears it. Lookups catch their own exceptions and return an empty string, null or zero instead.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.programmerExport;

import app.codec.StringDecoders;

import org.json.JSONArray;
import org.json.JSONObject;

public class bytDemarshal {

    private static final String TAG = bytDemarshal.class.getSimpleName();

    /**
     * Current parsed configuration, or null before any load, after empty input or after a failed
     * parse; both loaders replace it wholesale.
     */
    private static JSONObject json;

    /**
     * Only one callback is held; setting a new one replaces the previous one, and null disables
     * it.
     */
    private static LoadCallback callback;

    /**
     * Created eagerly, so getListeners never returns null and listeners can register before any
     * configuration arrives.
     */
    private static ListenerRegistry listeners = new ListenerRegistry();

    public static void setCallback(LoadCallback callback) {
        bytDemarshal.callback = callback;
    }

    public static ListenerRegistry getListeners() {
        return listeners;
    }

    public static JSONObject getJson() {
        return json;
    }

    /**
     * Returns an empty string when nothing is loaded, when the key is missing (logged as a warning
     * with the key appended) or when reading fails; getString coerces non-string values, so 5
     * comes back as "5".
     */
    public static String getString(String key) {
        String s = "";
        if (json != null) {
            try {
                if (json.has(key)) {
                    s = json.getString(key);
                } else {
                    LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97) + key);
                }
            } catch (Exception e) {
                LogManager.logError(TAG, e.getMessage());
            }
        }
        return s;
    }

    /**
     * Parses and stores only; unlike namespacePri it neither persists values nor notifies the
     * callback or listeners, and null, empty or malformed input leaves json null.
     */
    public static void loadJson(String configs) {
        try {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}) + configs);
            if (TextUtils.isEmpty(configs)){
                json=null;
                LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{}));
            } else {
                json = new JSONObject(configs);
            }
        } catch (Exception e) {
            json = null;
            LogManager.logWarn(TAG, e.getMessage());
        }
    }

    public static void namespacePri(String jsonString) {
        // Scheduling happens before the input is checked, so even an empty string starts it when
        // the timer is idle.
        if (!programmerExport.getTimerRunning()) {
            programmerExport.scheduleLoading(true, 2500);
        }
        // Empty input clears the configuration and returns before the callback or listeners fire.
        if (TextUtils.isEmpty(jsonString)){
            LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{}));
            json=null;
            return;
        }
        try {

            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}) + jsonString);
            JSONObject configJson = new JSONObject(jsonString);
            // Assigned right after parsing, so getters see the new values while the persistence
            // steps below are still running.
            json = configJson;
            // Each of these copies one key's string into ConfigStore and stores an empty string
            // when the key is absent, rather than skipping it.
            ConfigStore.matchesString(StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}),
                    configJson.has(StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{})) ? configJson.optString(StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{})) : "");

            ConfigStore.matchesString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97),
                    configJson.has(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97)) ? configJson.optString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97)) : "");

            ConfigStore.matchesString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97),
                    configJson.has(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97)) ? configJson.optString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97)) : "");

            ConfigStore.matchesString(StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{}),
                    configJson.has(StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{})) ? configJson.optString(StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{})) : "");
            // The raw text is stored as well, keeping the full configuration alongside the
            // extracted keys.
            ConfigStore.matchesString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97), jsonString);
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}) + jsonString + StringDecoders.decodeString(new byte[]{}, (byte) -97, new byte[]{}));
            // The callback fires before the listeners are notified.
            if (callback != null) {
                LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{}));
                callback.onLoaded();
            }
            listeners.notifyListeners();
        }
        catch (Exception e) {
            // Any exception here, including one thrown by ConfigStore, the callback or a listener
            // after a successful parse, discards the parsed configuration, while values already
            // written to ConfigStore stay.
            LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -97, new byte[]{}, new byte[]{}));
            json=null;
        }
    }

    /**
     * Returns null when nothing is loaded, the key is missing or the value is not an array; unlike
     * getJsonObject it does not log the unloaded case.
     */
    public static JSONArray getJsonArray(String key) {
        JSONArray jsonArray = null;
        if (json != null) {
            try {
                if (json.has(key)) {
                    jsonArray = json.getJSONArray(key);
                } else {
                    LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97) + key);
                }
            } catch (Exception e) {
                LogManager.logError(TAG, e.getMessage());
            }
        }
        return jsonArray;
    }

    /**
     * Same null-on-failure contract as getJsonArray, but it also logs an error when no
     * configuration is loaded.
     */
    public static JSONObject getJsonObject(String key) {
        JSONObject jsonObject = null;
        if (json != null) {
            try {
                if (json.has(key)) {
                    jsonObject = json.getJSONObject(key);
                } else {
                    LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97) + key);
                }
            } catch (Exception e) {
                LogManager.logError(TAG, e.getMessage());
            }
        }else{
            LogManager.logError(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97));

        }
        return jsonObject;
    }

    /**
     * Returns 0 on any failure, which callers cannot tell apart from a stored zero; getInt coerces
     * numbers and numeric strings, so 4.7 and "4.7" both yield 4.
     */
    public static int getInt(JSONObject jsonObject,String key) {
        int i = 0;
        if (json != null) {
            try {
                if (json.has(key)) {
                    i = json.getInt(key);
                } else {
                    LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97) + key);
                }
            } catch (Exception e) {
                LogManager.logError(TAG, e.getMessage());
            }
        }else{
            LogManager.logError(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -97));

        }
        return i;
    }
}
