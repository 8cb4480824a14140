/*
 * Runs one dequeued task on the scheduler's main-thread Handler, then asks the scheduler for the
 * next one, which keeps tasks running strictly one after another. A repeatable task that arrives
 * while the scheduler is paused goes back into the shared queue instead of running, and the chain
 * halts until resume. An exception from a task that does not ignore errors sets the scheduler's
 * stopped flag and is rethrown, so no further task is dispatched.
 */
package obteVex.intChe.coInlineImmu.taskqueue;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class TaskRunner implements Runnable {
    final PrioritizedTask task;
    final TaskScheduler scheduler;

    TaskRunner(TaskScheduler runner, PrioritizedTask task) {
        this.scheduler = runner;
        this.task = task;
    }

    @Override
    public void run() {
        // While paused, a repeatable task is put back in the queue and run after resume
        if (scheduler.paused && task.isRepeatable()) {
            scheduler.resumePending = true;
            // If the task is urgent, priority 0 sorts it ahead of urgent tasks with positive
            // priority when it is polled again; its sequence number is unchanged.
            task.setPriority(TaskScheduler.NO_PRIORITY);
            FileLogger.debug(
                    StringDecoder.decodeWithSeedLast(
                            new byte[]{},
                            new byte[]{},
                            (byte)0xc5),
                    StringDecoder.decodeWithSeedFirst(
                            new byte[]{}, (byte)0xc5,
                            new byte[]{}) + task.toString());
            TaskScheduler.queue.add(task);
            // processNext is not called here, so nothing more runs until resume sees resumePending
            // and restarts the chain.
            return;
        }

        final long time = System.currentTimeMillis();
        FileLogger.debug(
                StringDecoder.decodeWithSeedLast(
                        new byte[]{},
                        new byte[]{},
                        (byte)0xc5),
                StringDecoder.decodeWithSeedLast(
                        new byte[]{}, new byte[]{},
                        (byte)0xc5) + time + StringDecoder.decodeWithSeedLast(
                        new byte[]{},
                        new byte[]{},
                        (byte)0xc5) + task.toString());

        try {
            task.getTask().run();
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(
                    new byte[]{},
                    new byte[]{},
                    (byte)0xc5),
                    StringDecoder.decodeWithSeedFirst(
                            new byte[]{}, (byte)0xc5,
                            new byte[]{}) + e.getMessage());

            // With ignoreErrors set, execution falls through to the timing log and processNext, as
            // on success. Only Exception is caught, so an Error propagates and skips processNext.
            if (!task.isIgnoreErrors()) {
                scheduler.stopped = true;
                throw new RuntimeException(StringDecoder.decodeWithSeedLead(
                        (byte)0xc5,
                        new byte[]{},
                        new byte[]{}), e.getCause());
            }
        }

        final long elapsed = System.currentTimeMillis() - time;
        FileLogger.debug(
                StringDecoder.decodeWithSeedLast(
                        new byte[]{},
                        new byte[]{},
                        (byte)0xc5),
                StringDecoder.decodeWithSeedFirst(
                        new byte[]{}, (byte)0xc5,
                        new byte[]{}) + elapsed + StringDecoder.decodeWithSeedLast(
                        new byte[]{},
                        new byte[]{},
                        (byte)0xc5) + task.toString());

        // Continues the chain; the next task is posted to the Handler and runs on a later pass of
        // the main looper.
        scheduler.processNext();
    }
}
