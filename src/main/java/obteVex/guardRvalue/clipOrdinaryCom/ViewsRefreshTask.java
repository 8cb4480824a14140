/*
 * Runnable that calls onHidden2 on every loader currently in symbolDatabaseBorder.loaders, in the
 * map's iteration order.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class ViewsRefreshTask implements Runnable {
   @Override
   public void run() {
      for(AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
         adLoader.onHidden2();
      }

   }
}
