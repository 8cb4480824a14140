/*
 * Contract for registering value listeners and broadcasting change notifications to them.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

public interface ListenerHub {
    void notifyListeners();
    void addListener(ValueListener listener);
    void removeListener(ValueListener listener);
}
