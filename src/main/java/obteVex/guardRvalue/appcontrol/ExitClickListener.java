/*
 * Handles the exit dialog's positive button: dismisses the dialog, then runs the full AppManager
 * exit with the stored context, which ends the process.
 */
package obteVex.guardRvalue.appcontrol;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final Notifier notifier;
    final Context context;

    ExitClickListener(Notifier notifier, Context context) {
        this.notifier = notifier;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        AppManager.getInstance().exitApp(context);
    }
}
