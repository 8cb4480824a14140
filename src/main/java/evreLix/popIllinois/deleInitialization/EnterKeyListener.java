/*
 * Key listener for an edit box that turns an Enter key press into an EditBoxManager enter
 * callback, using the view id of the ViewHost that created the box.
 */
package evreLix.popIllinois.deleInitialization;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final EditTextView editText;
    final ViewHost creator;

    EnterKeyListener(ViewHost ViewHost, EditTextView editTextView) {
        this.creator = ViewHost;
        this.editText = editTextView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys and key-up events return false, so default handling still receives them.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // In multi-line boxes Enter is left unconsumed, so it reaches the box's own handling.
        if ((editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {//判断多行  
            return false;
        }

        EditBoxManager.onEnterPressed(creator.viewId);
        return true;
    }
}
