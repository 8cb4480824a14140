/*
 * Keeps a static priority queue of tasks and runs them one at a time on the main thread. Callers
 * add work through post, postTask, postTaskWithFlag or enqueue, then call start. runNext polls one
 * task and posts a TaskRunnable to a main-looper Handler, and that runner calls runNext again when
 * its task ends. The paused, pendingResume and failed flags are shared with TaskRunnable. Pause
 * takes effect when the next task begins, resume restarts a chain that pause stopped, and failed
 * halts dispatch until reset drops the instance.
 */
package obteVex.intChe.coInlineImmu.scheduler;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import app.codec.StringDecoders;

/**
 * 任务调度器类，负责管理和执行任务。
 * 提供任务队列管理、优先级处理、暂停/恢复功能等。
 */
public class TaskScheduler {

    public final static boolean FLAG_DEBUG = true;

    private static final String logTag = StringDecoders.decodeString(new byte[] {
    }, (byte) -122, new byte[] {
    });

    public static final boolean FLAG_ENABLED = true;

    /**
     * 优先级常量定义
     */
    public static final int PRIORITY_HIGH = 0x01;
    public static final int PRIORITY_MEDIUM = 0x3c;
    
    /**
     * 单例实例
     */
    private static TaskScheduler instance = null;

    /**
     * 关闭标志
     */
    public final static boolean FLAG_OFF = false;

    /**
     * 状态码常量
     */
    public static final int CODE_NONE = 0x00;
    public static final int CODE_BUSY = 0x3f2;
    public static final int MIN_THREADS = 0x01;

    /**
     * 延迟时间常量
     */
    public static final int DELAY_MS = 1000;
    public static final int START_DELAY_MS = 2000;
    public static final int TIMEOUT_MS = 2000;
    public static final int MAX_WAIT_MS = 2000;
    
    /**
     * 级别常量
     */
    public static final int LEVEL_20 = 20;
    public static final int LEVEL_30 = 30;
    public static final int LEVEL_40 = 40;
    public static final int LEVEL_45 = 45;
    public static final int LEVEL_50 = 50;
    public static final int LEVEL_70 = 70;
    public static final int LEVEL_80 = 80;
    public static final int LEVEL_90 = 90;
    
    private Handler handler;
    
    /**
     * 任务队列
     */
    static Queue<QueuedTask> taskQueue = new PriorityBlockingQueue<QueuedTask>();
    
    /**
     * 失败标志
     */
    boolean failed = false;
    
    /**
     * 运行状态标志
     */
    private boolean running = false;
    
    /**
     * 启动状态标志
     */
    private boolean started = false;
    
    /**
     * 暂停状态标志
     */
    boolean paused = false;
    
    /**
     * 待恢复标志
     */
    boolean pendingResume = false;

    /**
     * 私有构造函数，防止外部实例化
     */
    private TaskScheduler() {
        // Bound to the main looper, so tasks run on the main thread whichever thread called
        // runNext.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 将任务加入队列
     *
     * @param runnable 要执行的任务
     * @param priority 优先级
     * @param flag1 标志位1
     * @param flag2 标志位2
     * @param retry 标志位3
     */
    public static void enqueue(Runnable runnable, int priority, boolean flag1, boolean flag2, boolean retry) {
        // A task object is built even for a null runnable so it can be logged, but only tasks with
        // a runnable are queued; adding never calls runNext, so tasks added after the queue drains
        // wait until runNext is called again.
        QueuedTask task = new QueuedTask(runnable, priority, flag1, flag2, retry);
        if (runnable == null) {
            LogManager.logWarn(logTag, StringDecoders.decodeReordered( (byte) -122, new byte[] {
            }, new byte[] {
            }) + task);
        } else {
            LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[] {
            }, new byte[] {
            }, (byte) -122) + task);
            taskQueue.add(task);
        }
    }

    /**
     * 获取唯一实例(单例模式)
     *
     * @return TaskScheduler实例
     */
    public static TaskScheduler getInstance() {
        // After reset sets instance to null, the next call builds a fresh scheduler whose flags,
        // including failed and started, all begin false.
        if (instance == null) {
            instance = new TaskScheduler();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * 执行指定任务
     *
     * @param task 要执行的任务
     */
    private synchronized void executeTask(QueuedTask task) {
        try {
            if (task.getTask() == null) {
                LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[] {
                }, (byte) -122, new byte[] {
                }));
            } else {
                LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[] {
                }, (byte) -122, new byte[] {
                }) + task.toString());
                handler.post(new TaskRunnable(this, task));
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[] {
                }, new byte[] {
                }, (byte) -122) + e.getMessage());
            // Reached if posting throws, for example after destroy has set handler to null: a done
            // task is dropped quietly, and any other task sets failed and rethrows.
            if (task.getDone()) {
                return;
            } else {
                failed = true;
                throw new RuntimeException(StringDecoders.decodeTrailing(new byte[] {
                }, new byte[] {
                }, (byte) -122), e.getCause());
            }
        }
    }

    /**
     * 发布任务到队列
     *
     * @param runnable 要执行的任务
     * @param priority 优先级
     * @param retry    标志位
     */
    public static void postTask(Runnable runnable, int priority, boolean retry) {
        postTaskWithFlag(runnable, priority, retry, false);
    }

    /**
     * 带标志位发布任务到队列
     *
     * @param runnable 要执行的任务
     * @param priority 优先级
     * @param retry    标志位1
     * @param stage    标志位2
     */
    public static void postTaskWithFlag(Runnable runnable, int priority, boolean retry, boolean stage) {
        // Example: post(r, PRIORITY_HIGH) becomes postTask(r, 1, true), then enqueue(r, 1, true,
        // false, false); enqueue's last flag is false on all of these paths.
        enqueue(runnable, priority, retry, stage, false);
    }

    /**
     * 判断当前是否空闲(无任务)
     *
     * @return true表示空闲，false表示有任务
     */
    public static boolean isIdle() {
        // Counts only queued tasks; one already polled and running is not counted, so this can
        // report idle while a task still runs.
        return taskQueue.size() == 0;
    }

    /**
     * 发布带优先级的任务到队列
     *
     * @param runnable 要执行的任务
     * @param priority 优先级
     */
    public static void post(Runnable runnable, int priority) {
        postTask(runnable, priority, true);
    }

    /**
     * 判断是否处于暂停状态
     *
     * @return true表示暂停，false表示未暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 销毁调度器，清理资源
     */
    public void destroy() {
        failed = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * 重置调度器状态
     */
    public void reset() {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[] {
        }, new byte[] {
        }, (byte) -122) + taskQueue.size());
        // The shared queue is cleared and the instance dropped before destroy marks this object
        // failed and removes its pending runners.
        taskQueue.clear();
        instance = null;
        destroy();
    }

    /**
     * 判断当前是否处于运行状态
     *
     * @return true表示运行中，false表示未运行
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 恢复任务调度器运行
     */
    public void resume() {
        paused = false;
        // If pause never pushed a task back, the chain was never stopped, so only the flag is
        // cleared.
        if (pendingResume) {
            pendingResume = false;
            runNext();
        }
    }

    /**
     * 执行下一个任务
     */
    public synchronized void runNext() {
        // Once failed is set, nothing more is polled and any tasks still queued stay there.
        if (failed) {
            running = false;
            LogManager.logWarn(logTag, StringDecoders.decodeReordered( (byte) -122, new byte[] {
            }, new byte[] {
            }));
        } else {
            if (taskQueue.size() > 0) {
                QueuedTask task = taskQueue.poll();
                if (task != null) {
                    running = true;
                    executeTask(task);
                }
            } else {
                running = false;
                LogManager.logInfo(logTag, StringDecoders.decodeReordered( (byte) -122, new byte[] {
                }, new byte[] {
                }));
            }
        }
    }

    /**
     * 启动任务调度器
     */
    public void start() {
        // Runs only once per instance; later calls do nothing, so restarting after the queue
        // empties needs a direct runNext call.
        if (!started) {
            started = true;

            LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[] {
            }, new byte[] {
            }, (byte) -122) + taskQueue.size());
            runNext();
        }
    }

    /**
     * 获取任务队列
     *
     * @return 任务队列
     */
    public Queue<QueuedTask> getQueue() {
        return this.taskQueue;
    }

    /**
     * 暂停任务调度器
     */
    public void pause() {
        // Only sets a flag: the task running now finishes, and TaskRunnable checks the flag for
        // active tasks when the next one begins.
        paused = true;
    }

}
