/*
 * Sends an event name to Tenjin through the shared SDK instance, logging the name first.
 */
package obteVex.intChe.coInlineImmu.events;

import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.function.Consumer;

import codec.StringDecryptor;

/**
 * Sends event names to Tenjin.
 */
class TenjinEventConsumer implements Consumer<String> {
  @Override
  public void accept(String eventName) {
    TenjinSDK tenjinInstance = TenjinManager.getOrCreateSdk();
    // A null SDK skips both the debug log and the Tenjin call, so the event is dropped.
    if (tenjinInstance != null) {
      FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), 
          StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}) + eventName);

      tenjinInstance.eventWithName(eventName);
    }
  }
}
