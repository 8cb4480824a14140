/*
 * Last step after DismissItemTask's delay: asks the loader to remove the dismissed slot's content,
 * reaching both through the dismiss task's fields.
 */
package app.ads.loader;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class RemoveItemTask implements Runnable {
    final DismissItemTask dismissTask;

    RemoveItemTask(DismissItemTask task) {
        dismissTask = task;
    }

    @Override
    public void run() {
        dismissTask.pendingTask.loader.removeContent(dismissTask.slot);
        LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -125), StringDecoders.decodeReordered((byte) -125, new byte[]{}, new byte[]{}));
    }
}
