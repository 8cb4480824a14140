/*
 * Handler that drives the soft keyboard for the text field held by an InputController, switching
 * on the message code. Code 2 loads text into the field and shows the keyboard; code 3 hides the
 * keyboard and gives focus back. It shares InputController's static textWatcher and view, and
 * detaches the watcher while it changes the field so these edits are not treated as typing.
 */
package evreLix.popIllinois.deleInitialization;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.codec.StringDecoder;

class InputMessageHandler extends Handler {
    final InputController owner;

    InputMessageHandler(InputController owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Code 2 does nothing unless the field exists and accepts focus, and msg.obj must hold a
        // String.
        if (what == 2) {
            // Put the given text into the field and show the keyboard
            if (this.owner.editText != null && this.owner.editText.requestFocus()) {
                // Clearing and then appending runs without the watcher attached; notifyTextSet
                // then reports the new content once before the watcher is attached again.
                this.owner.editText.removeTextChangedListener(InputController.textWatcher);
                this.owner.editText.setText("");
                String content = (String) msg.obj;
                this.owner.editText.append(content);
                InputController.textWatcher.notifyTextSet(content);
                this.owner.editText.addTextChangedListener(InputController.textWatcher);
                InputMethodManager imm = (InputMethodManager) InputController.view.getContext().getSystemService(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 54, new byte[]{}));
                imm.showSoftInput(this.owner.editText, 0);
            }
        } else if (what == 3 && this.owner.editText != null) {
            // Hide the keyboard and give the focus back
            this.owner.editText.removeTextChangedListener(InputController.textWatcher);
            // In case 3 the watcher is removed and is not attached again in this method.
            InputMethodManager imm2 = (InputMethodManager) InputController.view.getContext().getSystemService(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 54, new byte[]{}));
            imm2.hideSoftInputFromWindow(this.owner.editText.getWindowToken(), 0);
            // Focus returns to the owner, and the view's context is cast to HostDelegate so it can
            // reapply immersive mode.
            this.owner.requestFocus();
            ((HostDelegate) InputController.view.getContext()).applyImmersiveMode();
        }
    }
}
