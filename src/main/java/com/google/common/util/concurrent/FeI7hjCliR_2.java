/*
 * Static helpers that submit work to a ListeningExecutorService and hand back the resulting future
 * typed as a plain Future. Each method makes exactly one submit call and adds no logic of its own.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class FeI7hjCliR_2 {

    public static Future PJjwKW6dLMCI2JRu(
            ListeningExecutorService executor, Runnable runnable, @ParametricNullness Object result) {
        ListenableFuture<?> future = executor.submit(runnable, result);
        return future;
    }

    public static Future lkWpEKxNah(
            ListeningExecutorService executor, Runnable runnable) {
        Future<?> future = executor.submit(runnable);
        return future;
    }

    public static Future sVLrRJf2PQMKOoN5h7(
            ListeningExecutorService executor, Callable callable) {
        Future future = executor.submit(callable);
        return future;
    }

}
