/*
 * Exposes a ScheduledExecutorService through a wrapper. The plain ExecutorService methods go
 * through the DelegatingExecutorService superclass, and the four scheduling methods forward to the
 * same instance held here. Because the wrapper is not the pool itself, callers cannot cast it to
 * the concrete executor type.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class ScheduledExecutorWrapper extends DelegatingExecutorService implements ScheduledExecutorService {
    /**
     * The same object passed to super, kept with its scheduled type so the scheduling methods can
     * call it.
     */
    private final ScheduledExecutorService delegate2;

    ScheduledExecutorWrapper(final ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate2 = scheduledExecutorService;
    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable runnable, final long delay, final TimeUnit timeUnit) {
        // The future comes straight from the delegate, so cancelling it acts on the real scheduled
        // task.
        return this.delegate2.schedule(runnable, delay, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable runnable, final long initialDelay, final long period, final TimeUnit timeUnit) {
        return this.delegate2.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable runnable, final long initialDelay, final long delay, final TimeUnit timeUnit) {
        return this.delegate2.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(final Callable<V> callable, final long delay, final TimeUnit timeUnit) {
        return this.delegate2.schedule(callable, delay, timeUnit);
    }
}
