/*
 * Static entry point that forwards ad requests to one shared AdManager held in impl. Most request
 * methods log, read the current Activity from ActivityTracker, and call AdManager directly when
 * already on the main looper. Otherwise they post a task carrying the raw arguments to that
 * Activity's UI thread. Index arguments are lowered by one on the direct path before AdManager
 * sees them.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import evreLix.popIllinois.deleInitialization.ActivityTracker;

import obteVex.guardRvalue.clipOrdinaryCom.interstitial.AdManager;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.Locale;

import app.codec.StringDecoder;

@SuppressLint("NamingConventionWarning")
public class AdDispatcher {

    private static final String logTag = StringDecoder.decodeWithSeedLead((byte) -54, new byte[]{}, new byte[]{});
    /**
     * The forwarding methods and getImpl all use this same instance, so AdManager state carries
     * over from one call to the next.
     */
    static AdManager impl = new AdManager();
    private static boolean initialized = false;

    /**
     * Hands out the shared instance, so callers can reach AdManager without the thread switch or
     * the index shift done here.
     */
    public static AdManager getImpl(){
        return impl;
    }

	/**
	 * 仅输出日志。
	 */
	public static void logStart(){
	    FileLogger.info(logTag,  StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -54) );
    }

	/**
	 * 在主线程调用 AdManager.addAdIfReady，x、y 各减一；不在主线程时交给 AddIfReadyTask。
	 */
	public static void addAd(int type, int slot, boolean b1, int x, int y, int w, int h){
	    // Logs the values as received, before any shift; b1 is not logged.
	    FileLogger.info(logTag, String.format( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -54, new byte[]{}), type, slot, x, y, w, h));
        final Activity activity = ActivityTracker.getActivity();
        // The looper comparison tells whether this is the main thread; off it, ActivityTracker
        // must return a non-null Activity for the task to be posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only x and y are shifted while type, slot, w and h pass through, e.g. addAd(2, 3,
            // true, 5, 6, 100, 50) calls addAdIfReady(2, 3, true, 4, 5, 100, 50).
            impl.addAdIfReady( type,  slot, b1, x-1, y-1, w, h);
        } else {
            // The task is built with the unshifted x and y.
            activity.runOnUiThread(new AddIfReadyTask(type, slot, b1, x, y, w, h));
        }
    }

	/**
	 * 在主线程以当前 Activity 调用 AdManager.preloadForActivity。
	 */
	public static void preloadAd(){
	    FileLogger.info(logTag,  StringDecoder.decodeWithSeedLead((byte) -54, new byte[]{}, new byte[]{}));
        final Activity activity = ActivityTracker.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            impl.preloadForActivity(activity);
        } else {
            activity.runOnUiThread(new PreloadTask(activity));
        }
    }

	/**
	 * 查询 AdManager 在 (i1 - 1, i2 - 1) 处是否有可用广告，并输出结果。
	 * @return AdManager 的查询结果。
	 */
	public static boolean hasAd(int i1, int i2){
        // hasAd(1, 1) queries (0, 0); unlike the other forwarding methods, this one runs on
        // whatever thread called it.
        boolean success = impl.hasAvailableAd(i1-1, i2-1);
        FileLogger.info(logTag,  StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -54) + success);
        return success;
    }

	/**
	 * 仅输出日志。
	 */
	public static void logPlacement(){
	    FileLogger.info(logTag,  StringDecoder.decodeWithSeedLead((byte) -54, new byte[]{}, new byte[]{}));
    }

	/**
	 * 在主线程调用 AdManager.reloadAds，type、slot 各减一。
	 */
	public static  void reload(int type,int slot){
        FileLogger.info(logTag, String.format(Locale.CHINA, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -54, new byte[]{}), type, slot));
        final Activity activity = ActivityTracker.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // reload(1, 2) calls reloadAds with (0, 1).
            impl.reloadAds(activity, type-1, slot-1);
        } else {
            activity.runOnUiThread(new ReloadAdsTask(activity, type, slot));
        }
    }

	/**
	 * 在主线程以当前 Activity 调用 AdManager.initialize。
	 */
	public static  void initializeAds(){
        FileLogger.info(logTag,StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -54, new byte[]{}));
        final Activity activity = ActivityTracker.getActivity();
        if(Looper.myLooper() == Looper.getMainLooper()){
            impl.initialize(activity);
        }
        else{
            activity.runOnUiThread(new InitTask(activity));
        }
    }

	/**
	 * 在主线程调用 AdManager.showAdAt，名称为空串，i1、i2 各减一。
	 */
	public static  void showAd(int i1, int i2){
        FileLogger.info(logTag, String.format(Locale.CHINA, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -54), i1, i2));
        final Activity activity = ActivityTracker.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Same call as showAdNamed but with an empty string for the name.
            impl.showAdAt(activity, i1-1, i2-1, "", false);
        } else {
            activity.runOnUiThread(new ShowAdTask(activity, i1, i2));
        }
    }

	/**
	 * 在主线程调用 AdManager.showAdAt 并传入 subPath，type、slot 各减一。
	 */
	public static  void showAdNamed(int type,int slot,String subPath){
        FileLogger.info(logTag, String.format(Locale.CHINA, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -54, new byte[]{}), type, slot, subPath));
        final Activity activity = ActivityTracker.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            impl.showAdAt(activity, type-1, slot-1, subPath, false);
        } else {
            activity.runOnUiThread(new ShowAdAtTask(activity, type, slot, subPath));
        }
    }
}
