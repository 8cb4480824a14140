/*
 * Appends one start/end pair to programmerExport.pendingItems, a flat list of longs where each
 * interval takes two slots; the list is created on first use. When hidePending is set, the
 * previous pair is removed first, so the new one replaces it. For the very first pair, the start
 * is stored as 0 and the real start goes to lastHideTime. For example, on an empty list (500, 800)
 * gives lastHideTime 500 and [0, 800], and a later (900, 1200) makes it [0, 800, 900, 1200].
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.ArrayList;

import app.codec.StringDecoders;

class RecordTimestampTask implements Runnable
{
    final int startTime;
    final int endTime;

    RecordTimestampTask(int startTime, int endTime)
    {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run()
    {
        try {
            // The int arguments are widened to long to match the List<Long> entries.
            long t1 = startTime;
            long t2 = endTime;
            if (programmerExport.pendingItems == null) {
                programmerExport.pendingItems = new ArrayList<Long>();
            }
            // Drop the last recorded pair when a hide is pending
            if (programmerExport.hidePending) {
                // If hidePending is set but the list has fewer than two entries, remove throws.
                // The catch below logs it, hidePending stays true and no pair is added.
                programmerExport.pendingItems.remove(programmerExport.pendingItems.size() - 1);
                programmerExport.pendingItems.remove(programmerExport.pendingItems.size() - 1);
                programmerExport.hidePending = false;
            }
            // The first entry is stored as 0, its real start kept separately
            if (programmerExport.pendingItems.size() == 0) {
                programmerExport.lastHideTime = t1;
                programmerExport.pendingItems.add(0L);
            } else {
                programmerExport.pendingItems.add(t1);
            }
            programmerExport.pendingItems.add(t2);
        } catch (Exception e) {
            // Any failure is logged twice under the same decoded tag, first with a prefix and then
            // with the bare message.
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -72), StringDecoders.decodeReordered((byte) -72, new byte[]{}, new byte[]{}) + e.getMessage());
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -72), e.getMessage());
        }
    }
}
