package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class InitRetryThread extends Thread {
    final SdkManager tracker;
    final Context context;

    InitRetryThread(SdkManager sdkManager, Context context) {
        this.tracker = sdkManager;
        this.context = context;
    }

    @Override
    public void run() {
        String oaid = tracker.getOaid(context);
        if (oaid != null) {
            String string = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -57);
            if (SdkManager.sessionStart == 0) {
                SdkManager.sessionStart = System.currentTimeMillis();
            }
            if (SdkManager.sessionDuration == 0) {
                SdkManager.sessionDuration = tracker.getDuration();
            }

            SdkManager sdkManager = tracker;
            sdkManager.sendReport(context, string, oaid, true, sdkManager.reportInterval, 0, SdkManager.sessionStart + "", SdkManager.sessionDuration + "");
        } else {
            tracker.initAttempts++;
            LogManager.logDebug(StringDecoders.decodeReordered((byte) -57, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -57, new byte[]{}) + tracker.initAttempts);
            if (tracker.initAttempts > 3) {
                LogManager.logWarn(StringDecoders.decodeReordered((byte) -57, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -57) + tracker.initAttempts);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new FlushRunnable(this), 200);
            }
        }
    }
}
