/*
 * Creates download threads with a shared name prefix, a fixed priority and the thread group of the
 * thread that built the factory. The static pool counter gives each factory its own number in the
 * prefix, while the per-factory counter numbers its threads 1, 2, 3 and so on.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import codec.StringDecryptor;

/**
 * 创建任务线程
 */
class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private AtomicInteger threadNumber = new AtomicInteger(1);
    private String namePrefix;
    private ThreadGroup group;
    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
        group = Thread.currentThread().getThreadGroup();
        namePrefix = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -49) + poolNumber.getAndIncrement() +
            StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -49, new byte[]{});
    }

    @Override public Thread newThread(Runnable runnable) {
        Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement());
        t.setPriority(priority);
        // New threads inherit daemon status from their creator, so this forces them to be
        // non-daemon.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }
}
