/*
 * Negative button click handler: whatever button id arrives, it reports defineDead.count with
 * index 2 through defineDead.scheduleAttach, the same as a cancel.
 */
package obteVex.intChe.coInlineImmu;

import android.content.DialogInterface;

class NegativeButtonClickListener implements DialogInterface.OnClickListener {
    final NegativeButtonSetter owner;

    NegativeButtonClickListener(NegativeButtonSetter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        defineDead.scheduleAttach(defineDead.count, 2);
    }
}
