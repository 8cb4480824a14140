/*
 * Dialog button listener that dismisses the dialog and then notifies resoHead.otherCallback if one
 * is set.
 */
package sdk.core.ui;

import obteVex.intChe.coInlineImmu.resoHead;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final AppInfoDialogTask owner;

    DialogDismissListener(AppInfoDialogTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The check lets the dialog close even when no callback is registered.
        if (resoHead.otherCallback != null) {
            resoHead.otherCallback.onDismissed();
        }
    }
}
