/*
 * Handler on the activity's main looper. A message with what 1 that carries a NameValueMessage
 * becomes an alert with one OK button.
 */
package evreLix.popIllinois.deleInitialization;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Shows, on the main thread, the dialogs the game asks for (what == 1).
 */
class MainHandler extends Handler {
    final coSpeDelegation activity;

    MainHandler(coSpeDelegation activity) {
        // The handler is bound to the main looper, so other threads can send messages while the
        // dialog is built on the UI thread.
        super(activity.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 1) {
            // obj must be a NameValueMessage, otherwise the cast throws ClassCastException.
            NameValueMessage dialogMessage = (NameValueMessage) msg.obj;
            new AlertDialog.Builder(activity)
                    .setTitle(dialogMessage.name)
                    .setMessage(dialogMessage.value)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        }
    }
}
