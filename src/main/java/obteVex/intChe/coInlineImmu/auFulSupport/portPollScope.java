/*
 * Answers connectivity questions for the app by asking ConnectivityManager what transport the
 * active network uses (cellular, Wi-Fi or Ethernet), and keeps a cached Wi-Fi flag that a
 * self-reposting Handler task refreshes every DELAY_MS. scheduleCheck starts that polling,
 * updateConnected writes the shared static connected flag, and locTemporaryFac reads it back. The
 * remaining methods wrap NetworkMonitor or NetworkUtils. Every method that needs a context gets it
 * from programmerExport.getActivity(), so an activity must be available before any of them is
 * called.
 */
package obteVex.intChe.coInlineImmu.auFulSupport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.common.logcache.NetworkUtils;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

public class portPollScope {

    /**
     * Checks whether the active network is cellular and logs the result before returning it.
     */
    static boolean loopDisp() {
        Context context = programmerExport.getActivity().getApplicationContext();
        boolean isConnect;
        isConnect = hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst( new byte[] {  }, (byte) 0xC2, new byte[] {  }) + isConnect);
        return isConnect;
    }

    /**
     * Created when the class loads, with the no-argument constructor, so it binds to the Looper of
     * the loading thread; a thread without a Looper makes that constructor throw.
     */
    static Handler handler = new Handler();
    private static final int DELAY_MS = 1000;
    private static boolean connected = false;
    private static final String TAG = portPollScope.class.getSimpleName();

    /**
     * Compares the legacy NetworkInfo type of the active network with networkType; a null active
     * network or any exception gives false.
     */
    private static boolean hasNetworkType(Context context, int networkType) {
        try {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.getType() == networkType;
        } catch (Exception e) {
            FileLogger.debug(TAG, e.getMessage());
        }
        return false;
    }
    /**
     * Caches the current Wi-Fi state from dotEqu, so locTemporaryFac returns false until this has
     * run at least once.
     */
    public static void updateConnected() {
        if (dotEqu()) connected = true;
        else connected = false;
    }

    public static boolean deviceCon() {
        Context context = programmerExport.getActivity().getApplicationContext();
        NetworkMonitor nm = new NetworkMonitor(context, resoHead.getAppPackageName());
        return nm.isConnected();
    }

    /**
     * Returns true only when there is an active network and its capabilities include the given
     * transport. With no active network, getNetworkCapabilities gets null and returns null, so the
     * result is false. Any exception, such as a denied permission, is logged at debug level and
     * also gives false.
     */
    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasTransport(Context context, int transport) {
        try {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
            return nc != null && nc.hasTransport(transport);
        } catch (Exception e) {
            FileLogger.debug(TAG, e.getMessage());
        }

        return false;
    }

    public static boolean dotEqu() {
        Context context = programmerExport.getActivity().getApplicationContext();
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI );
    }

    /**
     * Runs updateConnected at once and then again every DELAY_MS, because the task posts itself
     * again at the end of each run. Each call starts a separate chain, so calling it twice doubles
     * the polling rate.
     */
    public static void scheduleCheck(final Activity activity, final Bundle savedInstanceState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateConnected();
                handler.postDelayed(this, DELAY_MS);
            }
        });
    }


    public static boolean locTemporaryFac() {
        return connected;
    }

    public static boolean isEthernetConnected() {
        Context context = programmerExport.getActivity().getApplicationContext();
        boolean isConnect ;
        isConnect = hasTransport(context, NetworkCapabilities.TRANSPORT_ETHERNET);
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLast( new byte[] {  }, new byte[] {  }, (byte) 0xC2) + isConnect);
        return isConnect;
    }
    public static boolean isNetworkEnabled() {
        // Passes the activity itself, not its application context, to NetworkUtils.
        return NetworkUtils.isNetworkAvailable(programmerExport.getActivity());
    }
    /**
     * Returns whatever NetworkMonitor.isAllowed returns, which is always false.
     */
    public static boolean isNetworkReachable(Context con) {
        return NetworkMonitor.isAllowed(con);
    }

    /**
     * Each of this method and the two after it builds a new NetworkMonitor. A stop or refresh
     * therefore acts on a different instance from the one a start was called on.
     */
    public static void inteResSp() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead( (byte) 0xC2, new byte[] {  }, new byte[] {  }));
        Context context = programmerExport.getActivity().getApplicationContext();
        NetworkMonitor networkMonitor = new NetworkMonitor(context,resoHead.getAppPackageName());
        networkMonitor.startMonitor();
    }
    public static void levelData() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead( (byte) 0xC2, new byte[] {  }, new byte[] {  }));
        Context context = programmerExport.getActivity().getApplicationContext();
        NetworkMonitor networkMonitor = new NetworkMonitor(context,resoHead.getAppPackageName());
        networkMonitor.refreshMonitor();
    }
    public static void smaQualifierPass() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst( new byte[] {  }, (byte) 0xC2, new byte[] {  }));
        Context context = programmerExport.getActivity().getApplicationContext();
        NetworkMonitor networkMonitor = new NetworkMonitor(context,resoHead.getAppPackageName());
        networkMonitor.stopMonitor();
    }
}
