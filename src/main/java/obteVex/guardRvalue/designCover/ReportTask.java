/*
 * Runnable that writes a debug log entry ending in label, then hands code and label to
 * forwardCaDestroy.handPrFor, so the log line is written before handling starts.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 记录 label 日志，并将 code 与 label 交给 {@code forwardCaDestroy.handPrFor} 处理的任务。
 */
class ReportTask implements Runnable {
    final String label;
    final int code;

    ReportTask(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 109, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}) + label);
        forwardCaDestroy.handPrFor(code, label);
    }
}
