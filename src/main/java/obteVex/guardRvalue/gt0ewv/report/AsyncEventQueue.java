/*
 * Moves log writing off the caller's thread: enqueue adds records to an unbounded blocking queue,
 * and one worker thread launched by start takes them in order and hands each to the owner's
 * writeEvent. The running flag, read and written under this object's lock, keeps start from
 * launching a second worker and is cleared when the worker dies, so a later start launches a new
 * one.
 */
package obteVex.guardRvalue.gt0ewv.report;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.codec.StringDecoders;

class AsyncEventQueue implements Runnable {
    final FileEventLogger owner;
    private volatile boolean running;
    private BlockingQueue<EventRecord> queue;

    AsyncEventQueue(FileEventLogger fileEventLogger) {
        this.owner = fileEventLogger;
        this.queue = new LinkedBlockingQueue<>();
    }

    boolean isRunning() {
        boolean z;
        synchronized (this) {
            z = this.running;
        }
        return z;
    }

    void enqueue(EventRecord eventRecord) {
        try {
            this.queue.put(eventRecord);
        } catch (InterruptedException e) {
            // If interrupted while putting, the record is dropped and only a warning is logged.
            LogManager.logWarn(StringDecoders.decode(new byte[]{}, (byte) 89, new byte[]{}), e.getMessage());
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                EventRecord eventRecord = this.queue.take();
                if (eventRecord != null) {
                    this.owner.writeEvent(eventRecord.timestamp, eventRecord.level, eventRecord.tag,
                            eventRecord.message);
                } else {
                    return;
                }
            }
        } catch (InterruptedException | RuntimeException e) {
            // An interruption or any runtime exception from writing ends this worker; records
            // still queued wait for the next worker that start launches.
            LogManager.logWarn(StringDecoders.decode(new byte[]{}, (byte) 89, new byte[]{}), e.getMessage());
            synchronized (this) {
                this.running = false;
            }
        }
    }

    void start() {
        synchronized (this) {
            if (!this.running) {
                new Thread(this).start();
                this.running = true;
            }
        }
    }
}
