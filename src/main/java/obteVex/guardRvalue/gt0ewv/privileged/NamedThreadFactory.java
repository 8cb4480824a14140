/*
 * Creates unstarted threads named by a decoded prefix followed by a running number.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.StringDecoders;

class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement makes the first thread end in 1 and the next in 2, and concurrent calls
     * never get the same number.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(runnable, StringDecoders.decodeString(new byte[0], (byte) -69, new byte[0]) + this.threadCounter.getAndIncrement());
    }
}
