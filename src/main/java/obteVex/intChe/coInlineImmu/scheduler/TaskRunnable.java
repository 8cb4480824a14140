/*
 * Runs one queued task on the scheduler's handler thread and then asks the scheduler for the next
 * one, so tasks run one after another, never side by side. While the scheduler is paused, an
 * active task is put back and the chain stops until resume restarts it. A failure in a task not
 * marked done sets the scheduler's failed flag, which halts all further dispatch.
 */
package obteVex.intChe.coInlineImmu.scheduler;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

/**
 * 任务运行器类，实现了Runnable接口
 * 负责具体的任务执行逻辑，包括暂停处理、执行时间记录、异常处理等功能
 */
class TaskRunnable implements Runnable {
    /**
     * 任务调度器引用
     */
    final TaskScheduler queue;
    
    /**
     * 任务引用
     */
    final QueuedTask task;

    /**
     * 构造函数
     * @param taskScheduler 任务调度器实例
     * @param runnableTask 需要执行的任务实例
     */
    TaskRunnable(TaskScheduler taskScheduler, QueuedTask runnableTask) {
        this.queue = taskScheduler;
        this.task = runnableTask;
    }

    /**
     * 运行方法，执行具体的任务逻辑
     * 处理暂停逻辑、执行时间记录、异常捕获等
     */
    @Override
    public void run() {
        // 处理暂停逻辑：如果调度器处于暂停状态且任务处于活跃状态，则重新入队
        if (queue.paused && task.getActive()) {
            // This path returns without calling runNext, so nothing is dispatched again until
            // resume sees this flag; the task goes back with priority 0, and its new place depends
            // on how queued tasks compare.
            queue.pendingResume = true;
            task.setPriority(0);
            LogManager.logInfo(
                    StringDecoders.decodeString(new byte[] {
                    }, (byte) -2, new byte[] {
                    }),
                    StringDecoders.decodeReordered( (byte) -2, new byte[] {
                    }, new byte[] {
                    }) + task.toString());
            TaskScheduler.taskQueue.add(task);
            return;
        }

        // 记录任务开始执行时间
        long begin = System.currentTimeMillis();
        LogManager.logInfo(
                StringDecoders.decodeString(new byte[] {
                }, (byte) -2, new byte[] {
                }),
                StringDecoders.decodeTrailing(new byte[] {
                }, new byte[] {
                }, (byte) -2) + begin + StringDecoders.decodeTrailing(new byte[] {
                }, new byte[] {
                }, (byte) -2) + task.toString());

        try {
            // 执行任务
            task.getTask().run();
        } catch (Exception e) {
            // 记录异常信息并处理
            LogManager.logWarn(
                            StringDecoders.decodeString(new byte[] {
                            }, (byte) -2, new byte[] {
                            }),
                            StringDecoders.decodeTrailing(new byte[] {
                            }, new byte[] {
                            }, (byte) -2) + e.getMessage());
            // A task already marked done may fail quietly, and the chain goes on; otherwise failed
            // is set, so later runNext calls dispatch nothing, and the exception is rethrown on
            // the handler's thread.
            if (!(task.getDone())) {
                queue.failed = true;
                throw new RuntimeException(StringDecoders.decodeReordered((byte) -2, new byte[] {
                }, new byte[] {
                }), e.getCause());
            }
        }

        // 记录任务执行完成时间
        long end = System.currentTimeMillis();

        LogManager.logInfo(
                StringDecoders.decodeString(new byte[] {
                }, (byte) -2, new byte[] {
                }),
                StringDecoders.decodeString(new byte[] {
                }, (byte) -2, new byte[] {
                }) + (end - begin) + StringDecoders.decodeTrailing(new byte[] {
                }, new byte[] {
                }, (byte) -2) + task.toString());
        // Calling runNext only after the task has finished is what keeps a single task in flight
        // at a time.
        queue.runNext();
    }
}
