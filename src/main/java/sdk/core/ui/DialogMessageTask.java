/*
 * Sets the message text on the shared dialog builder. It calls ensureDialog first, so it works
 * even if no other dialog task has run.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class DialogMessageTask implements Runnable
{
    final String message;

    DialogMessageTask(String message)
    {
        this.message = message;
    }

    @Override
    public void run()
    {
        DialogManager.ensureDialog();
        LogManager.logDebug(DialogManager.class.getName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 13) + message);
        // Only the builder changes here. The text takes effect in the dialog built by a later
        // show().
        DialogManager.builder.setMessage(message);
    }
}
