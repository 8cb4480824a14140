/*
 * Keeps a small usage record (first and last seen time, launch count, session count, version code)
 * in a text file in the app's external files directory. init stores the activity as the context
 * and builds the cached record through loadRecord. loadRecord reads the file, parses each labelled
 * value and consumes a first-run preference flag. It then updates the counters and timestamps and
 * writes the record back through writeRecord and writeRecordFile. The file helpers use the shared
 * appContext, so init must run before them.
 */
package client.ui.core.usage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class AppRecordStore {
    private static final String logTag = "";
    /**
     * Set only by init. readRecordFile and writeRecordFile reach getExternalFilesDir through it,
     * so it must be assigned before either runs.
     */
    private static Context appContext;

    public AppRecordStore() {
    }

    /**
     * Returns whether the application has been opened for the first time and clears that flag.
     */
    public static boolean consumeFirstRunFlag() {
        // The flag defaults to true when the preference has never been written. It is then written
        // back as false, so only the first call after install returns true. A missing config or
        // any exception yields false.
        boolean firstRun = false;
        try {
            PreferenceStore config = ConfigStore.getConfig(app.codec.StringDecoders
                                                                   .decodeTrailing(new byte[]{}, new byte[]{},
                                                                                   (byte) 20));
            if (config != null) {
                firstRun = config.getBoolean(app.codec.StringDecoders
                                                     .decodeString(new byte[]{}, (byte) 20,
                                                                   new byte[]{}),
                                             true);
            } else {
                firstRun = false;
            }
            if (firstRun) {
                config.putBoolean(app.codec.StringDecoders
                                          .decodeString(new byte[]{}, (byte) 20, new byte[]{}),
                                  false);
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return firstRun;
    }


    /**
     * The context must be assigned before loadRecord, because loadRecord reads the file through
     * appContext.
     */
    public static void init(Activity activity, Bundle savedInstanceState) {
        appContext = activity;
        AppRecordStore.record = loadRecord();
    }

    /**
     * Read record file from storage
     */
    public static String readRecordFile() {
        // readLine drops line terminators, so the file's lines are joined with nothing between
        // them. loadRecord splits this string on its own decoded separator instead. The result is
        // empty when the storage-state check fails, the file is absent or reading throws.
        StringBuffer str = new StringBuffer();
        try {
            // The file is touched only when the external storage state equals the decoded expected
            // state.
            boolean sdCardExist =
                    Environment.getExternalStorageState()
                            .equals(app.codec.StringDecoders
                                            .decodeString(new byte[]{}, (byte) 20, new byte[]{}));
            if (sdCardExist) {
                final File extDir = appContext.getExternalFilesDir(null);
                File f = new File(extDir, app.codec.StringDecoders
                        .decodeReordered((byte) 20, new byte[]{}, new byte[]{}));
                if (f.exists()) {
                    FileInputStream inputStream = new FileInputStream(f);
                    BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
                    String st;
                    while ((st = bf.readLine()) != null) {
                        str.append(st);
                    }
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return str.toString();
    }

    /**
     * Write record file
     *
     * @param content text to write
     */
    public static void writeRecordFile(String content) {
        // The whole file is replaced on each call, because FileOutputStream is opened without
        // append. Exceptions are logged, not rethrown, so callers cannot tell whether the write
        // succeeded.
        try {
            boolean sdCardExist =
                    Environment.getExternalStorageState()
                            .equals(app.codec.StringDecoders
                                            .decodeString(new byte[]{}, (byte) 20, new byte[]{}));
            // The directory is created if missing. Each of the three outcomes (created, creation
            // failed, already present) only logs a message, and the write is attempted in every
            // case.
            if (sdCardExist) {
                final File extDir = appContext.getExternalFilesDir(null);
                if (!extDir.exists()) {
                    if (extDir.mkdirs()) {
                        LogManager.logWarn(logTag, app.codec.StringDecoders
                                .decodeString(new byte[]{}, (byte) 20, new byte[]{}));
                    } else {
                        LogManager.logWarn(logTag, app.codec.StringDecoders
                                .decodeString(new byte[]{}, (byte) 20, new byte[]{}));
                    }
                } else {
                    LogManager.logWarn(logTag, app.codec.StringDecoders
                            .decodeReordered((byte) 20, new byte[]{}, new byte[]{}));
                }
                FileOutputStream fos = new FileOutputStream(
                        extDir.getCanonicalPath() + File.separator + app.codec.StringDecoders
                                .decodeReordered((byte) 20, new byte[]{}, new byte[]{}));
                // The bytes use the platform default charset. A null content would throw here and
                // end up in the catch below.
                fos.write(content.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Persists the record to the record file.
     */
    private static void writeRecord(UsageRecord record) {
        // The content is a decoded label followed by its value for each of firstSeen, launchCount,
        // sessionCount, lastSeen and version, in that order. loadRecord finds these labels again
        // with contains and strips them with replace. A null field is concatenated as the text
        // "null".
        AppRecordStore.writeRecordFile(app.codec.StringDecoders
                                               .decodeReordered((byte) 20, new byte[]{},
                                                                new byte[]{})
                                               + record.getFirstSeen()
                                               + app.codec.StringDecoders
                                               .decodeString(new byte[]{}, (byte) 20,
                                                             new byte[]{})
                                               + record.getLaunchCount()
                                               + app.codec.StringDecoders
                                               .decodeString(new byte[]{}, (byte) 20,
                                                             new byte[]{})
                                               + record.getSessionCount()
                                               + app.codec.StringDecoders
                                               .decodeTrailing(new byte[]{}, new byte[]{},
                                                               (byte) 20) + record.getLastSeen()
                                               + app.codec.StringDecoders
                                               .decodeTrailing(new byte[]{}, new byte[]{},
                                                               (byte) 20) + record.getVersion());
    }

    /**
     * Null until init has run, so getRecord returns null before then.
     */
    private static UsageRecord record = null;

    public static UsageRecord getRecord() {
        return AppRecordStore.record;
    }


    /**
     * Loads the record information and updates its counters.
     */
    public static UsageRecord loadRecord() {
        // Builds a fresh record from the file on every call. The result is cached only when init
        // calls this method.
        UsageRecord record = new UsageRecord();
        String str = AppRecordStore.readRecordFile();
        String[] lines = str.split(app.codec.StringDecoders
                                           .decodeTrailing(new byte[]{66}, new byte[]{}, (byte) 20));
        // Each segment is tested against every label in turn. A label match removes that label
        // from the segment and keeps the rest as the value. A later segment that matches the same
        // label overwrites the earlier value.
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(app.codec.StringDecoders
                                          .decodeReordered((byte) 20, new byte[]{}, new byte[]{}))) {
                String val = lines[i].replace(app.codec.StringDecoders
                                                      .decodeReordered((byte) 20, new byte[]{},
                                                                       new byte[]{}), "");
                record.setFirstSeen(val);
            }
            if (lines[i].contains(app.codec.StringDecoders
                                          .decodeString(new byte[]{}, (byte) 20, new byte[]{}))) {
                String val = lines[i].replace(app.codec.StringDecoders
                                                      .decodeString(new byte[]{}, (byte) 20,
                                                                    new byte[]{}), "");
                record.setLaunchCount(val);
            }
            if (lines[i].contains(app.codec.StringDecoders
                                          .decodeString(new byte[]{}, (byte) 20, new byte[]{}))) {
                String val = lines[i].replace(app.codec.StringDecoders
                                                      .decodeString(new byte[]{}, (byte) 20,
                                                                    new byte[]{}), "");
                record.setSessionCount(val);
            }
            if (lines[i].contains(app.codec.StringDecoders
                                          .decodeTrailing(new byte[]{}, new byte[]{}, (byte) 20))) {
                String val = lines[i].replace(app.codec.StringDecoders
                                                      .decodeTrailing(new byte[]{}, new byte[]{},
                                                                      (byte) 20), "");
                record.setLastSeen(val);
            }

            if (lines[i].contains(app.codec.StringDecoders
                                          .decodeString(new byte[]{}, (byte) 20, new byte[]{}))) {
                String val = lines[i].replace(app.codec.StringDecoders
                                                      .decodeString(new byte[]{}, (byte) 20,
                                                                    new byte[]{}), "");
                record.setVersion(val);
            }
        }
        // The first-run flag is consumed here, so later calls in the same install always see
        // false.
        boolean firstRun = AppRecordStore.consumeFirstRunFlag();
        if (firstRun) {
            // An existing first-seen time is kept, even if the flag reports a first run.
            if (TextUtils.isEmpty(record.getFirstSeen())) {
                String firstSeen = resoHead.getCurrentTimestamp();
                record.setFirstSeen(firstSeen);
            }
            record.setLastSeen(resoHead.getCurrentTimestamp());
            if (TextUtils.isEmpty(record.getLaunchCount())) {
                // With no stored launch count, the decoded initial value is set, but this branch
                // calls no writeRecord itself. Any write happens only if the version step below
                // writes.
                record.setLaunchCount(app.codec.StringDecoders
                                              .decodeReordered((byte) 20, new byte[]{},
                                                               new byte[]{}));
            } else {
                // Count stays 0 when parsing fails, so an unparsable count becomes "0". For
                // example, a stored "4" becomes "5" and is written at once.
                int Count = 0;
                try {
                    int c = Integer.valueOf(record.getLaunchCount());
                    Count = c + 1;
                } catch (Exception e) {
                }
                record.setLaunchCount(Count + "");
                writeRecord(record);
            }
        }
        // A stored version is compared with the current version code. Only an increase changes the
        // record, and if the stored text does not parse, the outer catch skips the update
        // entirely.
        if (!TextUtils.isEmpty(record.getVersion())) {
            try {
                int version = Integer.valueOf(record.getVersion());
                if (resoHead.getVersionCode() > version) {
                    // On an upgrade that is not a first run, the session count goes up by one. For
                    // example, stored version "3" with current code 5 turns session count "2" into
                    // "3" and version into "5", refreshes lastSeen and writes.
                    if (!firstRun) {
                        int Count = 0;
                        try {
                            int c = Integer.valueOf(record.getSessionCount());
                            Count = c + 1;
                        } catch (Exception e) {
                        }
                        record.setSessionCount(Count + "");
                    }
                    record.setVersion(resoHead.getVersionCode() + "");
                    record.setLastSeen(resoHead.getCurrentTimestamp());
                    writeRecord(record);
                }
            } catch (Exception e) {
            }
        } else {
            // With no stored version, the session count is reset to the decoded initial value and
            // the current version code is recorded and written.
            record.setSessionCount(app.codec.StringDecoders
                                           .decodeReordered((byte) 20, new byte[]{}, new byte[]{}));
            record.setVersion(resoHead.getVersionCode() + "");
            writeRecord(record);
        }
        return record;
    }
}
