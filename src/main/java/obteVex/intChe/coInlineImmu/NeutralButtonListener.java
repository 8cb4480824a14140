/*
 * Neutral button click handler: it ignores the which argument and reports defineDead.count with
 * index 1 through defineDead.scheduleAttach.
 */
package obteVex.intChe.coInlineImmu;

import android.content.DialogInterface;

class NeutralButtonListener implements DialogInterface.OnClickListener {
    final NeutralButtonRunnable owner;

    NeutralButtonListener(NeutralButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        defineDead.scheduleAttach(defineDead.count, 1);
    }
}
