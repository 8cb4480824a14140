// Stand-in for DivKit's com.yandex.div.internal.Log (called members only; off unless enabled, hands on to android.util.Log).
package com.yandex.div.internal;

public final class Log {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void e(String tag, String message, Throwable t) {
        android.util.Log.e(tag, message, t);
    }
}
