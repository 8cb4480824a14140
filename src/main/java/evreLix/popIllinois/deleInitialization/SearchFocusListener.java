/*
 * Reacts to focus changes on an InputEditText2. Gaining focus schedules a ResetStateTask on the
 * worker, moves the caret to the end, marks InputSession.state as editing and enables input on the
 * dispatcher's surface. Losing focus hides the field, hands a copy of its text to a TextUpdateTask
 * on the worker, finishes input and clears the editing flag.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class SearchFocusListener implements View.OnFocusChangeListener {
    final EditTextCreateTask host;
    final InputEditText2 editText;

    SearchFocusListener(EditTextCreateTask editTextCreateTask, InputEditText2 editText) {
        this.host = editTextCreateTask;
        this.editText = editText;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Both flags are reset on every focus change, whether focus is gained or lost.
        this.editText.setTag(Boolean.valueOf(true));
        this.editText.setConfirmed(Boolean.valueOf(false));
        String text;
        if (hasFocus) {
            InputSession.dispatcher.runOnWorker(new ResetStateTask(this));
            this.editText.setSelection(this.editText.getText().length());
            InputSession.state.setEditing(true);
            InputSession.dispatcher.getSurface().setInputEnabled(true);
            LogManager.logDebug(InputSession.logTag, StringDecoders.decodeReordered((byte) -74, new byte[]{}, new byte[]{}));
            return;
        }
        // 8 is View.GONE, so the hidden field also gives up its layout space.
        editText.setVisibility(8);
        String txt = editText.getText().toString();
        text = new String(txt);
        InputSession.dispatcher.runOnWorker(new TextUpdateTask(this, text));
        InputSession.dispatcher.finishInput();
        InputSession.state.setEditing(false);
        LogManager.logDebug(InputSession.logTag, StringDecoders.decodeReordered((byte) -74, new byte[]{}, new byte[]{}));
    }
}
