package obteVex.intChe.coInlineImmu.scheduler;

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

/** The main-thread priority queue MainActivity posts its start-up steps to. */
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
        TaskScheduler.post(() -> ran.add("low"), TaskScheduler.LEVEL_90);
        TaskScheduler.post(() -> ran.add("high"), TaskScheduler.PRIORITY_HIGH);
        TaskScheduler.post(() -> ran.add("mid"), TaskScheduler.LEVEL_50);
        assertFalse(TaskScheduler.isIdle());

        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("high", "mid", "low"), ran);
        assertTrue(TaskScheduler.isIdle());
        assertFalse(TaskScheduler.getInstance().isRunning());
    }

    @Test
    public void anActiveTaskMetWhilePausedWaitsForResume() {
        List<String> ran = new ArrayList<>();
        TaskScheduler.postTaskWithFlag(() -> ran.add("first"), TaskScheduler.LEVEL_20, true, true);
        TaskScheduler.post(() -> ran.add("second"), TaskScheduler.LEVEL_30);
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.pause();
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ran.isEmpty());
        assertFalse(TaskScheduler.isIdle());

        scheduler.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), ran);
        assertTrue(TaskScheduler.isIdle());
    }
}
