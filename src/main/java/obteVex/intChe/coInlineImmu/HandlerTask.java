/*
 * Runnable that writes a verbose log line and then asks programmerExport to refresh its overlay.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 执行覆层刷新的任务。
 */
class HandlerTask implements Runnable {
    @Override
    public void run() {
        FileLogger.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 113),
                StringDecryptor.deobfuscate(new byte[]{}, (byte) 113, new byte[]{}));
        programmerExport.refreshOverlay();
    }
}
