/*
 * Runnable that calls the tab's onAdLoaded4 when run.
 */
package app.ads.banner;

class FlushTask implements Runnable {

    final BrowserTab tab;

    FlushTask(BrowserTab tab2) {
        tab = tab2;
    }

    @Override
    public void run() {
        tab.onAdLoaded4();
    }
}
