/*
 * Drives TaskScheduler as a singleton whose static enqueue calls fill one shared queue; start
 * drains that queue on the main looper. Tasks are queued before start, and the looper is idled to
 * run them. tearDown resets the singleton so that leftover tasks and the paused or running state
 * do not leak into the next test.
 */
package obteVex.intChe.coInlineImmu.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main-thread priority queue the game activity (coSpeDelegation, MainActivity) posts its start-up steps to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskSchedulerTest {

    @After
    public void tearDown() {
        TaskScheduler.getInstance().reset();
    }

    @Test
    public void postedTasksRunByPriorityOnTheMainThreadAndThenTheQueueIsIdle() {
        List<String> ran = new ArrayList<>();
        // The tasks are queued in reverse of their expected run order: MIN_PRIORITY_LEVEL should
        // run first and MAX_PRIORITY last, so a lower level means earlier.
        TaskScheduler.enqueue(() -> ran.add("low"), TaskScheduler.MAX_PRIORITY);
        TaskScheduler.enqueue(() -> ran.add("high"), TaskScheduler.MIN_PRIORITY_LEVEL);
        TaskScheduler.enqueue(() -> ran.add("mid"), TaskScheduler.HALF_CAPACITY);
        assertFalse(TaskScheduler.isQueueEmpty());

        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("high", "mid", "low"), ran);
        assertTrue(TaskScheduler.isQueueEmpty());
        // Once the queue is drained the scheduler is expected to stop by itself, with no stop
        // call.
        assertFalse(TaskScheduler.getInstance().isRunning());
    }

    @Test
    public void anActiveTaskMetWhilePausedWaitsForResume() {
        List<String> ran = new ArrayList<>();
        // With both flags set, the task counts as active per the test's name. Met while paused, it
        // holds the whole queue, so the plain task queued behind it also waits.
        TaskScheduler.enqueueWithFlags(() -> ran.add("first"), TaskScheduler.DEFAULT_BATCH, true, true);
        TaskScheduler.enqueue(() -> ran.add("second"), TaskScheduler.NORMAL_PRIORITY);
        TaskScheduler scheduler = TaskScheduler.getInstance();
        // Pausing before start means the first drain already finds the scheduler paused.
        scheduler.pause();
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ran.isEmpty());
        assertFalse(TaskScheduler.isQueueEmpty());

        // resume restarts the drain: the held task runs first, then the one behind it, in enqueue
        // order.
        scheduler.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), ran);
        assertTrue(TaskScheduler.isQueueEmpty());
    }
}
