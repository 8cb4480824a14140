/*
 * Value function that maps a loader to its getScore result, replacing the behaviour inherited from
 * ZeroValueFunction.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class ViewValueFunction extends ZeroValueFunction {
   @Override
   public Double apply(AdLoader ad) {
      return ad.getScore();
   }
}
