/*
 * Wraps an editor's input connection to intercept key events: pressing delete notifies the owning
 * EditTextView, and a released digit key is spliced into the text in place of the current
 * selection. In both cases the event is still passed on to the wrapped connection.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DeleteKeyInputConnection extends InputConnectionWrapper {
	final EditTextView editText;

	public DeleteKeyInputConnection(EditTextView editTextView, InputConnection inputconnection, boolean flag) {
		super(inputconnection, flag);
		this.editText = editTextView;
	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		return super.commitText(text, newCursorPosition);
	}

	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			editText.onDeletePressed();
		} else if (event.getAction() ==  KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9)
		{
			try {
				int n = this.editText.getSelectionStart();
				// The selected range is replaced by the digit: for text "12345" with selection 1
				// to 3 and key 7, the result is "1745", and the cursor then moves to just after
				// the 7. Any exception, such as bad indices, is swallowed.
				this.editText.setText( this.editText.getText().toString().substring( 0, this.editText.getSelectionStart() ) + (event.getKeyCode() - KeyEvent.KEYCODE_0) + this.editText.getText().toString().substring( this.editText.getSelectionEnd(), this.editText.getText().length() ) );
				setSelection( n + 1, n + 1 );
			} catch (Exception e) {}
		}

		return super.sendKeyEvent(event);
	}
}
