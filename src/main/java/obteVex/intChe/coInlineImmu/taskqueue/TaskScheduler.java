/*
 * Singleton that runs queued Runnables one at a time on the main thread. enqueueTask and its
 * shorter overloads only add tasks to the static PriorityBlockingQueue and never dispatch them.
 * start begins the chain. processNext polls the smallest task under PrioritizedTask's ordering and
 * posts a TaskRunner to the main-looper Handler, and each TaskRunner calls processNext after its
 * task finishes. TaskRunner reads and sets the paused, resumePending and stopped flags; destroy
 * and reset end the instance.
 */
package obteVex.intChe.coInlineImmu.taskqueue;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import app.codec.StringDecoder;

public class TaskScheduler {
    private static final String logTag = StringDecoder.decodeWithSeedFirst(new byte[]{},
            (byte) 0xe4, new byte[]{});
    /**
     * Static and shared with TaskRunner, which re-adds paused tasks to it; a new instance created
     * after reset uses the same queue.
     */
    static Queue<PrioritizedTask> queue = new PriorityBlockingQueue<>();
    /**
     * Urgent tasks with lower values are polled first, so MAX_PRIORITY (90) sorts after
     * HIGH_PRIORITY (70) and NORMAL_PRIORITY (30).
     */
    public static final int MAX_PRIORITY = 70 + 20;
    public static final int NORMAL_PRIORITY = 20 + 10;
    public static final int WARN_LEVEL = 36 * 2 + 8;
    public static final int HIGH_PRIORITY = 30 + 40;
    public static final int MIN_PRIORITY_LEVEL = 0x01;
    /**
     * 0x7d0 is 2000; likewise TICK_MS (0x3e8) is 1000 and DEFAULT_BATCH (0x14) is 20.
     */
    public static final int RETRY_DELAY_MS = 0x7d0;
    public static final int MAX_QUEUE_SIZE = 1010;
    public static final int SOFT_LIMIT = 70 - 20 - 5;
    public static final int HALF_CAPACITY = 65 - 15;
    public static final int BATCH_LIMIT = 40;
    public static final boolean ALLOW_REENTRY = true;
    public static final int MIN_WORKERS = 0x1;
    public static final boolean ENABLE_LOGGING = true;
    public static final int WATCHDOG_MS = 2000;
    public static final int TICK_MS = 0x3e8;
    public static final int MAX_PENDING = 60;
    public static final int NO_PRIORITY = 0x0;
    public static final boolean DEBUG_MODE = false;
    public static final int IDLE_TIMEOUT_MS = 2 * 1000;
    public static final int DEFAULT_BATCH = 0x14;

    /**
     * Once set, by destroy or by a failed task that does not ignore errors, processNext refuses to
     * dispatch; no method here clears it.
     */
    boolean stopped = false;
    private boolean running = false;
    private boolean started = false;
    private static TaskScheduler instance = null;

    boolean paused = false;
    boolean resumePending = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void enqueueTask(Runnable task, int priority,
                                   boolean isUrgent, boolean isRenewable, boolean isIgnoreError) {
        // The PrioritizedTask is built before the null check, so a null task still uses up a
        // sequence number even though it is only logged and never queued.
        PrioritizedTask prioritizedTask = new PrioritizedTask(
                task, priority, isUrgent, isRenewable, isIgnoreError);
        if (task == null) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 0xe4,
                    new byte[]{}, new byte[]{}) + prioritizedTask);
            return;
        }
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedLast(
                new byte[]{}, new byte[]{},
                (byte)0xe4) + prioritizedTask);
        queue.add(prioritizedTask);
    }

    /**
     * After reset sets instance to null, the next call creates a fresh scheduler with its own
     * Handler and cleared flags.
     */
    public static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    private synchronized void dispatch(PrioritizedTask pTask) {
        try {
            if (pTask.getTask() == null) {
                FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 0xe4,
                        new byte[]{}, new byte[]{}));
                return;
            }
            FileLogger.debug(logTag, StringDecoder.decodeWithSeedLead((byte) 0xe4,
                    new byte[]{}, new byte[]{}) + pTask.toString());
            // The TaskRunner executes later on the main looper, so dispatch returns before the
            // task runs.
            handler.post(new TaskRunner(this, pTask));
        } catch (Exception e) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(
                    new byte[]{}, (byte)0xe4,
                    new byte[]{}) + e.getMessage());
            if (!pTask.isIgnoreErrors()) {
                stopped = true;
                throw new RuntimeException(StringDecoder.decodeWithSeedLead((byte) 0xe4,
                        new byte[]{}, new byte[]{}), e.getCause());
            }
        }
    }

    public static void enqueueFlagged(Runnable task, int priority,
                                      boolean isUrgent) {
        enqueueWithFlags(task, priority, isUrgent, false);
    }

    public static void enqueueWithFlags(Runnable task, int priority,
                                        boolean isUrgent, boolean isRenewable) {
        enqueueTask(task, priority, isUrgent, isRenewable, false);
    }

    public static boolean isQueueEmpty() {
        return queue.size()== 0;
    }

    /**
     * Shortcut for an urgent task that is neither repeatable nor error-ignoring; enqueueFlagged
     * and enqueueWithFlags likewise set the flags they omit to false.
     */
    public static void enqueue(Runnable task, int priority) {
        enqueueFlagged(task, priority, true);
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * After this the handler is null and the instance cannot post again; stopped makes processNext
     * return before dispatch would use it.
     */
    public void destroy() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void reset() {
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedFirst(
                new byte[]{}, (byte)0xe4,
                new byte[]{}) + queue.size());
        queue.clear();
        // Dropping the singleton before destroy lets getInstance build a new scheduler while this
        // one is torn down.
        instance = null;
        destroy();
    }

    public boolean isRunning() {
        return this.running;
    }

    public void resume() {
        paused = false;
        // resumePending is set only when TaskRunner requeues a repeatable task during a pause, so
        // resume restarts the chain only in that case; otherwise it just clears paused.
        if (resumePending) {
            resumePending = false;
            processNext();
        }
    }

    public synchronized void processNext() {
        if (stopped) {
            running = false;
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 0xe4,
                    new byte[]{}, new byte[]{}));
            return;
        }

        // The size check and the poll are separate steps on a concurrent queue, so poll can still
        // return null; that case returns without changing running.
        if (queue.size() > 0) {
            PrioritizedTask next = queue.poll();
            if (next == null) {
                return;
            }
            running = true;
            dispatch(next);
        } else {
            // The chain ends here. Tasks enqueued afterwards wait until something calls
            // processNext again, since start acts only once per instance.
            running = false;
            FileLogger.debug(logTag, StringDecoder.decodeWithSeedLast(new byte[]{},
                    new byte[]{}, (byte)0xe4));
        }
    }

    public void start() {
        if (!started) {
            started = true;
            FileLogger.debug(logTag, StringDecoder.decodeWithSeedLead(
                    (byte) 0xe4, new byte[]{}, new byte[]{}) + queue.size());
            processNext();
        }
    }

    public Queue<PrioritizedTask> getQueue() {
        return queue;
    }

    public void pause() {
        paused = true;
    }
}
