/*
 * Runnable that passes the delay fixed at construction to the loader's postDelayedLoad2 when it
 * runs.
 */
package app.ads.banner;

class DelayedCall implements Runnable {
    final AdLoader adLoader;
    final long delayMillis;

    DelayedCall(AdLoader adLoader, long delayMillis) {
        this.adLoader = adLoader;
        this.delayMillis = delayMillis;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.adLoader.postDelayedLoad2(this.delayMillis);
    }
}
