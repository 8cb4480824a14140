/*
 * Keeps a UsageRecord (install id, launch count, prompt count, token and version) in one file
 * under the app's external files directory and in a static field. init stores the activity as the
 * context and loads the record; the file methods need init to have run first, because they resolve
 * the directory through that context. loadRecord parses the file by splitting it on a separator
 * and matching each piece against per-field markers. It then applies a one-shot flag from a
 * preference store and a version comparison, and saves the record back when either changes it.
 * File and preference failures are logged and swallowed, so callers get empty text or default
 * values instead.
 */
package obteVex.intChe.coInlineImmu.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import codec.StringDecryptor;

/**
 * 缓存工具
 */
public class AppStateStore {

    private static final String TAG = "";
    private static Context context;
    private static UsageRecord record;

    /**
     * Reads a boolean that defaults to true from a named config store and writes false once it has
     * been read as true, so it returns true on the first call while the stored value is absent or
     * true, and false after that. On an exception it logs and returns the value read so far.
     */
    public static boolean consumeFlag() {
        boolean value = false;
        try {

            PreferenceStore store = ConfigStore.getConfig(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}));
            if (store != null) {
                value = store.getBoolean(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}), true);
            }
            if (value) {
                store.putBoolean(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}), false);
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return value;
    }

    /**
     * Must run before the other file methods, which use the stored context; the record is loaded
     * only here and is then served by getRecord.
     */
    public static void init(Activity activity, Bundle bundle) {
        context = activity;
        record = loadRecord();
    }

    /**
     * Lines are joined without separators, so line breaks in the file are lost; the result is
     * empty when the storage state does not match, the file is absent or reading fails.
     */
    public static String readStorageFile() {
        StringBuffer buffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}))) {
                File fref = new File(context.getExternalFilesDir(null), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}));
                if (fref.exists()) {
                    FileInputStream in = new FileInputStream(fref);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    in.close();
                }
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return buffer.toString();
    }

    /**
     * Replaces the file's whole contents (the stream does not append), encoding the text with the
     * platform default charset, and does nothing when the storage state does not match.
     */
    public static void writeStorageFile(String value) {
        try {
            if (Environment.getExternalStorageState().equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}))) {
                File fref = context.getExternalFilesDir(null);
                // The mkdirs result is only logged and does not stop the write; if the directory
                // is still missing, opening the stream throws and the exception is logged.
                if (!fref.exists()) {
                    if (fref.mkdirs()) {
                        FileLogger.info(TAG, StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}));
                    } else {
                        FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}));
                    }
                } else {
                    FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}));
                }
                String path = fref.getCanonicalPath() + File.separator + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{});
                FileOutputStream fos = new FileOutputStream(path);
                fos.write(value.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
    }

    /**
     * Writes the five fields as marker-plus-value pieces in a fixed order, which loadRecord parses
     * back by the same markers, so a marker changed here must change there too. A null field is
     * written as the text "null" by string concatenation.
     */
    private static void saveRecord(UsageRecord rc) {
        writeStorageFile(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 15) + rc.getInstallId() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 15) + rc.getLaunchCount() + StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}) + rc.getPromptCount() + StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}) + rc.getToken() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 15) + rc.getVersion());
    }

    /**
     * Returns the record loaded by init, or null if init has not run.
     */
    public static UsageRecord getRecord() {
        return record;
    }

    /**
     * Builds a fresh record from the file on every call; the static field is replaced only by
     * init.
     */
    public static UsageRecord loadRecord() {
        UsageRecord rc = new UsageRecord();
        String value = readStorageFile();
        // A piece that contains several markers sets several fields, and a later piece with the
        // same marker overwrites an earlier one. Pieces with no marker are ignored, so an empty
        // file leaves every field null.
        String[] list = value.split(StringDecryptor.decodeWithSeedFirst(new byte[]{-4}, (byte) 15, new byte[]{}));
        for (int i = 0; i < list.length; i++) {
            if (list[i].contains(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 15))) {
                rc.setInstallId(list[i].replace(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 15), ""));
            }
            if (list[i].contains(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}))) {
                rc.setLaunchCount(list[i].replace(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}), ""));
            }
            if (list[i].contains(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}))) {
                rc.setPromptCount(list[i].replace(StringDecryptor.decodeWithSeedLead((byte) 15, new byte[]{}, new byte[]{}), ""));
            }
            if (list[i].contains(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}))) {
                rc.setToken(list[i].replace(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}), ""));
            }
            if (list[i].contains(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}))) {
                rc.setVersion(list[i].replace(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}), ""));
            }
        }
        // The flag is consumed here, so after it is set only the first load counts a launch.
        boolean resetFlag = consumeFlag();

        // On a flagged load the install id is filled only when empty and the token is always reset
        // to the current date. An empty launch count is initialised; otherwise it is incremented
        // ("4" becomes "5") or reset to "0" if not numeric. Only the increment path saves here;
        // the initialised case is saved only if the version step below saves.
        if (resetFlag) {
            if (TextUtils.isEmpty(rc.getInstallId())) {
                rc.setInstallId(resoHead.getCurrentDate());
            }
            rc.setToken(resoHead.getCurrentDate());
            if (TextUtils.isEmpty(rc.getLaunchCount())) {
                rc.setLaunchCount(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}));
            } else {
                try {
                    rc.setLaunchCount((Integer.valueOf(rc.getLaunchCount()) + 1) + "");
                } catch (Exception ex) {
                    rc.setLaunchCount("0");
                }
                saveRecord(rc);
            }
        }

        // No stored version means first use of the file: the prompt count is initialised, the
        // version is set to the current code and the record is saved.
        if (TextUtils.isEmpty(rc.getVersion())) {
            rc.setPromptCount(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}));

            rc.setVersion(resoHead.getVersionCode() + "");

            saveRecord(rc);
        } else {
            try {
                // When the current version code exceeds the stored one (stored 12, current 13),
                // the prompt count goes up unless this load was flagged, then version and token
                // are updated and the record saved. An equal or lower code changes nothing, and a
                // non-numeric stored version throws here and skips this step.
                int lastVersion = Integer.valueOf(rc.getVersion());
                if (resoHead.getVersionCode() > lastVersion) {
                    if (!resetFlag) {
                        try {
                            int pc = Integer.valueOf(rc.getPromptCount());
                            pc += 1;
                            rc.setPromptCount(pc + "");
                        } catch (Exception ex) {
                            rc.setPromptCount("0");
                        }
                    }
                    rc.setVersion(resoHead.getVersionCode() + "");
                    rc.setToken(resoHead.getCurrentDate());
                    saveRecord(rc);
                }
            } catch (Exception e) {
            }
        }
        return rc;
    }
}
