/*
 * Function that maps any loader, including null, to 0.0 without reading it.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import androidx.arch.core.util.Function;

import app.ads.loader.AdLoader;

public class ZeroValueFunction implements Function<AdLoader, Double> {
   public ZeroValueFunction() {
   }

   @Override
   public Double apply(AdLoader input) {
      return Double.valueOf(0.0);
   }
}
