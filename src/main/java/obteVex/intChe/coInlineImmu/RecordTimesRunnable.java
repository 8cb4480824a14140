/*
 * Appends a pair of timing values to the shared list programmerExport.messageQueue and creates the
 * list on first use. Each successful run adds two values: first the first value, then the second.
 * For the opening pair, the first value is written as 0 and kept in startMillis. When
 * programmerExport.scheduled is set, the last pair is dropped first, so the new pair replaces it.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;

import codec.StringDecoder;

class RecordTimesRunnable implements Runnable {
    final int millisecond;
    final int milliseconds;

    RecordTimesRunnable(int millisecond, int milliseconds) {
        this.millisecond = millisecond;
        this.milliseconds = milliseconds;
    }

    @Override
    public void run() {
        try {
            // The int fields are widened to long so that they box as Long, matching the 0L added
            // below.
            long millisecond = this.millisecond;
            long milliseconds = this.milliseconds;
            if(programmerExport.messageQueue == null) {
                programmerExport.messageQueue = new ArrayList<>();
            }
            // Drop the last recorded pair before appending a new one.
            if(programmerExport.scheduled) {
                // The two removes drop the last pair. With fewer than two entries, remove(-1)
                // throws and the catch below logs it, and scheduled then stays true.
                programmerExport.messageQueue.remove(programmerExport.messageQueue.size() - 1);
                programmerExport.messageQueue.remove(programmerExport.messageQueue.size() - 1);
                programmerExport.scheduled = false;
            }
            // The first entry is stored as 0 and its value kept as the start.
            if(programmerExport.messageQueue.size() == 0) {
                programmerExport.startMillis = millisecond;
                programmerExport.messageQueue.add(0L);
            } else {
                programmerExport.messageQueue.add(millisecond);
            }
            programmerExport.messageQueue.add(milliseconds);
        } catch (Exception e1) {
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c), StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c) + e1.getMessage());
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c), e1.getMessage());
        }
    }
}
