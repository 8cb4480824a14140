/*
 * Per-loader callback that logs the loader's URL, attaches the loader to the default container
 * with match-parent layout parameters and reports the outcome against the current activity. When
 * animated is set, it also logs the URL through iterationSubrSerial.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class ViewLayoutConsumer extends LoaderConsumer {
   final boolean animated;

   ViewLayoutConsumer(boolean animatedFlag) {
      this.animated = animatedFlag;
   }

   @Override
   public void accept(AdLoader ad) {
      LogManager.log(specOperandCursor.getLogTag(), ad.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)4));
      // attachToLayout and reportOutcome receive the same -1001 and 6 arguments, so keep the two
      // calls in step when changing either.
      ad.attachToLayout(AdLoader.getDefaultContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 6);
      ad.reportOutcome(symbolDatabaseBorder.currentActivity, -1001, 6, null);
      if (this.animated) {
         iterationSubrSerial.logMessage(ad.buildUrl());
      }

   }
}
