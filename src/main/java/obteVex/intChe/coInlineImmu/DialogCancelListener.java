/*
 * Cancel listener for the dialog: cancelling reports defineDead.count with index 2, the same index
 * the negative button sends.
 */
package obteVex.intChe.coInlineImmu;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonSetter owner;

    DialogCancelListener(NegativeButtonSetter owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        defineDead.scheduleAttach(defineDead.count, 2);
    }
}
