/*
 * Handler that shows or hides the soft keyboard for a GameSurfaceView's input field, depending on
 * the message code. Code 2 refills the field with the message's string and shows the keyboard.
 * Code 3 hides the keyboard, gives focus back to the surface view and hides the system UI. Any
 * other code is ignored.
 */
package evreLix.popIllinois.deleInitialization;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.codec.StringDecoders;

class FocusHandler extends Handler {
    final GameSurfaceView owner;

    FocusHandler(GameSurfaceView gameSurfaceView) {
        this.owner = gameSurfaceView;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i != 2) {
            if (i == 3 && this.owner.inputField != null) {
                this.owner.inputField.removeTextChangedListener(GameSurfaceView.inputWatcher);
                ((InputMethodManager) GameSurfaceView.activeView.getContext().getSystemService(StringDecoders.decodeString(new byte[]{}, (byte) 113, new byte[]{}))).hideSoftInputFromWindow(this.owner.inputField.getWindowToken(), 0);
                this.owner.requestFocus();
                ((GameActivity) GameSurfaceView.activeView.getContext()).hideSystemUi();
            }
            return;
        }
        // Nothing happens if the field is missing or will not take focus.
        if (this.owner.inputField == null || !this.owner.inputField.requestFocus()) {
            return;
        }
        // The shared watcher is detached while the text is replaced and is then reset to the new
        // string. This keeps the clear and append from firing its callbacks.
        this.owner.inputField.removeTextChangedListener(GameSurfaceView.inputWatcher);
        this.owner.inputField.setText("");
        String str = (String) message.obj;
        this.owner.inputField.append(str);
        GameSurfaceView.inputWatcher.setLastText(str);
        this.owner.inputField.addTextChangedListener(GameSurfaceView.inputWatcher);
        ((InputMethodManager) GameSurfaceView.activeView.getContext().getSystemService(StringDecoders.decodeString(new byte[]{}, (byte) 113, new byte[]{}))).showSoftInput(this.owner.inputField, 0);
    }
}
