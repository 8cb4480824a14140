/*
 * Asks opeExReco.core to dismiss the ads for the captured activity at the given row and column,
 * both lowered by one to zero-based indices.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class DismissAdsTask implements Runnable {
   final Activity activity;
   final int rowIndex;
   final int columnIndex;

   DismissAdsTask(Activity act, int row, int column) {
      this.activity = act;
      this.rowIndex = row;
      this.columnIndex = column;
   }

   @Override
   public void run() {
      // E.g. row 2, column 1 is passed as 1 and 0.
      opeExReco.core.dismissAds(this.activity, this.rowIndex - 1, this.columnIndex - 1);
   }
}
