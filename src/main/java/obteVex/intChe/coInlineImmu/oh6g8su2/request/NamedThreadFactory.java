/*
 * ThreadFactory that creates non-daemon threads with a fixed priority, in the thread group of
 * whichever thread built the factory. Names join a prefix that carries a pool number from a static
 * counter with a per-factory thread counter that starts at 1.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.StringDecoders;

class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every instance, so each factory built gets the next number in its name prefix.
     */
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private AtomicInteger threadNumber = new AtomicInteger(1);
    private ThreadGroup group;
    private String namePrefix;
    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
        // The group is captured once, at construction, not at each newThread call.
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = StringDecoders.decodeReordered((byte) 28, new byte[]{},
                new byte[]{}) + POOL_NUMBER.getAndIncrement() + StringDecoders.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) 28);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement());
        thread.setPriority(this.priority);
        // A Java thread inherits daemon status from the thread that creates it, so this forces
        // every pool thread to be non-daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
