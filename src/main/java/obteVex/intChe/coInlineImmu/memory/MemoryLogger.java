/*
 * Samples memory figures for the current process and queues them as tab-separated lines in the
 * static pendingLines list; LogFlushThread later writes that list to a file in the app's external
 * files directory. start sets storageEnabled by comparing a string resource with an expected
 * value, starts the flush thread, and starts ProcessStatsLoop only when storage is enabled. stop
 * clears running, so both loops end at their next check, and closes the stream. Those threads
 * share the static state, and appendProcessStats and the flush copy both lock on the class to keep
 * the list consistent.
 */
package obteVex.intChe.coInlineImmu.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import codec.StringDecryptor;

/** streaming memory logger helper: tracks memory by pid and
 *  periodically dumps logs to disk */
public class MemoryLogger {
  static final String TAG = "";
  public static FileOutputStream logStream = null;
  /**
   * Created by the first appendProcessStats call with a header line; until then it is null, which
   * LogFlushThread checks before reading.
   */
  public static List<String> pendingLines = null;
  /**
   * Only stop writes this after class load, so after stop a new start creates threads whose loops
   * end at once.
   */
  static boolean running = true;
  static boolean storageEnabled = false;

  /**
   * Synchronized static, so it holds the MemoryLogger class lock, the same lock LogFlushThread
   * takes while it empties the list.
   */
  public static synchronized void appendProcessStats(Context context, String mark,
          String tag) {
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager)
          context.getSystemService(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}));
      List<RunningAppProcessInfo> procInfoList =
          activityManager.getRunningAppProcesses();
      // The process list is scanned for this pid to get its name and uid; if nothing matches, no
      // line is added.
      for (RunningAppProcessInfo processInfo : procInfoList) {
        if (processInfo.pid == pid) {
          String pname = processInfo.processName;
          int[] pids = new int[1];
          pids[0] = pid;
          android.os.Debug.MemoryInfo[] memInfos =
              activityManager.getProcessMemoryInfo(pids);
          // getTotalPss is in kilobytes, so it is multiplied by 1024 before it goes to
          // formatMemorySize.
          String memStr = resoHead.formatMemorySize(memInfos[0].getTotalPss()
                      * 1024);
          int uid = processInfo.uid;
          String[] ret = readMemorySnapshot(context);
          String total = "";
          String avail = "";
          // total and avail stay empty unless readMemorySnapshot returns exactly two entries.
          if (ret != null) {
            if (ret.length == 2) {
              total = ret[0];
              avail = ret[1];
            }
          }
          // interpret mem by 1024
          if (memStr.contains(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}))) {
            memStr = memStr.replaceAll(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}), "");
          } else if (memStr.contains(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}))) {
            int k = Integer.valueOf(memStr.replaceAll(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}), ""));
            memStr = (k * 1024) + "";
          } else if (memStr.contains(StringDecryptor.decodeWithSeedLast(
                  new byte[] {

                  },

                  new byte[] {

                  }, (byte) 4))) {
            float k = Float.valueOf(memStr.replaceAll(StringDecryptor.decodeWithSeedLast(
                    new byte[] {

                    },

                    new byte[] {

                    }, (byte) 4), "")) / 1024.0f;
            memStr = k + "";
          }

          // The header is added only when the list is created; the flush clears the list but never
          // nulls it, so the header is written once per process.
          if (MemoryLogger.pendingLines == null) {
            String title = StringDecryptor.decodeWithSeedLead((byte) 4, new byte[]{}, new byte[]{});
            MemoryLogger.pendingLines = new ArrayList<String>();
            MemoryLogger.pendingLines.add(title);
          }
          // Eleven tab-separated fields ending in a newline: date, model, OS version, process
          // name, pid, mark, uid, total, available, process size, tag.
          String buf = resoHead.getCurrentDate()
              + "\t" + Build.MODEL + "\t" + resoHead.getOsVersion()
              + "\t" + pname + "\t"
              + pid + "\t" + mark
              + "\t" + uid + "\t"
              + total + "\t" + avail + "\t"
              + memStr + "\t" + tag
              + "\n";
          if (MemoryLogger.pendingLines != null) {
        	  MemoryLogger.pendingLines.add(buf);
          }
        }
      }
    } catch (Exception e) {
      FileLogger.info(TAG, e.getMessage());
    }
  }

  /**
   * Same lookup as appendProcessStats, but it returns only the formatted size, or an empty string
   * when this pid is not listed or a call fails.
   */
  public static String currentMemoryInfo(Context context) {
    String ret = "";
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager)
          context.getSystemService(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}));
      List<RunningAppProcessInfo> procInfoList =
          activityManager.getRunningAppProcesses();
      for (RunningAppProcessInfo processInfo : procInfoList) {
        if (processInfo.pid == pid) {
          int[] pids = new int[1];
          pids[0] = pid;
          android.os.Debug.MemoryInfo[] memInfos =
              activityManager.getProcessMemoryInfo(pids);
          String memStr = resoHead.formatMemorySize(memInfos[0]
                      .getTotalPss() * 1024);
          ret = memStr;
        }
      }
    } catch (Exception e) {
      FileLogger.info(TAG, e.getMessage());
    }
    return ret;
  }

  /**
   * Errors on close are logged, not thrown, so stop always returns.
   */
  public static void closeStream() {
    if (logStream != null) {
      try {
        logStream.close();
      } catch (Exception e) {
        FileLogger.info(TAG, e.getMessage());
      }
    }
  }

  static boolean isRunning() {
    return running;
  }

  /**
   * Returns {total, available} as formatted sizes. available is availMem in bytes; total is the
   * second field of a file's first line times 1024, so a field of 2048 gives 2097152. If reading
   * or parsing fails, total stays 0.
   */
  public static String[] readMemorySnapshot(Context activity) {
    ActivityManager activityManager =
          (ActivityManager) activity.getSystemService(StringDecryptor
              .decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}));
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(mi);
    long avail = mi.availMem;
    String filePath = StringDecryptor.decodeWithSeedLead((byte) 4,
        new byte[]{},
        new byte[]{});
    long total = 0;
    String[] str = new String[]{"", ""};
    try {
      FileReader fileReader = new FileReader(filePath);
      BufferedReader reader = new BufferedReader(fileReader, 8 * 1024);
      String line = reader.readLine();
      total = Long.parseLong(line.split(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 4, new byte[]{}))[1]) * 1024;
      reader.close();
    } catch (Exception e) {
      FileLogger.info(TAG, e.getMessage());
    }
    str[0] = resoHead.formatMemorySize(total);
    str[1] = resoHead.formatMemorySize(avail);
    return str;
  }

  
  public static void start(Activity activity) {
    String expected =
        StringDecryptor.decodeWithSeedLast(
            new byte[] {

            },

            new byte[] {

            }, (byte) 4);
    // String.equals on expected returns false for a null resource, which leaves storage disabled.
    storageEnabled =
        expected.equals(resoHead.getStringResource(
            StringDecryptor.decodeWithSeedLast(
                new byte[] {

                },

                new byte[] {

                }, (byte) 4)));
    // The flush thread starts either way, but its loop also checks storageEnabled, so it ends at
    // once when storage is off.
    new LogFlushThread(activity).start();
    if (storageEnabled) {
      new ProcessStatsLoop(activity).start();
    }
  }
  

  /**
   * _b is not used; this does the same as start(activity).
   */
  public static void startLogging(Activity activity, Bundle _b) {
    start(activity);
  }

  /**
   * Worker threads see the cleared flag only at their next loop check, so one more pass of up to
   * about 500 ms can still run.
   */
  public static void stop() {
    running = false;
    MemoryLogger.closeStream();
  }

  /**
   * Writes only when the external storage state equals the expected state string. The stream is
   * opened once, named from the current date plus a fixed suffix; opening it truncates any
   * existing file of that name.
   */
  public static void writeToFile(Context context, String content) {
    try {
      if (Environment.getExternalStorageState().equals(StringDecryptor
          .decodeWithSeedLead((byte) 4, new byte[]{},
              new byte[]{}))) {
        if (logStream == null) {
          File filesDir = context.getExternalFilesDir(null);
          if (!filesDir.exists()) {
            filesDir.mkdirs();
          }
          logStream = new FileOutputStream(
              filesDir.getCanonicalPath()
                  + File.separator
                  + resoHead.getCurrentDate()
                  + StringDecryptor
                      .decodeWithSeedLead((byte) 4,
                    new byte[]{},
                    new byte[]{}));
        }
        if (logStream != null) {
          FileLogger.debug(TAG, StringDecryptor
              .decodeWithSeedLead((byte) 4, new byte[]{},
                  new byte[]{}) + content);
          // getBytes uses the platform default charset.
          logStream.write(content.getBytes());
        }
      }
    } catch (Exception e) {
      FileLogger.info(TAG, e.getMessage());
    }
  }
}
