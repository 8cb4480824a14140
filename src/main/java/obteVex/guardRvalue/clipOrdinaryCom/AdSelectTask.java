/*
 * Runnable that walks the loaders registered in symbolDatabaseBorder and hands the first eligible
 * one to the owning AdSelector through applyAdResult. Which readiness check applies depends on
 * whether the manifest declares landscape: landscape uses isFinished4, otherwise isDone, and both
 * also require canShow on the selector.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import app.ads.loader.AdLoader;
import app.codec.StringDecoders;

class AdSelectTask implements Runnable {
   final AdSelector loader;

   AdSelectTask(AdSelector adLoader) {
      this.loader = adLoader;
   }

   @Override
   public void run() {
      LogManager.log(AdSelector.TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)31));

      // Applies the first loader that can be shown, checked by the orientation-specific state
      for (AdLoader ad : symbolDatabaseBorder.loaders.values()) {
         // The orientation is checked again for each loader, and the boolean passed to
         // applyAdResult records which branch matched: true for landscape, false otherwise.
         if (enumBorderReflection.isManifestLandscape()) {
            if (ad != null && ad.isFinished4() && this.loader.canShow(ad)) {
               this.loader.applyAdResult(ad, true);
               // Breaking here means at most one loader is applied per run; if no loader
               // qualifies, the run only logs.
               break;
            }
         } else if (ad != null && ad.isDone() && this.loader.canShow(ad)) {
            this.loader.applyAdResult(ad, false);
            break;
         }
      }

   }
}
