/*
 * Runnable that makes sure defineDead's dialog exists and logs the label. It then adds a positive
 * button with that label, whose clicks are handled by PositiveButtonClickListener.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class PositiveButtonTask implements Runnable
{
    final String diagnosticThree;

    PositiveButtonTask(String diagnosticThree)
    {
        this.diagnosticThree = diagnosticThree;
    }

    @Override
    public void run()
    {
        // Called before dialogBuilder is used, so that setPositiveButton below has a builder to
        // act on.
        defineDead.ensureDialog();
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}) + diagnosticThree);
        defineDead.dialogBuilder.setPositiveButton(diagnosticThree, new PositiveButtonClickListener(this));
    }
}
