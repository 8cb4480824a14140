// Stand-in for DivKit's com.yandex.div.internal.Assert (called members only; off unless enabled).
package com.yandex.div.internal;

public final class Assert {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void fail(String message, Throwable t) {
        throw new AssertionError(message, t);
    }
}
