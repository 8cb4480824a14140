/*
 * Watches one edit box and forwards user edits to the game on the worker thread through
 * macroIco.callConstHeap.
 */
package evreLix.popIllinois.deleInitialization;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the game when the user changes an edit box's text (not when the game set it).
 */
class EditTextWatcher implements TextWatcher {
    final InputViewCreator owner;
    final StyledTextView editText;

    EditTextWatcher(InputViewCreator owner, StyledTextView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Forwards the change only when edit mode is off and the tag is Boolean.TRUE. A null or
        // any other tag blocks it.
        if (!editText.isEditMode() && Boolean.TRUE.equals(editText.getTag())) {
            // Copied into a String now, because the Editable can change again before the worker
            // runs.
            final String text = s.toString();
            macroIco.activity.runOnWorker(new Runnable() {
                @Override
                public void run() {
                    macroIco.callConstHeap(owner.viewId, text);
                }
            });
        }
        // Cleared after every change, so edit mode suppresses at most the one change that follows
        // its setting.
        editText.setEditMode(false);
    }
}
