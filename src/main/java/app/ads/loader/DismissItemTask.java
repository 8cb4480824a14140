/*
 * Dismisses one ad slot. If the loader has a queue for the slot's attempt count, the slot is
 * removed from it. The task then hides the anchor view, notifies the overlay, reports the slot's
 * details to the loader, and schedules RemoveItemTask. INVISIBLE keeps the view's layout space
 * until that later removal.
 */
package app.ads.loader;

import android.view.View;

import common.util.thread.ThreadUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.codec.StringDecoders;

class DismissItemTask implements Runnable {
    final PendingDismissTask pendingTask;
    final AdSlot slot;

    DismissItemTask(PendingDismissTask pending, AdSlot adSlot) {
        pendingTask = pending;
        slot = adSlot;
    }

    @Override
    public void run() {
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}));

        // A null queue only skips the removal; hiding, reporting and the delayed removal still
        // happen.
        TaskQueues queues = pendingTask.loader.getQueue(slot.getAttempts());
        if (queues != null) {
            LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}) + String.valueOf(slot));
            queues.allTasks.remove(slot);
        }
        slot.getAnchorView().setVisibility(View.INVISIBLE);
        slot.getOverlay().onDismiss();
        
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28));
        pendingTask.loader.reportDismiss(slot.getPosition(), slot.getAttempts(), slot.getCaption(), slot.getDescription(), slot.getLabel());
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeReordered((byte) -28, new byte[]{}, new byte[]{}));
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeReordered((byte) -28, new byte[]{}, new byte[]{}) + slot.toString());
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -28, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28));
        // Converts the delay from seconds to milliseconds: 1.5 becomes 1500 ms. RemoveItemTask
        // gets this task so it can reach both the loader and the slot.
        ThreadUtils.postDelayed(new RemoveItemTask(this), (long) (RemoteConfig.getFloatSetting3() * 1000.0f));
    }
}
