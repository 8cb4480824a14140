/*
 * Handles the IME action key of an InputEditText by dismissing the owning bestPoPlat, unless the
 * view's keepVisible flag is set.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final InputEditText editText;

    EditorActionHandler(InputEditText mInputView) {
        editText = mInputView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // finish editing unless the keyboard should stay visible
        if (!editText.keepVisible) {
            editText.plat.dismiss();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs.
        return false;
    }
}
