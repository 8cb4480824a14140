/*
 * Runnable that removes the edit box registered under a view id from both the EditBoxManager
 * registry and its container view, then logs a warning. An id with no registered box does nothing.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class EditTextRemoveTask implements Runnable {
    final int viewId;

    EditTextRemoveTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        EditTextView editText = (EditTextView) EditBoxManager.editBoxes.get(this.viewId);
        if (editText == null) {
            return;
        }
        EditBoxManager.editBoxes.remove(this.viewId);
        EditBoxManager.container.removeView(editText);
        LogManager.logWarn(EditBoxManager.TAG, StringDecoders.decodeReordered((byte) 77, new byte[]{}, new byte[]{}));
    }
}
