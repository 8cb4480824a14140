/*
 * Positive-button handler for AppInfoDialogTask's dialog: it dismisses the dialog, calls
 * resoHead.otherCallback.onRetry when that callback is set, and then calls
 * resoHead.profileFunctionFlag in every case.
 */
package sdk.core.ui;

import obteVex.intChe.coInlineImmu.resoHead;
import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialogTask task;

    DismissClickListener(AppInfoDialogTask builder) {
        this.task = builder;
    }

    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        if (null != resoHead.otherCallback) {
            resoHead.otherCallback.onRetry();
        }
        resoHead.profileFunctionFlag();
    }
};
