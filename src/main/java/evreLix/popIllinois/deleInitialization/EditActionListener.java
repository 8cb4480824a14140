/*
 * Handles the soft keyboard's action key for one edit box. It records how editing ended in
 * endAction and asks macroIco to hide that box's keyboard.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's action key ends editing (Next moves on, the others return) and closes the keyboard.
 */
class EditActionListener implements TextView.OnEditorActionListener {
    final InputViewCreator owner;
    final StyledTextView editText;

    EditActionListener(InputViewCreator owner, StyledTextView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // endAction 1 marks Next. CommitTextRunnable later passes endAction on to the game.
            editText.endAction = 1;
        } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
            editText.endAction = 3;
        } else {
            // Any other action neither changes endAction nor hides the keyboard.
            return false;
        }
        macroIco.hideViewKeyboard(owner.viewId);
        // Returns false even after handling the action, so the default handling still runs.
        return false;
    }
}
