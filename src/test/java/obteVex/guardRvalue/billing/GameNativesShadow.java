/*
 * Shadows forwardCaDestroy's static natives so the billing bridge's calls into the game are
 * recorded instead of reaching a library. Each implementation formats its name and arguments into
 * one string in the static calls list. calls(prefix) filters that list and reset empties it. All
 * three share the class monitor, because billing callbacks may arrive on other threads.
 */
package obteVex.guardRvalue.billing;

import obteVex.guardRvalue.designCover.forwardCaDestroy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's native library: records what the billing bridge sends the game through
 * forwardCaDestroy's static native methods (as "name:arg|arg|...").
 */
@Implements(forwardCaDestroy.class)
public class GameNativesShadow {
    /**
     * Guarded by the class lock in record, calls(prefix) and reset.
     */
    static final List<String> calls = new ArrayList<>();

    static synchronized void record(String name, Object... args) {
        // The arguments are joined with '|' after the colon. For example, record("handPrFor", 2,
        // "coins_100") gives "handPrFor:2|coins_100", and a call with no arguments gives
        // "forCons:".
        StringBuilder sb = new StringBuilder(name).append(':');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append('|');
            sb.append(args[i]);
        }
        calls.add(sb.toString());
    }

    static synchronized List<String> calls(String prefix) {
        List<String> found = new ArrayList<>();
        for (String call : calls) {
            // A prefix without a colon matches by name: "itemProject" matches "itemProject:..."
            // but not "itemProjectX:...". A prefix with a colon must end on an argument boundary:
            // "handPrFor:2" matches "handPrFor:2|coins_100" but not "handPrFor:20|..." or
            // "handPrFor:-2|...". The '|' appended to the call lets a prefix match a whole record
            // exactly.
            if ((call + "|").startsWith(prefix.contains(":") ? prefix + "|" : prefix + ":")) found.add(call);
        }
        return found;
    }

    static synchronized void reset() {
        calls.clear();
    }

    /**
     * Each implementation only records its own name and its arguments in declaration order, so
     * tests can match on the first argument.
     */
    @Implementation
    protected static void routineSoftware(int index, String productId) {
        record("routineSoftware", index, productId);
    }

    @Implementation
    protected static void iteCuFir(int index, String productId) {
        record("iteCuFir", index, productId);
    }

    @Implementation
    protected static void forCons() {
        record("forCons");
    }

    @Implementation
    protected static void compilerModule(String productId, String paymentId, String orderId, String time) {
        record("compilerModule", productId, paymentId, orderId, time);
    }

    @Implementation
    protected static void temStandardExp(int index, String productId) {
        record("temStandardExp", index, productId);
    }

    @Implementation
    protected static void cliRobustness() {
        record("cliRobustness");
    }

    @Implementation
    protected static void itemProject(String productId, String paymentId, String orderId, String time, String extra) {
        record("itemProject", productId, paymentId, orderId, time, extra);
    }

    @Implementation
    protected static void loInv(String productId, String paymentId, String orderId) {
        record("loInv", productId, paymentId, orderId);
    }

    @Implementation
    protected static void handPrFor(int index, String productId) {
        record("handPrFor", index, productId);
    }

    @Implementation
    protected static void parEq(int index, String productId) {
        record("parEq", index, productId);
    }

    @Implementation
    protected static void ovQuSl(int index, String productId) {
        record("ovQuSl", index, productId);
    }

    @Implementation
    protected static void commandPaCheck() {
        record("commandPaCheck");
    }
}
