/*
 * Negative-button handler that reports the current DialogManager.errorCode paired with 2, where
 * the confirm listener pairs it with 0.
 */
package sdk.core.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
    final DialogNegativeTask owner;

    DialogCancelListener(DialogNegativeTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // errorCode is read at click time, so the value last stored by ErrorCodeTask is the one
        // reported.
        DialogManager.reportCodePair(DialogManager.errorCode, 2);
    }
}
