/*
 * A single consumer drains an unbounded LinkedBlockingQueue. enqueue is called from println on any
 * thread, and run passes each entry to owner.writeLog, so all file writes happen on one thread in
 * enqueue order. The running flag, guarded by this, lets start launch one thread at a time. The
 * flag is cleared when run exits on interruption or a RuntimeException, so a later println starts
 * a fresh thread.
 */
package obteVex.guardRvalue.logcache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.codec.StringDecoder;

/**
 * 日志写入独立线程
 *
 */
class LogWriterThread implements Runnable {
	private BlockingQueue<LogEntry> queue;
	private volatile boolean running;
	final Cache owner;

	LogWriterThread(Cache owner) {
		this.owner = owner;
		queue = new LinkedBlockingQueue<LogEntry>();
	}

	boolean isRunning() {
		synchronized (this) {
			return running;
		}
	}

	void enqueue(LogEntry entry) {
		try {
			// The queue has no capacity bound, so put only fails on interruption and the record is
			// then lost.
			queue.put(entry);
		} catch (InterruptedException ie) {
			FileLogger.info(StringDecoder.decodeSeedMiddle(
                new byte[]{},
                (byte)0x5F,
                new byte[]{}
            ), ie.getMessage());
		}
	}

	@Override
	public void run() {
		try {
			for (;;) {
				LogEntry entry = queue.take();

				if (entry == null)
					break;

				owner.writeLog(entry.timestamp, entry.level,
						entry.tag, entry.message);
			}
		} catch (InterruptedException | RuntimeException ie) {
			FileLogger.info(StringDecoder.decodeSeedMiddle(
                new byte[]{},
                (byte)0x5F,
                new byte[]{}
            ), ie.getMessage());
			synchronized (this) {
				running = false;
			}
		}
	}

	void start() {
		synchronized (this) {
			if (!running) {
				new Thread(this).start();
				running = true;
			}
		}
	}
}
