/*
 * Cancel listener that, on cancel, reports defineDead.errorCode paired with the value 2 through
 * defineDead.reportCodePair.
 */
package sdk.core.ui;

import android.content.DialogInterface;

 class CancelHandler implements DialogInterface.OnCancelListener {
    final DialogNegativeTask task;

    CancelHandler(DialogNegativeTask builder) {
        this.task = builder;
    }

    public void onCancel(DialogInterface di) {
        defineDead.reportCodePair(defineDead.errorCode, 2);
    }
};
