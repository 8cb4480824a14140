/*
 * Positive-button handler that reports the current DialogManager.errorCode paired with 0, where
 * the cancel listener pairs it with 2.
 */
package sdk.core.ui;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener
{
    final PositiveButtonTask owner;

    DialogConfirmListener(PositiveButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // errorCode is read when the button is clicked, not when the listener is created.
        DialogManager.reportCodePair(DialogManager.errorCode, 0);
    }
}
