/*
 * Runnable that forwards the captured activity, text and position to opeExReco.core.showAd, with
 * false as the last argument.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class ShowDialogTask implements Runnable {
   final Activity activity;
   final int rowIndex;
   final int columnIndex;
   final String text;

   ShowDialogTask(Activity act, int row, int column, String s) {
      this.activity = act;
      this.rowIndex = row;
      this.columnIndex = column;
      this.text = s;
   }

   @Override
   public void run() {
      // Row and column are passed minus one, so 1 and 1 reach showAd as 0 and 0.
      opeExReco.core.showAd(this.activity, this.rowIndex - 1, this.columnIndex - 1, this.text, false);
   }
}
