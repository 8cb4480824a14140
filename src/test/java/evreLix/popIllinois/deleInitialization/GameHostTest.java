/*
 * Robolectric tests that start the game's MainActivity with shadows standing in for its native
 * side, then check the Unity player, a styled text view, the text input overlay and muted sound
 * playback. setUp clears the shared ShadowHostNatives.sent record, fully sets up the activity and
 * pumps the main looper until bottomLayout exists. tearDown destroys the activity unless a test
 * already did, and resets programmerExport.running. runUntil is the common wait: it advances the
 * main looper and sleeps in real time until a condition holds or about five seconds pass. The
 * input tests check what the host sent back by reading the "input:" and "complete:" records.
 */
package evreLix.popIllinois.deleInitialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import com.unity3d.player.UnityPlayer;

import obteVex.guardRvalue.designCover.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The game's activity (MainActivity) on the host: its start, the Unity player in it, and the input overlay and text views the game opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostNatives.Activity.class, ShadowHostNatives.Helper.class, ShadowHostNatives.Input.class,
                ShadowHostNatives.AudioFocus.class, ShadowHostNatives.Flags.class, ShadowHiddenColor.class},
        instrumentedPackages = {"evreLix.popIllinois.deleInitialization", "sdk.core.ui"})
public class GameHostTest {
    // Kept so tests can drive lifecycle steps such as pause, resume and destroy after setup.
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // sent is static and outlives each test, so it is cleared before the activity starts
        // sending anything.
        ShadowHostNatives.sent.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // bottomLayout can still be null right after setup() returns, and the tests rely on it, so
        // the looper is pumped until it is set.
        runUntil(() -> activity.bottomLayout != null);
    }

    @After
    public void tearDown() {
        // The lifecycle test destroys the activity itself; this check keeps the controller from
        // being taken through pause, stop and destroy a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // A static flag survives into the next test in the same JVM, so it is set back here.
        obteVex.intChe.coInlineImmu.programmerExport.running = false;
    }

    // Each pass advances the paused main looper's clock by 50 ms and sleeps 10 ms of real time, so
    // both delayed posts and work from other threads can land. The deadline is wall-clock time,
    // about 5000 ms. The final assert fails with "timed out" if the condition still does not hold
    // when the loop ends.
    private static void runUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier callers cannot take a checked exception, so the interrupt is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void unityPlayerJoinsTheContentAndFollowsTheLifecycle() {
        // After this call the test expects mUnityPlayer to be created and placed under hudLayout,
        // which may happen asynchronously, hence the wait below.
        coSpeDelegation.formSequential();
        runUntil(() -> activity.mUnityPlayer != null && activity.mUnityPlayer.getParent() == activity.hudLayout);
        UnityPlayer player = activity.mUnityPlayer;
        View content = activity.findViewById(android.R.id.content);
        ViewParent parent = player.getParent();
        // Walks up from the player until it reaches the content view or runs out of parents. The
        // assertSame then proves the player sits somewhere under android.R.id.content, not
        // necessarily as a direct child.
        while (parent != null && parent != content) {
            parent = parent.getParent();
        }
        assertSame(content, parent);
        assertEquals(View.VISIBLE, player.getVisibility());
        // While the Unity player is shown, the activity's own glSurface is expected to stay
        // invisible.
        assertEquals(View.INVISIBLE, ((coSpeDelegation) activity).glSurface.getVisibility());
        assertFalse(player.isPaused());
        assertTrue(player.isWindowFocused());

        // Each controller step must reach the player: pause sets it paused, resume clears that,
        // and destroy marks it destroyed.
        controller.pause();
        assertTrue(player.isPaused());
        controller.resume();
        assertFalse(player.isPaused());
        controller.pause().stop().destroy();
        assertTrue(player.isDestroyed());
    }

    @Test
    public void gameMakesAStyledTextViewOnTheHostFrame() {
        // Returns the id under which macroIco.views keeps the new view. The next two calls set its
        // text and show it, going by the asserts.
        int id = macroIco.fileMetaSign(14, 10, 20, 300, 40);
        macroIco.defaultModifier(id, "Score");
        macroIco.scContextPartial(id, true);
        // The view work is posted to the main looper, so it only happens once the looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        StyledTextView view = macroIco.views.get(id);
        assertSame(activity.contentView, view.getParent());
        assertTrue(view.isShown());
        assertEquals("Score", view.getText().toString());
    }

    // setSubsMes is private and static, so it is reached by reflection with a null receiver. Only
    // the text and the multiline flag vary between tests.
    private static void openInput(String text, boolean multiline) throws Exception {
        Method show = bestPoPlat.class.getDeclaredMethod("setSubsMes", String.class, int.class, boolean.class,
                boolean.class, String.class, String.class);
        show.setAccessible(true);
        show.invoke(null, text, 20, multiline, false, "", "");
    }

    @Test
    public void inputOverlayOpenedTwiceSendsEachKeystrokeOnceAndDoneClosesIt() throws Exception {
        openInput("Player", false);
        openInput("Player", false);   // the game opens the field again while it is open
        shadowOf(Looper.getMainLooper()).idle();
        InputEditText field = bestPoPlat.instance.getInputField();
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals("Player", field.getText().toString());
        // The action is masked out of the other IME option flags before it is compared with DONE.
        assertEquals(EditorInfo.IME_ACTION_DONE, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);

        // The append is reported as "input:Player1". DONE then reports "complete:Player1" and
        // hides the field.
        field.append("1");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        runUntil(() -> ShadowHostNatives.sent.contains("complete:Player1"));
        // Accepts either INVISIBLE or GONE.
        assertFalse(field.getVisibility() == View.VISIBLE);

        openInput("Bob", false);
        shadowOf(Looper.getMainLooper()).idle();
        field.append("!");
        runUntil(() -> ShadowHostNatives.sent.contains("input:Bob!"));
        // Exactly two input records prove two things: the double open did not send each keystroke
        // twice, and reopening with "Bob" replaced the old text.
        assertEquals(List.of("input:Player1", "input:Bob!"),
                ShadowHostNatives.sent.stream().filter(s -> s.startsWith("input:")).collect(Collectors.toList()));
    }

    @Test
    public void emptyTextOpensEmptyAndIsSentBackEmpty() throws Exception {
        openInput("", false);
        shadowOf(Looper.getMainLooper()).idle();
        InputEditText field = bestPoPlat.instance.getInputField();
        assertEquals("", field.getText().toString());
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty field is still reported on DONE, as "complete:" with nothing after the colon.
        runUntil(() -> ShadowHostNatives.sent.contains("complete:"));
    }

    @Test
    public void multilineInputStaysOpenOnEnter() throws Exception {
        openInput("notes", true);
        shadowOf(Looper.getMainLooper()).idle();
        InputEditText field = bestPoPlat.instance.getInputField();
        // In multiline mode DONE must not close the overlay; the field stays visible afterwards.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, field.getVisibility());
        assertNotNull(field.getText());
    }

    @Test
    public void soundPlayedAfterTheAudioFocusIsLostPlaysMuted() throws Exception {
        iteratorBi.reflectionImplementationBloc("click.ogg");
        // The focus-loss task runs synchronously here, so the play call on the next line comes
        // after the loss.
        new FocusLossTask(1).run();
        iteratorBi.clipboardRawOnline("click.ogg", false, 1f, 0f, 1f);

        // Reads the private static soundPlayer (hence get(null)) and its private soundPool, so
        // that the shadow pool's recorded playbacks can be inspected.
        Field player = iteratorBi.class.getDeclaredField("soundPlayer");
        player.setAccessible(true);
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool.Playback playback = shadowOf((SoundPool) pool.get(player.get(null)))
                .getPathPlaybacks("click.ogg").get(0);
        // With a delta of 0, both channels must be exactly silent.
        assertEquals(0f, playback.leftVolume, 0f);
        assertEquals(0f, playback.rightVolume, 0f);
    }
}
