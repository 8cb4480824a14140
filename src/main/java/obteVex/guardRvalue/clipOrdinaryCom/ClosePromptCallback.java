/*
 * Dismiss listener that, when an ad is dismissed, logs under specOperandCursor's tag and then
 * calls specOperandCursor.requestTask with the arguments false, true, false.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdDismissListener;

class ClosePromptCallback implements AdDismissListener {
   final InitTask initTask;

   ClosePromptCallback(InitTask task) {
      this.initTask = task;
   }

   @Override
   public void onDismiss() {
      LogManager.log(specOperandCursor.getTag(), StringDecoders.decodeReordered((byte)-76, new byte[]{}, new byte[]{}));
      specOperandCursor.requestTask(false, true, false);
   }
}
