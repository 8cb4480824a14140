package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.ArrayList;

import app.ads.loader.AdEntry;

class EntryKeyScan implements Runnable {
    EntryKeyScan() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (symbolDatabaseBorder.getAdFormat() == AdFormat.QUEUED || symbolDatabaseBorder.getAdFormat() == AdFormat.ROTATING) {
            ArrayList<AdEntry> entries = symbolDatabaseBorder.getLoadedEntries();
            for (int i = 0; i < entries.size(); i++) {
                // Touches each entry's key; the result is discarded
                entries.get(i).getKey().hashCode();
            }
        }
    }
}
