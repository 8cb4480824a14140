/*
 * Runnable that logs the stored string and shows it as the text of defineDead.inputView.
 */
package sdk.core.ui;

import android.widget.EditText;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class SetInputTextTask implements Runnable
{
    final String diagnosticOne;

    SetInputTextTask(String diagnosticOne)
    {
        this.diagnosticOne = diagnosticOne;
    }

    @Override
    public void run()
    {
        // defineDead.inputView is cast to EditText straight after this, so it must be a non-null
        // EditText or run throws.
        LogManager.logDebug(defineDead.class.getName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12) + diagnosticOne);
        ((EditText) defineDead.inputView).setText(diagnosticOne);
    }
}
