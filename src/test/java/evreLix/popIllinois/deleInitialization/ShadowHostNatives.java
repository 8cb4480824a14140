/*
 * Robolectric shadows that replace the static native entries of several game classes. Each entry
 * that carries a message from the host appends a "prefix:value" string to the shared sent list;
 * the rest return a fixed value or do nothing. The tests read that list to see what the host sent,
 * and must clear it themselves between runs.
 */
package evreLix.popIllinois.deleInitialization;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game's library is not here: these shadows play its native side and record what the host sends it. */
public class ShadowHostNatives {
    /**
     * A CopyOnWriteArrayList lets callbacks on other threads add records while the test thread
     * runs contains or stream over the list, without a ConcurrentModificationException.
     */
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    @Implements(coSpeDelegation.class)
    public static class Activity extends org.robolectric.shadows.ShadowActivity {
        @Implementation
        protected static int[] heaTa() {
            // A fixed array of seven values, returned in place of the native answer.
            return new int[]{8, 8, 8, 8, 24, 8, 0};
        }
    }

    @Implements(iteratorBi.class)
    public static class Helper {
        /**
         * This setup call and the next one become no-ops, so activity startup does not need the
         * library.
         */
        @Implementation
        protected static void constPol(android.content.Context ctx, android.content.res.AssetManager am) {
        }

        @Implementation
        protected static void fuMars(boolean hasFeature, int firstValue, int secondValue) {
        }

        @Implementation
        protected static void ilMulti(byte[] data) {
            // The bytes are decoded with the platform default charset.
            sent.add("ilMulti:" + new String(data));
        }
    }

    @Implements(bestPoPlat.class)
    public static class Input {
        /**
         * The three input callbacks differ only in their prefix (confirm, input, complete);
         * GameHostTest waits on the last two.
         */
        @Implementation
        protected static void funcCompilerBina(String s) {
            sent.add("confirm:" + s);
        }

        @Implementation
        protected static void lvalueLocal(String s) {
            sent.add("input:" + s);
        }

        @Implementation
        protected static void micrDeProf(String s) {
            sent.add("complete:" + s);
        }
    }

    @Implements(seGame.class)
    public static class AudioFocus {
        @Implementation
        protected static void busSpe(int i) {
            sent.add("focus:" + i);
        }
    }

    @Implements(sdk.core.ui.enumFlexibility.class)
    public static class Flags {
        @Implementation
        protected static void forImmutable() {
            sent.add("forImmutable");
        }
    }
}
