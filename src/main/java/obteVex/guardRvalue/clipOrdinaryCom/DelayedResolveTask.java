package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;
import obteVex.guardRvalue.logcache.FileLogger;

/**
 * The cursor's resume (escapeContReso, a second after the call): once the registry is up or an adapter holds a
 * pending ad, every adapter checks its ad for the current activity; until then it asks again a second later.
 */
class DelayedResolveTask implements Runnable {
    DelayedResolveTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!symbolDatabaseBorder.initialized && !specOperandCursor.hasPendingEntry()) {
            specOperandCursor.escapeContReso();
            return;
        }
        specOperandCursor.escapeResoPending = true;
        for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
            FileLogger.log(specOperandCursor.getLogTag(), module.buildUrl());
            module.checkConditions(symbolDatabaseBorder.currentActivity);
        }
    }
}
