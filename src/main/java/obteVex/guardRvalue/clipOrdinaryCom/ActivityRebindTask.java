/*
 * Pauses programmerExport, reads a memory snapshot for the stored activity, then replaces
 * symbolDatabaseBorder.currentActivity with the one from iteratorBi. Each AdLoader in
 * symbolDatabaseBorder.loaders that is switched on is then bound, attached and initialized against
 * the new activity, in that order. When resolveState() reports READY, every loader qualifies. A
 * failure while reading the snapshot is only logged and does not stop the rebinding.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.Iterator;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.memory.MemoryLogger;

import app.codec.StringDecoder;

import app.ads.loader.AdLoader;

class ActivityRebindTask implements Runnable {
    ActivityRebindTask() {}

    @Override
    public void run() {
        programmerExport.setPaused(true);

        try {
            // The snapshot is taken for the activity stored before the reassignment below, and its
            // second element is checked. An array with fewer than two elements throws and ends up
            // in the catch.
            String[] snapshot = MemoryLogger.readMemorySnapshot(symbolDatabaseBorder.currentActivity);
            String value = snapshot[1];
            if (value.indexOf(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 111, new byte[]{})) != -1) {
                // Parsed only for validation; the result is not used.
                Float.valueOf(value.replace(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 111, new byte[]{}), "")).floatValue();
            }
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 111), e.getMessage());
        }

        // Because this runs after the snapshot, the read above sees the previous activity, while
        // every loader below receives the new one.
        symbolDatabaseBorder.currentActivity = (coSpeDelegation) iteratorBi.getActivity();
        Iterator iterator = symbolDatabaseBorder.loaders.values().iterator();

        while (true) {
            AdLoader tab;
            // The do-while skips loaders until one qualifies and returns once the iterator is
            // exhausted, which is the only exit from the outer loop.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                tab = (AdLoader) iterator.next();
            } while (!tab.isSwitchedOn() && symbolDatabaseBorder.resolveState() != AdFormat.READY);

            tab.bindActivity(symbolDatabaseBorder.currentActivity);
            tab.attachActivity2(symbolDatabaseBorder.currentActivity);
            tab.initialize3(symbolDatabaseBorder.currentActivity);
        }
    }
}
