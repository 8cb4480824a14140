/*
 * Exercises programmerExport's device helpers against Robolectric shadows: recorded and fixed
 * vibrations, clipboard copy and read-back, opening a URL, saving an image, and refusal when no
 * activity is set. setUp installs a fresh activity and an inline executor, calls resetAll, and
 * clears the ShadowGameNatives log. Whatever reaches the game is checked as the strings that
 * shadow records, and ShadowGallery records the paths handed to MediaStore's insertImage.
 */
package obteVex.intChe.coInlineImmu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The device helpers the game calls on programmerExport, on a plain activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowGameNatives.class, ShadowGallery.class},
        instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class DeviceHelpersTest {
    // Kept so the shadows of its vibrator and clipboard services, and the intents it starts, can
    // be inspected.
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        programmerExport.setExecutor(Runnable::run);
        programmerExport.resetAll();
        // sent is static and shared by all tests using the shadow, so it starts empty for each.
        ShadowGameNatives.sent.clear();
    }

    // Looked up on every call from the current test's activity.
    private ShadowVibrator vibrator() {
        return shadowOf(activity.getSystemService(Vibrator.class));
    }

    @Test
    public void recordedPatternVibratesThenCancelStops() {
        programmerExport.recordTimes(0, 100);
        programmerExport.recordTimes(50, 200);
        programmerExport.startVibration(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vibrator().isVibrating());
        // first pair is stored as (0, on), later pairs as recorded, then the closing (start, 0) pair
        assertArrayEquals(new long[]{0, 100, 50, 200, 0, 0}, vibrator().getPattern());
        // A repeat index of -1 is Android's value for playing the pattern once, which
        // startVibration(false) must produce.
        assertEquals(-1, vibrator().getRepeat());

        programmerExport.cancelVibration();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void repeatingVibrationLoopsFromTheStart() {
        programmerExport.recordTimes(0, 100);
        programmerExport.startVibration(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A repeat index of 0 loops the pattern back to its first element, which
        // startVibration(true) must set.
        assertEquals(0, vibrator().getRepeat());
    }

    @Test
    public void shortAndLongVibrate() {
        programmerExport.vibrate(0);
        shadowOf(Looper.getMainLooper()).idle();
        // vibrate(0) must give a 15 ms pulse and vibrate(1) a 200 ms pulse.
        assertEquals(15, vibrator().getMilliseconds());
        programmerExport.vibrate(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, vibrator().getMilliseconds());
    }

    @Test
    public void copyThenReadClipboardSendsTextToGame() {
        assertTrue(programmerExport.copyToClipboard("hello game"));
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("hello game", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // notifyHostActivity must read the clipboard and pass its text to argumentServOrdinary
        // once the looper runs.
        assertTrue(programmerExport.notifyHostActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("argumentServOrdinary:hello game"), ShadowGameNatives.sent);
    }

    @Test
    public void readingAClipWithoutTextSendsEmptyText() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // A raw URI clip has no text. The report is still sent, with nothing after the colon.
        clipboard.setPrimaryClip(ClipData.newRawUri(null, Uri.parse("content://x/1")));
        programmerExport.notifyHostActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("argumentServOrdinary:"), ShadowGameNatives.sent);
    }

    @Test
    public void openUrlStartsAnIntentWithTheUrl() {
        assertTrue(programmerExport.openUrl("https://example.com/page"));
        // Robolectric only records the intent the activity tried to launch, and
        // getNextStartedActivity returns it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Uri.parse("https://example.com/page"), started.getData());
    }

    @Test
    public void helpersWithoutActivityDoNothing() {
        // With the activity cleared, each helper must return false instead of acting.
        programmerExport.setActivity(null);
        assertFalse(programmerExport.openUrl("https://example.com"));
        assertFalse(programmerExport.copyToClipboard("x"));
        assertFalse(programmerExport.saveImage("/nowhere.png"));
    }

    @Test
    public void saveImagePutsItInTheGalleryAndTellsTheGame() throws Exception {
        // Three arbitrary bytes are enough, because ShadowGallery only records the path and never
        // reads the file.
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        ShadowGallery.saved.clear();
        assertTrue(programmerExport.saveImage(image.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(image.getPath()), ShadowGallery.saved);
        List<Intent> broadcasts = shadowOf((Application) activity.getApplicationContext()).getBroadcastIntents();
        // The newest broadcast must carry the image path as its data URI.
        assertEquals(Uri.parse(image.getPath()), broadcasts.get(broadcasts.size() - 1).getData());
        // The shadow joins text and value with colons, so binaScheduler::0 means an empty text and
        // the value 0.
        assertEquals(List.of("binaScheduler::0"), ShadowGameNatives.sent);
    }
}
