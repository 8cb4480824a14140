/*
 * Checks two delivery paths. MessageHub posts each message to the main looper, so a listener sees
 * nothing until the looper runs. EventBus keeps one text handler per id, so a later registration
 * under the same id replaces the earlier one.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import obteVex.intChe.coInlineImmu.events.EventBus;

/** Messages sent on the main-thread hub and on the keyed event bus reach their listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageHubTest {

    @Test
    public void messageSentOnTheHubReachesItsListenerOnTheMainThread() {
        List<String> got = new ArrayList<>();
        MessageListener listener = (msgId, data) -> got.add(msgId + ":" + data);
        MessageHub hub = MessageHub.getInstance();
        hub.addListener(listener);
        try {
            hub.sendMessage(MessageCodes.MSG_OPEN, "screen");
            // Zero right after sendMessage shows delivery is posted rather than made on the
            // calling thread.
            assertEquals(0, got.size());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, got.size());
            assertEquals(MessageCodes.MSG_OPEN + ":screen", got.get(0));
        } finally {
            // The hub is a shared instance, so the listener is removed even when an assertion
            // fails, keeping it out of later tests.
            hub.removeListener(listener);
        }
    }

    @Test
    public void eventFiredOnTheBusReachesTheHandlerLastRegisteredUnderItsId() {
        List<String> got = new ArrayList<>();
        EventBus.onText("hubTest", text -> got.add("old " + text));
        EventBus.onText("hubTest", text -> got.add("new " + text));
        // fireText takes no id, yet only one of the two handlers may run, because registering
        // again under hubTest replaced the first.
        EventBus.fireText("level_3");
        assertEquals(1, got.size());
        assertEquals("new level_3", got.get(0));
    }
}
