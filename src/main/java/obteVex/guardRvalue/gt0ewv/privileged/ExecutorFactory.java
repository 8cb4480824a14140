/*
 * Builds executors, thread factories and callable adapters in the style of
 * java.util.concurrent.Executors. Pools are ThreadPoolExecutor or ScheduledThreadPoolExecutor
 * instances, some wrapped so callers see only the service interface. The callable helpers adapt
 * Runnable and privileged actions to Callable, and each method taking a callable, runnable, action
 * or executor to wrap throws NullPointerException on null before constructing anything.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ScheduledExecutorService unconfigurableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        if (scheduledExecutorService == null) {
            throw new NullPointerException();
        }
        // The wrapper is not a ScheduledThreadPoolExecutor, so callers cannot cast it back to
        // change pool settings.
        return new ScheduledExecutorWrapper(scheduledExecutorService);
    }

    public static <T> Callable<T> privilegedCallable(Callable<T> callable) {
        if (callable == null) {
            throw new NullPointerException();
        }
        // PrivilegedCallableAdapter later reads the wrapped callable from AccessControlCallable's
        // callable field.
        return new AccessControlCallable<>(callable);
    }

    public static ExecutorService newSingleThreadExecutor() {
        // One thread and an unbounded queue run tasks one at a time in submission order, and the
        // wrapper hides the pool's concrete type.
        return new FinalizableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {
        // Returned unwrapped, so the caller can cast it and reconfigure the pool.
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }

    public static ThreadFactory defaultThreadFactory() {
        return new ContextThreadFactory();
    }

    public static <T> Callable<T> wrapCallable(Callable<T> callable) {
        if (callable == null) {
            throw new NullPointerException();
        }
        return new ClassLoaderCallable<>(callable);
    }

    public static ExecutorService unconfigurableExecutorService(ExecutorService executorService) {
        if (executorService == null) {
            throw new NullPointerException();
        }
        return new DelegatingExecutorService(executorService);
    }

    public static <T> Callable<T> callableFromRunnable(Runnable runnable, T result) {
        if (runnable != null) {
            // The one-argument overload passes null as the result.
            return new RunnableCallable<>(runnable, result);
        }
        throw new NullPointerException();
    }

    public static ThreadFactory privilegedThreadFactory() {
        return new NamedThreadFactory();
    }

    public static ExecutorService newFixedThreadPool(int nThreads) {
        // Core and maximum sizes are equal, so the zero keep-alive has no effect; tasks beyond
        // nThreads wait in an unbounded queue.
        return new ThreadPoolExecutor(nThreads, nThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor() {
        return new ScheduledExecutorWrapper(new ScheduledThreadPoolExecutor(1));
    }

    public static ExecutorService newCachedThreadPool() {
        // SynchronousQueue hands each task straight to a thread, so a new thread is created when
        // none is idle, with no upper bound; idle threads end after 60 seconds and the pool can
        // shrink to none.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
        return new FinalizableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        return new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
    }

    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory threadFactory) {
        return new ThreadPoolExecutor(nThreads, nThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory threadFactory) {
        return new ScheduledExecutorWrapper(new ScheduledThreadPoolExecutor(1, threadFactory));
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static Callable<Object> callableFromRunnable(Runnable runnable) {
        if (runnable != null) {
            return new RunnableCallable<>(runnable, null);
        }
        throw new NullPointerException();
    }

    public static Callable<Object> callableFromPrivilegedAction(PrivilegedAction<?> action) {
        if (action != null) {
            return new PrivilegedActionCallable(action);
        }
        throw new NullPointerException();
    }

    /**
     * The returned callable passes the action's result and any exception from run straight out of
     * call.
     */
    public static Callable<Object> callableFromPrivilegedExceptionAction(PrivilegedExceptionAction<?> action) {
        if (action != null) {
            return new PrivilegedExceptionCallable(action);
        }
        throw new NullPointerException();
    }
}
