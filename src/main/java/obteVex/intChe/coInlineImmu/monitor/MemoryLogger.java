/*
 * Samples this process's memory use and writes the samples as tab-separated text to a file in the
 * app's external files directory. start decides from a string resource whether writing is on, then
 * starts a LogWriterThread and, only when writing is on, a MonitorThread. The monitor calls
 * logProcessInfo to append records to the shared pendingLines list, and the writer drains that
 * list through writeToFile. Both threads poll the static running flag, which stop clears before
 * closing the shared stream.
 */
package obteVex.intChe.coInlineImmu.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecoders;

public class MemoryLogger {
    static final String TAG = "";
    /**
     * Starts as true, so threads begun by start keep looping until stop clears it.
     */
    static boolean running = true;
    /**
     * Created on the first sample with a fixed first line, and null until then, which
     * LogWriterThread checks before reading it.
     */
    public static List<String> pendingLines;
    /**
     * Opened on the first write and reused by every later write.
     */
    public static FileOutputStream logStream;
    /**
     * Set by start; LogWriterThread's loop ends as soon as this is false.
     */
    static boolean writing;

    public static void stop() {
        running = false;
        closeStream();
    }

    public static void start(Activity activity) {
        // Writing is enabled only when the string resource equals the expected decoded value; a
        // null or different value leaves it false.
        writing = StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]).equals(resoHead.getStringResource(StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0])));
        // The writer thread is started either way, but when writing is false its loop exits at
        // once.
        new LogWriterThread(activity).start();
        if (writing) {
            new MonitorThread(activity).start();
        }
    }

    /**
     * The Bundle argument is not used; this only calls start.
     */
    public static void startMonitoring(Activity activity, Bundle bundle) {
        start(activity);
    }

    /**
     * Appends one record for the current process. It finds the process's entry by pid among the
     * running processes, reads its total PSS and adds device-wide memory stats. Being synchronized
     * on the class, it shares a lock with the writer's drain. Any exception is logged and that
     * sample is dropped.
     */
    public static synchronized void logProcessInfo(Context context, String str, String str2) {
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]));
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    String str3 = runningAppProcessInfo.processName;
                    // getTotalPss is in kilobytes, so it is multiplied by 1024 to get bytes before
                    // formatting; 20480 KB becomes 20971520 bytes.
                    String memory = resoHead.formatSize(activityManager.getProcessMemoryInfo(new int[]{myPid})[0].getTotalPss() * 1024);
                    int i = runningAppProcessInfo.uid;
                    String[] memoryStats = getMemoryStats(context);
                    String str4 = "";
                    String str5 = "";
                    // Falls back to empty fields when the stats array is null or does not have
                    // exactly two entries.
                    if (memoryStats != null && memoryStats.length == 2) {
                        str4 = memoryStats[0];
                        str5 = memoryStats[1];
                    }
                    // Removes the first unit suffix found so the field holds a bare number. One
                    // branch keeps the number as it is, one parses it as an integer and multiplies
                    // by 1024 (3 becomes 3072), and one parses it as a float and divides by 1024.
                    // A non-numeric remainder throws, and the sample is dropped in the catch.
                    if (memory.contains(StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0]))) {
                        memory = memory.replaceAll(StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0]), "");
                    } else if (memory.contains(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]))) {
                        memory = "" + (Integer.valueOf(memory.replaceAll(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]), "")).intValue() * 1024);
                    } else if (memory.contains(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]))) {
                        memory = "" + (Float.valueOf(memory.replaceAll(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]), "")).floatValue() / 1024.0f);
                    }
                    if (pendingLines == null) {
                        // A new list always starts with this fixed decoded line, placed before any
                        // record.
                        String str6 = StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -127);
                        pendingLines = new ArrayList<>();
                        pendingLines.add(str6);
                    }
                    // One tab-separated record per sample
                    String str7 = resoHead.getTimestamp() + "\t" + Build.MODEL + "\t" + resoHead.getOsVersion() + "\t" + str3 + "\t" + myPid + "\t" + str + "\t" + i + "\t" + str4 + "\t" + str5 + "\t" + memory + "\t" + str2 + "\n";
                    if (pendingLines != null) {
                        pendingLines.add(str7);
                    }
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }

    /**
     * Formats the current process's PSS the same way logProcessInfo does, but keeps the unit.
     * Returns an empty string if the process is not found or any call fails.
     */
    public static String getProcessMemory(Context context) {
        String memory = "";
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]));
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    memory = resoHead.formatSize(activityManager.getProcessMemoryInfo(new int[]{myPid})[0].getTotalPss() * 1024);
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
        return memory;
    }

    static boolean isRunning() {
        return running;
    }

    public static void writeToFile(Context context, String str) {
        try {
            // Writes only when the external storage state equals the decoded expected state;
            // otherwise the text is dropped without a warning.
            if (Environment.getExternalStorageState().equals(StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -127))) {
                // The file name combines the timestamp at the first write with a decoded suffix,
                // so later writes go to that same file.
                if (logStream == null) {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    // A null directory throws here and the catch below logs it, so nothing is
                    // written.
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    logStream = new FileOutputStream(externalFilesDir.getCanonicalPath() + File.separator + resoHead.getTimestamp() + StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0]));
                }
                if (logStream != null) {
                    LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0]) + str);
                    // getBytes encodes with the platform's default charset.
                    logStream.write(str.getBytes());
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }

    public static void closeStream() {
        if (logStream != null) {
            try {
                logStream.close();
            } catch (Exception e) {
                LogManager.logWarn(TAG, e.getMessage());
            }
        }
    }

    /**
     * Returns two formatted sizes: index 0 comes from the first line of a file at a decoded path,
     * and index 1 is the available memory reported by ActivityManager.
     */
    public static String[] getMemoryStats(Context context) {
        long j;
        String[] strArr = {"", ""};
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long j2 = memoryInfo.availMem;
        String filePath = StringDecoders.decodeString(new byte[0], (byte) -127, new byte[0]);
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(filePath), 8192);
            // Splits the first line on a decoded separator and multiplies field 1 by 1024, so 2048
            // gives 2097152. Any read or parse failure logs a warning and uses 0.
            j = Long.parseLong(bufferedReader.readLine().split(StringDecoders.decodeReordered((byte) -127, new byte[0], new byte[0]))[1]) * 1024;
            bufferedReader.close();
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
            j = 0;
        }
        strArr[0] = resoHead.formatSize(j);
        strArr[1] = resoHead.formatSize(j2);
        return strArr;
    }
}
