/*
 * Positive button click handler: it ignores the which argument and reports defineDead.count with
 * index 0 through defineDead.scheduleAttach.
 */
package obteVex.intChe.coInlineImmu;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final PositiveButtonRunnable owner;

    PositiveButtonListener(PositiveButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        defineDead.scheduleAttach(defineDead.count, 0);
    }
}
