/*
 * On a load callback, logs four state flags and runs linMeComm.initOnce() only when all four are
 * false. It then applies the remote retry count as the loader attempt limit when that count is
 * positive.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.saveSlot.LoadCallback;

import app.codec.StringDecoder;

import app.ads.loader.AdLoader;

/**
 * 检查是否需要初始化
 */
class PeriodicStatusTask implements LoadCallback {
    @Override
    public void onLoaded() {
        FileLogger.debug(linMeComm.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17));
        FileLogger.debug(linMeComm.getTag(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 17, new byte[]{}) + linMeComm.initialized + StringDecoder.decodeKeyFirst((byte) 17, new byte[]{}, new byte[]{}) + specOperandCursor.rvalueModifierPending + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17) + iterationSubrSerial.modifierActive + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 17, new byte[]{}) + opObjectMuta.overlayInitialized);

        // 未初始化且其他标记都未设置时执行初始化
        if (!linMeComm.initialized && !specOperandCursor.rvalueModifierPending && !iterationSubrSerial.modifierActive && !opObjectMuta.overlayInitialized) {
            // Setting initialized straight after initOnce makes later callbacks skip this block
            // while the flag stays true.
            linMeComm.initOnce();
            linMeComm.initialized = true;
        }

        // 设置广告最大加载次数
        final int maxAttempts = RemoteConfig.getRetryCount();
        // A count of zero or below leaves AdLoader's existing limit unchanged.
        if (maxAttempts > 0) {
            AdLoader.setMaxAttempts(maxAttempts);
        }

    }
}
