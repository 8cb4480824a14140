package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class PathElapsedTask implements Runnable {
    final String path;

    PathElapsedTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        try {
            long startTime = defCheStatement.timestamps.get(this.path).longValue();
            // -1 when no start time was recorded
            long elapsed = -1L;
            if (startTime > 0L) {
                elapsed = System.currentTimeMillis() - startTime;
            }

            try {
                AnalyticsHub.recordEvent(
                        this.path,
                        StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 117) + elapsed
                );
            } catch (Exception e) {
                FileLogger.info(
                        StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage()
                );
            }

            AnalyticsDispatcher.onDuration(this.path, elapsed);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
