/*
 * Asks opeExReco.core to show an ad for the captured activity, turning the one-based row and
 * column into zero-based indices.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class DelayedTapTask implements Runnable {
   final Activity activity;
   final int rowIndex;
   final int columnIndex;

   DelayedTapTask(Activity act, int row, int column) {
      this.activity = act;
      this.rowIndex = row;
      this.columnIndex = column;
   }

   @Override
   public void run() {
      // E.g. row 1, column 3 is passed as indices 0 and 2.
      opeExReco.core.showAd(this.activity, this.rowIndex - 1, this.columnIndex - 1, "", false);
   }
}
