/*
 * Replaces defineDead's static attEqualBan in Robolectric, logging each call as its two ints
 * joined by a colon; for example, 7 and 0 become 7:0.
 */
package obteVex.intChe.coInlineImmu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Records the button reports defineDead sends the game. */
@Implements(defineDead.class)
public class ShadowDialogNatives {
    /**
     * Never cleared here; each test clears it before use.
     */
    public static final List<String> sent = new ArrayList<>();

    @Implementation
    protected static void attEqualBan(int depth, int count) {
        sent.add(depth + ":" + count);
    }
}
