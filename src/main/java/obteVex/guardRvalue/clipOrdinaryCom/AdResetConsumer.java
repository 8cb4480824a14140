/*
 * Per-loader callback that logs the loader's URL, binds the loader to the activity currently held
 * in symbolDatabaseBorder and sets its eCPM to 0.0. When it was built with the animated flag set,
 * it also passes the URL to iterationSubrSerial.logMessage.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class AdResetConsumer extends LoaderConsumer {
   final boolean animated;

   AdResetConsumer(boolean animatedFlag) {
      this.animated = animatedFlag;
   }

   @Override
   public void accept(AdLoader ad) {
      LogManager.log(specOperandCursor.getLogTag(), ad.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)16));
      ad.bindActivity(symbolDatabaseBorder.currentActivity);
      ad.setEcpm(0.0);
      if (this.animated) {
         iterationSubrSerial.logMessage(ad.buildUrl());
      }

   }
}
