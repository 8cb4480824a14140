/*
 * Adds a negative button with the given label to the shared dialog builder. It routes both that
 * button and dialog cancellation to handlers built with this task.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class DialogNegativeTask implements Runnable
{
    final String message;

    DialogNegativeTask(String message)
    {
        this.message = message;
    }

    @Override
    public void run()
    {
        DialogManager.ensureDialog();
        LogManager.logDebug(DialogManager.class.getName(), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + message);

        DialogManager.builder.setNegativeButton(message, new DialogCancelListener(this));
        // Covers dismissal without a button press, which the button's click listener alone would
        // not receive.
        DialogManager.builder.setOnCancelListener(new CancelHandler(this));
    }
}
