/*
 * Fans out analytics events and Android activity lifecycle callbacks from static entry points to a
 * keyed set of AnalyticsListener instances. Listeners are stored through addListener, and each on*
 * method walks that one shared static map and passes its arguments unchanged to a single listener
 * method. An Exception thrown by one listener is caught for that entry alone and logged with its
 * key, so the loop goes on to the remaining entries. A listener only sees calls made after it was
 * put in the map, so registration has to come before the events it should receive.
 */
package obteVex.intChe.coInlineImmu.analytics;

import android.app.Activity;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;
import app.core.sdk.analytics.AnalyticsListener;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecryptor;

/**
 * Forwards each event to every registered tracker; a failing tracker is logged
 * and does not stop delivery to the others.
 */
public class AnalyticsDispatcher {
    /**
     * Log tag built once at class load and shared by every log line in this class; the prefix
     * strings in the catch blocks are built the same way on each failure.
     */
    private static final String TAG =     StringDecryptor.decodeWithSeedLast(new byte[]{},
    new byte[]{},(byte)(-13));

    /**
     * Shared registry keyed by caller-chosen names; it is only written by addListener, which
     * rejects empty keys and null listeners, so the null checks in the loops never skip an entry.
     * HashMap iteration order is unspecified, so callers must not rely on the order in which
     * listeners are called.
     */
    static private HashMap<String, AnalyticsListener> listeners = new HashMap<>();

    /**
     * Passes the string to trackAdEvent on each listener; if the map is empty, nothing happens.
     */
    public static void onMessage(String jsonActions) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            // Only Exception is caught below, so an Error thrown by a listener still leaves the
            // loop and skips the listeners after it.
            if (listener != null) {
                try {
                    listener.trackAdEvent(jsonActions);
                } catch (Exception e) {
                    // The entry key is appended to the prefix so the log shows which registered
                    // listener failed.
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte)(-13),new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards the string and the int progress to trackDesignValue, without checking either.
     */
    public static void onProgress(String json,int progress) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackDesignValue(json,progress);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards the event id and payload to trackNamedEvent in that argument order.
     */
    public static void onNamedEvent(String eventId,String json) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackNamedEvent(eventId,json);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte)(-13),
                    new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the resume of an activity to each listener's onResume.
     */
    public static void onActivityResumed(Activity activity) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onResume(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The screen name is handed to trackProgress, not to a method named after screens.
     */
    public static void onScreenName(String screenName) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackProgress(screenName);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }
    
    /**
     * Relays activity creation to each listener's initialize, so listeners added later miss this
     * call for an activity that already exists.
     */
    public static void onActivityCreated(Activity activity) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.initialize(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the pause of an activity to each listener's onPause.
     */
    public static void onActivityPaused(Activity activity) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onPause(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The notification string is handed to trackError.
     */
    public static void onNotify( String notification) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackError(notification);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Registers a listener under a key; for example, adding "a" twice keeps only the second
     * listener, because put replaces the earlier value.
     */
    public static void addListener( String listenerKey, AnalyticsListener listener) {
        // TextUtils.isEmpty treats both null and "" as empty, so either form of key, or a null
        // listener, is logged and ignored.
        if (TextUtils.isEmpty(listenerKey) || listener == null) {
            FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
            new byte[]{},(byte)(-13)));
            return;
        }

        // No removal method exists here, so an entry stays for the life of the process.
        listeners.put(listenerKey, listener);
    }

    /**
     * Forwards json and tag to trackDesignEvent; the argument order matches that of onTag.
     */
    public static void onMetric(String json, String tag) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackDesignEvent(json, tag);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte)(-13),new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays activity destruction to each listener's onDestroy; the map itself still keeps every
     * listener.
     */
    public static void onActivityDestroyed(Activity activity) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onDestroy(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Same shape as onMetric, but the pair goes to trackResourceEvent.
     */
    public static void onTag(String json, String tag) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackResourceEvent(json, tag);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Passes the long duration through unchanged to trackTimedEvent, so its unit is whatever the
     * caller used.
     */
    public static void onDuration( String json, long duration) {
        for (Map.Entry<String, AnalyticsListener> entry : listeners.entrySet()) {
            AnalyticsListener listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.trackTimedEvent(json, duration);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

}
