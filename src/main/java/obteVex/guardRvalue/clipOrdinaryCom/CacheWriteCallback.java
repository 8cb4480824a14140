/*
 * Callback that writes each received name and value pair into the RemoteConfig cache with
 * putCached.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import sdk.core.ui.StringPairCallback;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

class CacheWriteCallback implements StringPairCallback {
   CacheWriteCallback() {
   }

   @Override
   public void onResult(String name, String value) {
      RemoteConfig.putCached(name, value);
   }
}
