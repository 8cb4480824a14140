package obteVex.intChe.coInlineImmu.analytics;

import android.app.Activity;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecryptor;

/**
 * Forwards each event to every registered tracker; a failing tracker is logged
 * and does not stop delivery to the others.
 */
public class AnalyticsDispatcher {
    private static final String TAG =     StringDecryptor.decodeWithSeedLast(new byte[]{},
    new byte[]{},(byte)(-13));

    static private HashMap<String, AnalyticsTracker> listeners = new HashMap<>();

    public static void onMessage(String jsonActions) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onMessage(jsonActions);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte)(-13),new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onProgress(String json,int progress) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onProgress(json,progress);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onNamedEvent(String eventId,String json) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onNamedEvent(eventId,json);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte)(-13),
                    new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onActivityResumed(Activity activity) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onActivityResumed(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onScreenName(String screenName) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onScreenName(screenName);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }
    
    public static void onActivityCreated(Activity activity) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onActivityCreated(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onActivityStarted (Activity activity) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onActivityStarted(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onNotify( String notification) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onNotify(notification);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void addListener( String listenerKey, AnalyticsTracker listener) {
        if (TextUtils.isEmpty(listenerKey) || listener == null) {
            FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},
            new byte[]{},(byte)(-13)));
            return;
        }

        listeners.put(listenerKey, listener);
    }

    public static void onMetric(String json, String tag) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onMetric(json, tag);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte)(-13),new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onActivityDestroyed(Activity activity) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onActivityDestroyed(activity);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onTag(String json, String tag) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onTag(json, tag);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)(-13)) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onDuration( String json, long duration) {
        for (Map.Entry<String, AnalyticsTracker> entry : listeners.entrySet()) {
            AnalyticsTracker listener = entry.getValue();
            if (listener != null) {
                try {
                    listener.onDuration(json, duration);
                } catch (Exception e) {
                    FileLogger.info(TAG,     StringDecryptor.decodeWithSeedLead((byte)(-13),
                    new byte[]{},new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

}
