/*
 * Runnable that captures placement arguments and later forwards them to
 * opeExReco.core.placeAdIfReady.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

class DeferredLayoutTask implements Runnable {
   final int rowIndex;
   final int columnIndex;
   final boolean smooth;
   final int rowCount;
   final int columnCount;
   final int gravity;
   final int padding;

   DeferredLayoutTask(int row, int column, boolean smoothFlag, int rows, int columns, int gravityValue, int paddingValue) {
      this.rowIndex = row;
      this.columnIndex = column;
      this.smooth = smoothFlag;
      this.rowCount = rows;
      this.columnCount = columns;
      this.gravity = gravityValue;
      this.padding = paddingValue;
   }

   @Override
   public void run() {
      // Row and column counts become last indexes by subtracting one, while the row and column
      // indexes pass through unchanged; for example, 3 rows and 2 columns arrive as 2 and 1.
      opeExReco.core.placeAdIfReady(this.rowIndex, this.columnIndex, this.smooth, this.rowCount - 1, this.columnCount - 1, this.gravity, this.padding);
   }
}
