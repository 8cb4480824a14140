/*
 * Starts the host main activity with shadowed natives while counting the distinct callbacks posted
 * through portPollScope's static handler. It then writes a small PNG into the cache directory and
 * expects ImageLoader to fail on it with a NoSuchAlgorithmException cause. The handler is replaced
 * before the activity is built so that posts made during start-up pass through the counting
 * override.
 */
package obteVex.intChe.coInlineImmu.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import evreLix.popIllinois.deleInitialization.ShadowHiddenColor;
import evreLix.popIllinois.deleInitialization.ShadowHostNatives;

import java.io.File;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import obteVex.guardRvalue.designCover.MainActivity;
import obteVex.guardRvalue.imageloader.ImageLoader;
import obteVex.intChe.coInlineImmu.auFulSupport.portPollScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The started main activity runs the host's lifecycle hub once (one network poll loop) and starts LogManager, whose
 * context ImageLoader's disk cache needs. Loading an image file then stops at the cache key:
 * CryptoUtil.hashString's digest name is a hidden string ("").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostNatives.Activity.class, ShadowHostNatives.Helper.class,
        ShadowHiddenColor.class}, instrumentedPackages = {"evreLix.popIllinois.deleInitialization", "sdk.core.ui"})
public class ImageFileLoadTest {

    @Test
    public void startedHostRunsItsHubOnceAndImageLoadStopsAtTheCacheKey() throws Exception {
        // A set rather than a list, so a callback that reposts itself counts once; size 1 means
        // one distinct loop runnable, however often it was rescheduled.
        Set<Runnable> pollLoops = new HashSet<>();
        ReflectionHelpers.setStaticField(portPollScope.class, "handler", new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // Handler.post and postDelayed both end in sendMessageAtTime, so this override
                // sees each posted Runnable; calling super keeps the message queued on the main
                // looper as usual.
                pollLoops.add(msg.getCallback());
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, pollLoops.size());

        File file = new File(activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap compressed at quality 100 gives a real, decodable PNG, so the
            // file itself is valid image data.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLoader loader = ImageLoader.getInstance(activity);
        // The failure is expected as a RuntimeException wrapping the checked
        // NoSuchAlgorithmException, so the test checks the cause rather than the thrown type.
        RuntimeException e = assertThrows(RuntimeException.class, () -> loader.loadBitmap(file.getPath()));
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
    }
}
