/*
 * Receives change notifications, with a string argument, from a listener registry.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

public interface ValueListener {
    void onValueChanged(String newValue);
}
