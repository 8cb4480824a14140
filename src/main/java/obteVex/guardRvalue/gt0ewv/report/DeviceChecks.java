package obteVex.guardRvalue.gt0ewv.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device state the log set-up and the caches ask for. {@code isIntegrityValid} is the "is online" check
 * (BaseOverlayView.isOnline calls it so): a network is connected.
 */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    public static boolean isIntegrityValid(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static int sdkLevel() {
        return Build.VERSION.SDK_INT;
    }
}
