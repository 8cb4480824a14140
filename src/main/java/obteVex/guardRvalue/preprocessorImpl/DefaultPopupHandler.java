/*
 * Singleton handler that keeps the popup lifecycle hooks of PopupHandlerBase but turns nearly all
 * of them into no-ops. Its only active behavior is logging on low memory and answering profile
 * flag requests with false. Because scheduleInformation is empty, the base class's
 * onContextAttached has no effect here.
 */
package obteVex.guardRvalue.preprocessorImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

public class DefaultPopupHandler extends PopupHandlerBase {
    private static final String TAG = "obteVex.guardRvalue.preprocessorImpl.nraxg2kow";
    
    /**
     * Every caller shares the instance held in SingletonHolder.INSTANCE.
     */
    public static DefaultPopupHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    @Override
    public void onTrimMemory(int level) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
    
    @Override
    public void onActivitySaveState(Activity activity) {
    }
    
    @Override
    public void onLowMemory() {
        FileLogger.debug(TAG, (StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) (0x3C))));
    }
        
    @Override
    public void onWindowFocus(Activity activity) {
    }

    @Override
    public void onActivityHidden(Activity activity) {
    }
    
    /**
     * Not an override; it does nothing and touches neither the popup nor the container.
     */
    public void prepareWindow() {
    }
    
    @Override
    public void onUserInteraction(Activity activity) {
    }
    
    @Override
    public void onConnectivityChanged(Context context, boolean isConnected) {
    }
    
    @Override
    public void onProfileFunctionFlag(Activity activity, FlagCallback listener) {
        FileLogger.debug(TAG, (StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) (0x3C), new byte[] {})));
        // The callback is optional; when present it always receives false, so code asking this
        // handler sees the profile function as off.
        if (listener != null) listener.profileFunctionFlag(false);
    }

    @Override
    public void scheduleInformation(Context context) {
    }
    
    @Override
    public void onPopupDismissed() {}
}
