/*
 * Callback interface with one method, onShutdown, for implementers to react when shutdown is
 * signalled.
 */
package obteVex.intChe.coInlineImmu;

public interface ShutdownListener {
    void onShutdown();
}
