package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

/**
 * Forwards event names to Tenjin via TenjinManager.
 */
class EventForwarder implements Consumer<String> {
  @Override
  public void accept(String eventName) {
    TenjinManager.sendEventToTenjin(eventName);
  }
}
