/*
 * After every change, whether typed or set in code, passes the input's full text to the owning
 * plat through postSetText.
 */
package evreLix.popIllinois.deleInitialization;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the input's text to the game.
 */
class InputTextWatcher implements TextWatcher {
    final InputEditText editText;

    InputTextWatcher(InputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the whole text each time, not the changed range.
        editText.plat.postSetText(s.toString());
    }
}
