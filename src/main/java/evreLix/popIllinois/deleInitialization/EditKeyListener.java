/*
 * Ends editing when Enter is pressed in a single-line box, setting endAction to 3 and hiding the
 * keyboard.
 */
package evreLix.popIllinois.deleInitialization;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in a single-line edit box closes its keyboard.
 */
class EditKeyListener implements View.OnKeyListener {
    final InputViewCreator owner;
    final StyledTextView editText;

    EditKeyListener(InputViewCreator owner, StyledTextView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events and every other key pass through unhandled.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Multi-line boxes keep Enter, so it inserts a new line there.
        if ((editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            return false;
        }
        editText.endAction = 3;
        macroIco.hideViewKeyboard(owner.viewId);
        // Consumes the press so the Enter key is not also typed into the box.
        return true;
    }
}
