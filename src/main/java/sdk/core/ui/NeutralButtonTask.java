/*
 * Runnable that makes sure defineDead's dialog exists and logs the label. It then adds a neutral
 * button with that label, whose clicks go to NeutralButtonClickListener.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class NeutralButtonTask implements Runnable
{
    final String diagnosticTwo;

    NeutralButtonTask(String diagnosticTwo)
    {
        this.diagnosticTwo = diagnosticTwo;
    }

    @Override
    public void run()
    {
        // Runs first so that defineDead.dialogBuilder is in place before the button is added
        // below.
        defineDead.ensureDialog();
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12) + diagnosticTwo);
        defineDead.dialogBuilder.setNeutralButton(diagnosticTwo, new NeutralButtonClickListener(this));
    }
}
