/*
 * Holds class-wide publish/subscribe channels, one static HashMap per channel from a caller-chosen
 * key to a listener, with the value type fixing the payload. Each subscribe method hands its own
 * map to a shared helper (register, or registerRunnable for the no-payload channel) that logs the
 * call and stores the listener under its key. Each fire method hands its map to dispatch or
 * runAllRunnables, which log the channel and then call the listeners one by one on the calling
 * thread. Channel names used in log lines come from StringDecryptor calls, and all logging goes
 * through FileLogger under one tag. Apart from the channels, one current Account is kept by
 * setAccount and getAccount, and createOrder packs its arguments into an Order before firing the
 * order channel.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import codec.StringDecryptor;

/**
 * Static registry of keyed listeners. Subscribing with a key already in use replaces the
 * earlier listener; firing a channel calls every listener of it and logs any failure.
 */
public class UiRefresher {

    /**
     * Passed as the first argument to every FileLogger call in this class.
     */
    private static final String TAG = StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{});

    /**
     * Last Account stored by setAccount; stays null until setAccount is first called, so callers
     * of getAccount must handle null.
     */
    private static Account account = null;

    /**
     * HashMap keeps no insertion order, so the listeners of one channel run in no guaranteed
     * order, whichever was subscribed first.
     */
    private static final HashMap<String, Consumer<String>> strA = new HashMap<>();
    private static final HashMap<String, Consumer<String>> strB = new HashMap<>();
    private static final HashMap<String, Consumer<String>> strC = new HashMap<>();
    private static final HashMap<String, Consumer<String>> strD = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intA = new HashMap<>();
    private static final HashMap<String, Consumer<ImpressionData>> impression = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intB = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intC = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intD = new HashMap<>();
    /**
     * Listeners here take no payload; fireRunnables runs them through runAllRunnables rather than
     * dispatch.
     */
    private static final HashMap<String, Runnable> runnable = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intE = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intF = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> intG = new HashMap<>();
    private static final HashMap<String, Consumer<Order>> order = new HashMap<>();
    private static final HashMap<String, Consumer<String>> strE = new HashMap<>();
    private static final HashMap<String, Consumer<String>> strF = new HashMap<>();

    /**
     * The decoded name only labels the log line; the map argument alone decides which channel the
     * listener joins.
     */
    public static void subscribeStrA(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), strA, key, function);
    }

    public static void fireStrA(String str) {
        dispatch(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), strA, str);
    }

    public static void subscribeStrB(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), strB, key, function);
    }

    public static void fireStrB(String str) {
        dispatch(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), strB, str);
    }

    public static void subscribeStrC(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), strC, key, function);
    }

    public static void fireStrC(String str) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), strC, str);
    }

    public static void subscribeStrD(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), strD, key, function);
    }

    public static void fireStrD(String str) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), strD, str);
    }

    public static void subscribeIntA(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intA, key, function);
    }

    /**
     * The int is autoboxed to Integer on its way to each Consumer<Integer>.
     */
    public static void fireIntA(int n) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intA, n);
    }

    public static void subscribeImpression(String key, Consumer<ImpressionData> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), impression, key, function);
    }

    public static void fireImpression(ImpressionData data) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), impression, data);
    }

    public static void subscribeIntB(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intB, key, function);
    }

    public static void fireIntB(int n) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intB, n);
    }

    public static void subscribeIntC(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intC, key, function);
    }

    public static void fireIntC(int n) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intC, n);
    }

    public static void subscribeIntD(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intD, key, function);
    }

    public static void fireIntD(int n) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intD, n);
    }

    public static void subscribeRunnable(String key, Runnable function) {
        registerRunnable(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), runnable, key, function);
    }

    public static void fireRunnables() {
        runAllRunnables(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), runnable);
    }

    public static void subscribeIntE(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intE, key, function);
    }

    public static void fireIntE(int n) {
        dispatch(StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{}), intE, n);
    }

    public static void subscribeIntF(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), intF, key, function);
    }

    public static void fireIntF(int n) {
        dispatch(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), intF, n);
    }

    public static void subscribeIntG(String key, Consumer<Integer> function) {
        register(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), intG, key, function);
    }

    public static void fireIntG(int n) {
        dispatch(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), intG, n);
    }

    public static void subscribeOrder(String key, Consumer<Order> function) {
        register(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), order, key, function);
    }

    /**
     * Listeners receive the same Order instance one after another, so a field changed by one
     * listener is what later listeners see. sum is a boxed Double and may be null; no argument is
     * checked here.
     */
    public static void createOrder(String clientId, String label, String name, Double sum, String orderId) {
        Order o = new Order();
        o.clientId = clientId;
        o.label = label;
        o.name = name;
        o.sum = sum;
        o.orderId = orderId;
        dispatch(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{}), order, o);
    }

    /**
     * Stores a new Account object rather than editing the old one, so an Account obtained earlier
     * from getAccount is not changed by this call.
     */
    public static void setAccount(String clientId, String label, String name) {
        Account a = new Account();
        a.clientId = clientId;
        a.label = label;
        a.name = name;
        account = a;
    }

    /**
     * Returns the shared instance itself; a caller that changes its fields changes what every
     * later getAccount caller sees.
     */
    public static Account getAccount() {
        return account;
    }

    public static void subscribeStrE(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89), strE, key, function);
    }

    public static void fireStrE(String str) {
        dispatch(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89), strE, str);
    }

    public static void subscribeStrF(String key, Consumer<String> function) {
        register(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89), strF, key, function);
    }

    public static void fireStrF(String str) {
        dispatch(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89), strF, str);
    }

    /**
     * Same keyed replacement as register, but for listeners returning a Boolean, which
     * fireFunctions collects.
     */
    private static <T> void registerFunction(String actionName,
                                            HashMap<String, Function<T, Boolean>> map,
                                            String key,
                                            Function<T, Boolean> function){
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89)
                        + actionName
                        + " " + key);

        if (map.containsKey(key)) {
            map.remove(key);
        }

        map.put(key, function);
    }

    /**
     * Shared by every Consumer channel; HashMap accepts a null key and a null function, and both
     * are stored as given.
     */
    private static <T> void register(String actionName,
                                     HashMap<String, Consumer<T>> map,
                                     String key,
                                     Consumer<T> function) {
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -89, new byte[]{})
                + actionName + " " + key);

        // After this remove and the put below the key maps to exactly the new listener:
        // subscribing key "a" with f and then with g leaves only g, and the next fire calls g
        // once.
        if (map.containsKey(key)) {
            map.remove(key);
        }

        // A null function stored here is skipped by dispatch, so it silences the key while leaving
        // the key in the map.
        map.put(key, function);
    }

    private static <T> void registerRunnable(String actionName,
                                             HashMap<String, Runnable> map,
                                             String key,
                                             Runnable function) {
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                + actionName
                + " " + key);

        if (map.containsKey(key)) {
            map.remove(key);
        }

        map.put(key, function);
    }

    /**
     * Runs synchronously, so a fire method returns only after every listener has finished or
     * thrown.
     */
    private static <T> void dispatch(String actionName,
                                     HashMap<String, Consumer<T>> map,
                                     T t) {
        // Logged before the loop, so the line appears even when the channel has no listeners.
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                        + actionName);
        // Listeners must not subscribe to the channel being fired: doing so changes the map
        // mid-iteration, and HashMap's iterator can then throw ConcurrentModificationException
        // from the loop itself, outside the try below.
        for (String key : map.keySet()) {
            Consumer<T> function = map.get(key);
            // Skips keys whose stored listener is null.
            if (function == null) continue;
            // Each listener gets its own try, so with three listeners where the second throws, the
            // first and third still run.
            try {
                function.accept(t);
            } catch (Exception ex) {
                // Only the exception message is logged, not the stack trace; Errors pass through
                // because only Exception is caught.
                FileLogger.info(TAG,
                        StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89)
                        + actionName
                        + StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                        + ex.getMessage());
            }
        }
    }

    /**
     * Returns true when at least one function returned true: results false, true and a thrown
     * exception give true, while an empty map or all false gives false.
     */
    private static <T> boolean fireFunctions(String actionName,
                                             HashMap<String, Function<T, Boolean>> map,
                                             T t) {
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89)
                + actionName);
        boolean fired = false;

        for (String key : map.keySet()) {
            Function<T, Boolean> function = map.get(key);
            if (function == null) continue;
            try {
                // A function returning a null Boolean makes this unboxing throw
                // NullPointerException, which the catch below logs, so that function counts as not
                // fired.
                boolean b = function.apply(t);
                // There is no early exit; every function still runs after one has returned true.
                if (b) fired = true;

            } catch (Exception ex) {
                FileLogger.info(TAG,
                        StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89)
                        + actionName
                        + StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                        + ex.getMessage());
            }
        }
        return fired;
    }

    /**
     * Same loop and error handling as dispatch, but calls run() with no payload.
     */
    private static <T> void runAllRunnables(String actionName,
                                            HashMap<String, Runnable> map) {
        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                        + actionName);

        for (String key : map.keySet()) {
            Runnable function = map.get(key);
            if (function == null) continue;

            try {
                // Caught per Runnable, so one that throws does not stop the rest from running.
                function.run();
            } catch (Exception ex) {
                FileLogger.info(TAG,
                        StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -89)
                        + actionName
                        + StringDecryptor.decodeWithSeedLead((byte) -89, new byte[]{}, new byte[]{})
                        + ex.getMessage());
            }
        }
    }
}
