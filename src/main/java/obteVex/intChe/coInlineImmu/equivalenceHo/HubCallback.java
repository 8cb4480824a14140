/*
 * Passes each message that the hub's main-thread handler receives to every registered listener in
 * list order, with its what code and obj payload. Returning false lets the handler's own
 * handleMessage run afterwards.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class HubCallback implements Handler.Callback {

    final MessageHub hub;

    HubCallback(MessageHub hub) {
        this.hub = hub;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (hub.listeners != null && !hub.listeners.isEmpty()) {
            for (MessageListener listener : hub.listeners) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        return false;
    }
}
