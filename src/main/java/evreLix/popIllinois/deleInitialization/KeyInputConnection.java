/*
 * Wraps the IME connection of an InputEditText and intercepts key events. Delete presses trigger
 * the view's deleteLastChar, and digit key releases splice the digit into the text at the current
 * selection. Each event is still forwarded to the wrapped connection afterward.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyInputConnection extends InputConnectionWrapper {
    final InputEditText editText;

    public KeyInputConnection(InputEditText mInputView, InputConnection target, boolean mutable) {
        super(target, mutable);
        editText = mInputView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // handle delete event
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Deletion happens on key-down, at the end of the text rather than at the cursor.
            editText.deleteLastChar();
        }
        // handle number key events by inserting the digit at the selection
        else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            // Any exception, such as a substring index out of range, is swallowed and the rest of
            // the insertion is skipped.
            try {
                // Replaces the selected range with the digit: "abcdef" with selection 2 to 4 and
                // key 7 becomes "ab7ef".
                int pos = editText.getSelectionStart();
                editText.setText(editText.getText().toString().substring(0, editText.getSelectionStart()) + (event.getKeyCode() - KeyEvent.KEYCODE_0)
                        + editText.getText().toString().substring(editText.getSelectionEnd(), editText.getText().length()));
                // Both arguments are pos+1, because ++pos is evaluated before the second argument,
                // so the cursor collapses just after the inserted digit, at 3 in the example.
                setSelection(++pos, pos);
            } catch (Exception e) {
            }
        }

        // Runs for every event, including the ones handled above.
        return super.sendKeyEvent(event);
    }
}
