/*
 * Callback fired after a configuration string has been parsed and stored.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

public interface LoadCallback {
    void onLoaded();
}
