/*
 * Adds a single-line text field to the shared dialog builder the first time it runs. Later runs
 * find inputView already set and change nothing.
 */
package sdk.core.ui;

import android.widget.EditText;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class InputFieldCreateTask implements Runnable
{
    @Override
    public void run()
    {
        DialogManager.ensureDialog();
        if (DialogManager.inputView == null)
        {
            LogManager.logDebug(DialogManager.class.getName(), StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
            // Built with OverlayManager's activity as its context.
            DialogManager.inputView = new EditText(OverlayManager.getActivity());
            ((EditText) DialogManager.inputView).setSingleLine(true);
            // Placing the field on the builder puts it in the content of the dialog built by the
            // next show().
            DialogManager.builder.setView(DialogManager.inputView);
        }
    }
}
