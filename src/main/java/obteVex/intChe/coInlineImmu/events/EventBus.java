/*
 * A static publish/subscribe hub for in-process events: callers file a callback under a string id
 * in one of several typed maps, and the matching fire or emit method later walks that map and
 * hands the value to each callback. Registration goes through register or registerAction and
 * delivery through dispatch or runActions; each logs the event name before acting. Every handler
 * call is wrapped so that an exception is logged as a warning and delivery goes on to the next id.
 * A separate static slot keeps the ad unit details last passed to setCurrentAccount, for
 * getCurrentAccount to return.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import app.codec.StringDecoders;

public class EventBus {

    /**
     * Tag passed to every LogManager call in this class.
     */
    private static final String logTag = StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{});
    /**
     * Null until setCurrentAccount first runs; each call swaps in a new AdUnitInfo rather than
     * editing fields, so an object returned earlier by getCurrentAccount keeps its old values.
     */
    private static AdUnitInfo currentAccount = null;
    /**
     * Each handler map is keyed by subscriber id, so one id holds at most one callback per map,
     * and registering the same id again replaces the earlier callback.
     */
    private static final HashMap<String, Consumer<String>> tagHandlers = new HashMap<>();
    /**
     * Filled by onTagValue and read by offTagValue; no method here refers to it by a session name.
     */
    private static final HashMap<String, Consumer<String>> sessionHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> textHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> labelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intHandlers = new HashMap<>();
    /**
     * Receives the AdImpressionData object passed to fireMessage, unchanged.
     */
    private static final HashMap<String, Consumer<AdImpressionData>> messageHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> numberHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> levelHandlers = new HashMap<>();
    /**
     * Holds Runnables that take no value; they use registerAction and runActions, because a
     * Runnable does not fit the Consumer maps that register and dispatch expect.
     */
    private static final HashMap<String, Runnable> actionHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> indexHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> rateHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> sizeHandlers = new HashMap<>();
    /**
     * Receives a new AdRevenueData built by emitOrder for each call.
     */
    private static final HashMap<String, Consumer<AdRevenueData>> orderHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> nameHandlers = new HashMap<>();
    /**
     * Filled by onCommand and delivered to by fireLevelCommand.
     */
    private static final HashMap<String, Consumer<String>> commandHandlers = new HashMap<>();

    /**
     * The int is autoboxed to match the Consumer<Integer> map; fireRate(5) calls each rate
     * callback with Integer 5.
     */
    public static void fireRate(int rate) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), rateHandlers, rate);
    }
    public static void fireText(String text) {
        dispatch(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), textHandlers, text);
    }
    public static void onCount(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), countHandlers, id, callback);
    }
    public static void onAction(String id, Runnable callback) {
        registerAction(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), actionHandlers, id, callback);
    }
    public static void fireName(String name) {
        dispatch(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), nameHandlers, name);
    }
    public static void onRate(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), rateHandlers, id, callback);
    }
    public static void onText(String id, Consumer<String> callback) {
        register(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), textHandlers, id, callback);
    }
    public static void onTag(String id, Consumer<String> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), tagHandlers, id, callback);
    }
    public static void fireCount(int count) {
        dispatch(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), countHandlers, count);
    }
    public static void onIndex(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), indexHandlers, id, callback);
    }

    /**
     * Mirrors dispatch for Runnable handlers: it logs once, then runs each callback in HashMap
     * key-set order, which does not follow registration order.
     */
    private static <T> void runActions(String eventName, HashMap<String, Runnable> handlers) {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + eventName);
        // Callbacks must not register or remove handlers in this same map while the loop runs,
        // because the key-set iterator would then throw ConcurrentModificationException outside
        // the try and end the loop.
        for (String id : handlers.keySet()) {
            Runnable callback = handlers.get(id);
            // HashMap accepts null values and registerAction stores the callback as given, so a
            // null registration remains in the map and is skipped here.
            if (callback == null) continue;
            // The per-handler try lets the remaining callbacks run after one throws; only the
            // message is logged, and an Error, which is not an Exception, still propagates.
            try {
                callback.run();
            } catch (Exception e) {
                LogManager.logWarn(logTag, StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}) + eventName + StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + e.getMessage());
            }
        }
    }
    /**
     * Stores into sessionHandlers, the same map that offTagValue delivers to.
     */
    public static void onTagValue(String id, Consumer<String> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), sessionHandlers, id, callback);
    }
    public static void fireLevelCommand(String command) {
        dispatch(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), commandHandlers, command);
    }
    /**
     * Packs its five arguments into a fresh AdRevenueData on each call; ad_unit_id lands in
     * placement and precision in adFormat, and a null revenue is passed through as null.
     */
    public static void emitOrder(String ad_source, String ad_unit_id, String currency, Double revenue, String precision) {
        AdRevenueData data = new AdRevenueData();
        data.network = ad_source;
        data.placement = ad_unit_id;
        data.currency = currency;
        data.revenue = revenue;
        data.adFormat = precision;
        dispatch(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), orderHandlers, data);
    }
    public static void fireSize(int size) {
        dispatch(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), sizeHandlers, size);
    }
    public static void fireIndex(int index) {
        dispatch(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), indexHandlers, index);
    }
    /**
     * Passes id as the event value to every callback in tagHandlers through dispatch; no entry is
     * removed from the map.
     */
    public static void offTag(String id) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), tagHandlers, id);
    }
    public static void fireMessage(AdImpressionData impression) {
        dispatch(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), messageHandlers, impression);
    }
    public static void onCommand(String id, Consumer<String> callback) {
        register(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), commandHandlers, id, callback);
    }
    public static void fireLabel(String label) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), labelHandlers, label);
    }
    public static void onNumber(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), numberHandlers, id, callback);
    }

    public static void onInt(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), intHandlers, id, callback);
    }
    /**
     * Like offTag, this delivers id to every callback in sessionHandlers and leaves the map
     * unchanged.
     */
    public static void offTagValue(String id) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), sessionHandlers, id);
    }
    public static void onLevel(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), levelHandlers, id, callback);
    }
    public static void fireInt(int value) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), intHandlers, value);
    }

    public static void onOrder(String id, Consumer<AdRevenueData> callback) {
        register(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), orderHandlers, id, callback);
    }
    /**
     * Only the three given fields are set on the new AdUnitInfo before it replaces currentAccount.
     */
    public static void setCurrentAccount(String ad_source, String ad_unit_id, String ad_format) {
        AdUnitInfo data = new AdUnitInfo();
        data.network = ad_source;
        data.adUnitId = ad_unit_id;
        data.adFormat = ad_format;
        currentAccount = data;
    }
    /**
     * Returns null if setCurrentAccount has not yet run.
     */
    public static AdUnitInfo getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Runs every Runnable filed through onAction; no value is passed to them.
     */
    public static void fireActions() {
        runActions(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), actionHandlers);
    }
    public static void fireLevel(int level) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), levelHandlers, level);
    }
    public static void onName(String id, Consumer<String> callback) {
        register(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), nameHandlers, id, callback);
    }
    public static void onLabel(String id, Consumer<String> callback) {
        register(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), labelHandlers, id, callback);
    }
    public static void onMessage(String id, Consumer<AdImpressionData> callback) {
        register(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), messageHandlers, id, callback);
    }
    public static void fireNumber(int number) {
        dispatch(StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}), numberHandlers, number);
    }
    public static void onSize(String id, Consumer<Integer> callback) {
        register(StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}), sizeHandlers, id, callback);
    }
    // Replaces any handler already registered under the same id
    private static <T> void register(String eventName, HashMap<String, Consumer<T>> target, String id, Consumer<T> callback) {
        // The event name and id are logged before the map changes.
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17) + eventName + " " + id);
        if (target.containsKey(id)) {
            target.remove(id);
        }
        // A null id is accepted because HashMap allows one null key; onText("a", f) followed by
        // onText("a", g) leaves only g under "a".
        target.put(id, callback);
    }
    /**
     * Same replace-by-id behaviour as register, typed for the Runnable map.
     */
    private static <T> void registerAction(String eventName, HashMap<String, Runnable> target, String id, Runnable callback) {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + eventName + " " + id);
        if (target.containsKey(id)) {
            target.remove(id);
        }
        target.put(id, callback);
    }
    /**
     * Same replace-by-id behaviour as register, for maps whose handlers return a Boolean that
     * applyFunctions then reads.
     */
    private static <T> void putFunction(String eventName, HashMap<String, Function<T, Boolean>> target, String id, Function<T, Boolean> callback) {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + eventName + " " + id);
        if (target.containsKey(id)) {
            target.remove(id);
        }
        target.put(id, callback);
    }
    /**
     * Logs the event once, then hands arg to each callback in key-set order; if no one has
     * registered, nothing beyond the log happens.
     */
    private static <T> void dispatch(String eventName, HashMap<String, Consumer<T>> handlers, T arg) {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + eventName);
        for (String id : handlers.keySet()) {
            // The stored value is passed through ConsumerCast.asConsumer before the null check
            // below.
            Consumer<T> callback = ConsumerCast.asConsumer(handlers.get(id));
            if (callback == null) continue;
            try {
                callback.accept(arg);
            } catch (Exception e) {
                LogManager.logWarn(logTag, StringDecoders.decodeReordered((byte) -17, new byte[]{}, new byte[]{}) + eventName + StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + e.getMessage());
            }
        }
    }
    // Returns true if any handler returned true
    private static <T> boolean applyFunctions(String eventName, HashMap<String, Function<T, Boolean>> handlers, T arg) {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17) + eventName);
        // Starts false, so an empty map or a map in which every handler fails gives false.
        boolean changed = false;
        // Every handler runs even after one has returned true; there is no early exit.
        for (String id : handlers.keySet()) {
            Function<T, Boolean> callback = FunctionCast.asFunction(handlers.get(id));
            if (callback == null) continue;
            try {
                // Unboxing a null Boolean throws NullPointerException, which the catch logs, so a
                // null result counts like false; for handlers returning false, true, then
                // throwing, the result is true.
                boolean result = callback.apply(arg);
                if (result) {
                    changed = true;
                }
            } catch (Exception e) {
                LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17) + eventName + StringDecoders.decodeString(new byte[]{}, (byte) -17, new byte[]{}) + e.getMessage());
            }
        }
        // Reports only whether at least one handler returned true, not how many.
        return changed;
    }
}
