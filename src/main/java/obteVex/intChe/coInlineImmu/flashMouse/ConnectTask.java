/*
 * A repeating send step for AnalyticsHub. Each run checks whether realtime sending and sending are
 * both enabled and the hub is not idle; if so, it raises the shared sequence number and reports
 * one event with the hub's page name, retry limit and send level. It then asks the hub to schedule
 * the next start.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

// Runnable
class ConnectTask implements Runnable {
    final Context context;
    final AnalyticsHub hub;

    ConnectTask(AnalyticsHub hub, Context context) {
        this.hub = hub;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            //如果支持实时回传并且启动了传送的方式
            if (hub.realtimeSend && hub.sendEnabled) {
                if (!hub.isIdle()) {
                    FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 77, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 77));
                    String pageName = hub.getPageName();
                    String label = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 77);
                    // The shared static counter is raised before the call, so a counter at 5 makes
                    // this event carry 6.
                    AnalyticsHub.sequenceNumber++;
                    hub.reportEvent(context, label, pageName, false, hub.retryLimit, hub.sendLevel, AnalyticsHub.sequenceNumber);
                } else {
                    FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 77, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 77));
                }
            }
        } catch (Exception e) {
            // A null exception message is logged as an empty string.
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 77, new byte[]{}), e.getMessage() == null ? "" : e.getMessage());
        }
        // This is reached after the disabled, idle, sent and caught-exception paths alike.
        hub.scheduleStart(this.context);
    }
}
