/*
 * Runnable that only acts in the QUEUED or ROTATING state, walking the top ranked entries and
 * calling hashCode on each label.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.ArrayList;

import app.ads.banner.RankedItem;

class EntryKeyScan implements Runnable {
    EntryKeyScan() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (symbolDatabaseBorder.resolveState() == AdFormat.QUEUED || symbolDatabaseBorder.resolveState() == AdFormat.ROTATING) {
            ArrayList<RankedItem> entries = symbolDatabaseBorder.getTopAds();
            // An empty list skips the loop, and the hash values are not stored.
            for (int i = 0; i < entries.size(); i++) {
                // Touches each entry's key; the result is discarded
                entries.get(i).getLabel().hashCode();
            }
        }
    }
}
