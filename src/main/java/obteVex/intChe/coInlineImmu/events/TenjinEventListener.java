package obteVex.intChe.coInlineImmu.events;

import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.resoHead;

import codec.StringDecryptor;

/**
 * Listens for events from resoHead and forwards them to Tenjin.
 */
class TenjinEventListener implements obteVex.intChe.coInlineImmu.ValueCallback {
  @Override
  public void onValue(String eventName) {
      FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), 
          StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -61) + eventName);
    TenjinSDK tenjinInstance = TenjinManager.getOrCreateSdk();
    if (tenjinInstance != null) {
      // Forward the event to Tenjin
      tenjinInstance.eventWithName(eventName);



    }
  }
}
