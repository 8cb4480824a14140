/*
 * Routes int-coded messages with an object payload to listeners on the main thread. sendMessage
 * posts a Message to a Handler bound to the main looper, and HubCallback then loops over the
 * listener list. The constructor creates that handler, so the instance from getInstance already
 * has one. The listener list is created by the first addListener call.
 */
package obteVex.intChe.coInlineImmu.equivalenceHo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecoders;

public class MessageHub {
    private static final String logTag = "";
    private Handler handler;
    List<MessageListener> listeners;

    public static MessageHub getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Delivery is asynchronous: listeners get the message on a later main-looper pass, not during
     * this call.
     */
    public void sendMessage(int msgId, Object data) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = msgId;
            msg.obj = data;
            handler.sendMessage(msg);
        } else {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -110));
        }
    }

    /**
     * Returns false for null or for a listener already in the list (compared by equals), so each
     * listener is called at most once per message.
     */
    public boolean addListener(MessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener == null) {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) -110, new byte[]{}, new byte[]{}));
            return false;
        } else if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    /**
     * Returns false when no list exists yet or the listener was not found.
     */
    public boolean removeListener(MessageListener listener) {
        if (listener != null && listeners != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    MessageHub() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new HubCallback(this));
        }
    }


}
