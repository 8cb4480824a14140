/*
 * Runnable that records a start for the tab's cache key and then runs its cleanup.
 */
package app.ads.banner;

class SyncTask implements Runnable {

    final BrowserTab tab;

    SyncTask(BrowserTab tab2) {
        tab = tab2;
    }

    @Override
    public void run() {
        tab.recordStart2(tab.getCacheKey());
        tab.onCleanup();
    }
}
