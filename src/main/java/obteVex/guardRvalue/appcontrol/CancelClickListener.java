/*
 * Handles the exit dialog's negative button by only dismissing the dialog, so the app keeps
 * running unchanged.
 */
package obteVex.guardRvalue.appcontrol;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final Notifier notifier;

    CancelClickListener(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
    }
}
