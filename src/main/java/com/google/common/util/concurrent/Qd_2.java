/*
 * Static helpers that pass one-shot or repeating work to a ListeningScheduledExecutorService and
 * return its ScheduledFuture unchanged. Each makes a single scheduling call, so delay units,
 * cancellation and exception behavior are exactly the executor's.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Qd_2 {

    public static ScheduledFuture PJjwKW6dLMCI2JRu(
            ListeningScheduledExecutorService executor,
            Callable callable, long delay, TimeUnit timeUnit) {
        ScheduledFuture<?> future = executor.schedule(callable, delay, timeUnit);
        return future;
    }

    public static ScheduledFuture lkWpEKxNah(
            ListeningScheduledExecutorService executor,
            Runnable command, long delay, TimeUnit timeUnit) {
        ScheduledFuture<?> future = executor.schedule(command, delay, timeUnit);
        return future;
    }

    /**
     * Repeats with the gap measured from the end of one run to the start of the next, so a slow
     * run pushes every later run back.
     */
    public static ScheduledFuture oRI2G(
            ListeningScheduledExecutorService executor,
            Runnable command, long initialDelay, long delay, TimeUnit timeUnit) {
        ScheduledFuture<?> future = executor.scheduleWithFixedDelay(command, initialDelay, delay,
                timeUnit);
        return future;
    }

    /**
     * Repeats on a fixed period counted from the initial delay; a run that overruns makes the next
     * start late, but runs never overlap.
     */
    public static ScheduledFuture sVLrRJf2PQMKOoN5h7(
            ListeningScheduledExecutorService executor,
            Runnable command, long initialDelay, long delay, TimeUnit timeUnit) {
        ScheduledFuture<?> future = executor.scheduleAtFixedRate(command, initialDelay, delay,
                timeUnit);
        return future;
    }

}
