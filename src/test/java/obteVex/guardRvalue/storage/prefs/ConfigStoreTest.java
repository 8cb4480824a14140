/*
 * Runs one round trip through ConfigStore. init with the application must turn encryption on,
 * getConfig hands out a PreferenceStore, and a string, an int and a float are put in it. The test
 * then reads the single file under shared_prefs and requires that the store name, the key and the
 * value do not appear in it as plain text. It then opens a fresh PreferenceStore on that file's
 * name and reads the values back, covering typed reads, defaults for missing keys and removal.
 */
package obteVex.guardRvalue.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Values kept through ConfigStore's prefs stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

    @Test
    public void valuePutThroughConfigStoreIsReadBackByAStoreMadeAgainAndItsKeyIsEncoded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        assertTrue(ConfigStore.isEncryptEnabled());

        PreferenceStore store = ConfigStore.getConfig("purchases");
        assertNotNull(store);
        assertTrue(store.putString("token", "abc-123", false));
        assertTrue(store.putInt("count", 4, false));
        assertTrue(store.putFloat("ratio", 2.5f, false));

        // Exactly one file must exist, so this store must be the only prefs file the test writes
        // in the app's data directory.
        File dir = new File(app.getDataDir(), "shared_prefs");
        File[] files = dir.listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        String xml = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertFalse(files[0].getName().contains("purchases"));
        assertFalse(xml.contains("token"));
        assertFalse(xml.contains("abc-123"));

        // Drops the .xml suffix, so a file named ab12.xml gives ab12, the name the new store is
        // opened with.
        String fileName = files[0].getName().substring(0, files[0].getName().length() - ".xml".length());
        PreferenceStore again = new PreferenceStore(app, fileName);
        assertEquals("abc-123", again.getString("token", ""));
        assertEquals(4, again.getInt("count", 0));
        // Plain getInt on a float key gives the default 0. With the extra true flag, the stored
        // 2.5 reads as 2. A non-numeric string such as abc-123 still falls back to the default.
        assertEquals(0, again.getInt("ratio", 0));
        assertEquals(2, again.getInt("ratio", 0, true));
        assertEquals(0, again.getInt("token", 0, true));
        assertEquals("none", again.getString("missing", "none"));

        assertTrue(again.remove("token"));
        assertEquals("none", again.getString("token", "none"));
    }
}
