/*
 * Shows a dialog from the shared builder and then marks DialogManager.firstRun as true.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class DialogShowTask implements Runnable
{
    @Override
    public void run()
    {
        DialogManager.ensureDialog();
        // If ensureDialog leaves the builder null, nothing is shown and firstRun keeps its old
        // value.
        if (DialogManager.builder != null)
        {
            LogManager.logDebug(DialogManager.class.getName(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
            DialogManager.builder.show();
            // Set only after show() returns without throwing.
            DialogManager.firstRun = true;
        }
    }
}
