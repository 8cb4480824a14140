/*
 * When run with the loader's adClosed2 flag set, it passes the loader's cache key to markStop and
 * then calls onLoad; otherwise it only logs the flag's value.
 */
package app.ads.banner;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class PendingLoadTask implements Runnable {
    final AdLoader loader;

    PendingLoadTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The flag is read when the task runs, not when it is constructed.
        if (this.loader.adClosed2) {
            this.loader.markStop(this.loader.getCacheKey());
            this.loader.onLoad();
            return;
        }
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}), this.loader.getCacheKey() + StringDecoder.decodeKeyFirst((byte) 99, new byte[]{}, new byte[]{}) + this.loader.adClosed2);
    }
}
