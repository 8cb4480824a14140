/*
 * Reacts to display orientation changes by reapplying the navigation-bar inset to a frame layout
 * for a NativeAdRenderer. Each callback is posted to the main thread. There it reads the
 * renderer's activityRef, lastConfig and lastRotation, and it returns early with a log line when
 * there is no activity, the config is empty, or the rotation is unchanged. Only when all three
 * checks pass does it call applyNavBarInset. Any throwable is caught and logged with its message,
 * so a failure stays inside the posted task.
 */
package app.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import platform.common.threading.ThreadUtils;
import obteVex.guardRvalue.logcache.FileLogger;
import platform.services.core.display.OrientationWatcher;

import app.codec.StringDecoder;

class LayoutCallback implements OrientationWatcher.OrientationCallback {

    final NativeAdRenderer renderer;
    final FrameLayout layout;

    LayoutCallback(NativeAdRenderer nativeAdRenderer, FrameLayout frameLayout) {
        renderer = nativeAdRenderer;
        layout = frameLayout;
    }

    @Override
    public void onOrientationChanged() {
        // Window and view work must run on Android's main thread, whatever thread delivers the
        // orientation callback.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (renderer.activityRef == null) {
                        FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 64),
                            StringDecoder.decodeWithSeedLead((byte) 64, new byte[]{}, new byte[]{}));
                        return;
                    } else if (TextUtils.isEmpty(renderer.lastConfig)) {
                        FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 64),
                            StringDecoder.decodeWithSeedLead((byte) 64, new byte[]{}, new byte[]{}));
                        return;
                    }
                    // If activityRef holds something other than an Activity, the cast throws
                    // ClassCastException, which the catch below logs.
                    Activity activity = (Activity) renderer.activityRef;
                    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                    // Skip relayout when the rotation has not changed
                    if (renderer.lastRotation == rotation) {
                        FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 64),
                            StringDecoder.decodeWithSeedLead((byte) 64, new byte[]{}, new byte[]{}));
                        return;
                    }
                    renderer.applyNavBarInset(activity, layout);
                } catch (Throwable th) {
                    FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 64),
                        StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 64, new byte[]{}) + th.getMessage());
                }
            }
        });
    }
}
