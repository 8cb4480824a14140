/*
 * Loader consumer that logs the loader's URL and attaches the loader to the default container at
 * full width and height. It then reports the outcome with codes -10001 and 11 against
 * symbolDatabaseBorder.currentActivity and, when enabled, passes the URL to
 * iterationSubrSerial.logMessage.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import app.ads.loader.AdLoader;
import app.codec.StringDecoders;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

class LayoutAttachTask extends LoaderConsumer {
   final boolean enabled;

   LayoutAttachTask(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public void accept(AdLoader loader) {
      LogManager.logInfo(specOperandCursor.getLogTag(), loader.buildUrl() + StringDecoders.decodeReordered((byte)16, new byte[]{}, new byte[]{}));
      loader.attachToLayout(AdLoader.getDefaultContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -10001, 11);
      loader.reportOutcome(symbolDatabaseBorder.currentActivity, -10001, 11, null);
      if (this.enabled) {
         iterationSubrSerial.logMessage(loader.buildUrl());
      }
   }
}
