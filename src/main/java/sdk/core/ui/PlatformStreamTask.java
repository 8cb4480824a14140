/*
 * Runnable that hands its two stored strings to programmerExport.streamPlatformOver when run,
 * keeping their order.
 */
package sdk.core.ui;

class PlatformStreamTask implements Runnable {
    final String dataKey;
    final String dataFlag;
    PlatformStreamTask(String callback,String key) {
        this.dataKey = callback;
        this.dataFlag = key;
    }

    public void run() {
        programmerExport.streamPlatformOver(dataKey,dataFlag);
    }
}
