package obteVex.intChe.coInlineImmu.loading;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.imageloader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Loading an image file through ImageLoader (memory cache, then disk cache, then the file). The cache key is
 * CryptoUtil.hashString(path), whose digest name is a hidden string (""), so every non-empty path stops there
 * with a RuntimeException before the caches or the file are touched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageFileLoadTest {

    @Test
    public void imageFileLoadStopsAtTheCacheKey() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogManager.appContext = activity.getApplicationContext();
        File file = new File(activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLoader loader = ImageLoader.getInstance(activity);

        RuntimeException e = assertThrows(RuntimeException.class, () -> loader.loadBitmap(file.getPath()));
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
    }
}
