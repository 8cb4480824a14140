/*
 * Replaces programmerExport's native report methods, and overrideComposition in
 * intPseCheck.defiArRefe, with Robolectric implementations. Each call appends one colon-joined
 * string to a single shared log that tests inspect.
 */
package obteVex.intChe.coInlineImmu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records what programmerExport and the image picker send the game through their native methods (the game's library is not here). */
@Implements(programmerExport.class)
public class ShadowGameNatives {
    /**
     * Iteration works on a snapshot, so a test can stream over the list while another thread
     * appends to it.
     */
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void binaScheduler(String text, int value) {
        // Text and value are joined as they are, so an empty text and the value 0 give
        // binaScheduler::0.
        sent.add("binaScheduler:" + text + ":" + value);
    }

    @Implementation
    protected static void streamPlatformOver(String text, String extra) {
        sent.add("streamPlatformOver:" + text + ":" + extra);
    }

    @Implementation
    protected static void argumentServOrdinary(String text) {
        sent.add("argumentServOrdinary:" + text);
    }

    @Implementation
    protected static void preExpressionDelegation(String text, String extra, int value) {
        sent.add("preExpressionDelegation:" + text + ":" + extra + ":" + value);
    }

    /**
     * Nested so the picker's native callback lands in the same log as programmerExport's.
     */
    @Implements(obteVex.intChe.coInlineImmu.intPseCheck.defiArRefe.class)
    public static class Picker {
        @Implementation
        protected static void overrideComposition(String path) {
            sent.add("overrideComposition:" + path);
        }
    }
}
