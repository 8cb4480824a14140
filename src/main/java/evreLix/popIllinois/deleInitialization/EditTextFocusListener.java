/*
 * Reacts to focus changes on a StyledTextView used for text input. Gaining focus queues a
 * SelectTextRunnable on the worker, moves the cursor to the end and marks the keyboard active on
 * the GL surface. Losing focus hides the view, queues a CommitTextRunnable with the entered text
 * and restores immersive mode. Both tasks receive this listener, so they can reach its owner and
 * editText fields.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class EditTextFocusListener
        implements View.OnFocusChangeListener {
    final InputViewCreator owner;
    final StyledTextView editText;

    EditTextFocusListener(InputViewCreator owner, StyledTextView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Both branches first set the tag and leave edit mode, so the view is in the same state
        // whichever way focus moved.
        editText.setTag(true);
        editText.setEditMode(false);
        if (hasFocus) {
            macroIco.activity.runOnWorker(new SelectTextRunnable(this));
            editText.setSelection(editText.getText().length());
            macroIco.host.setPostLayoutEnabled(true);
            macroIco.activity.getGlSurface().setKeyboardActive(true);
            FileLogger.debug(macroIco.logTag, StringDecryptor.decodeWithSeedLead((byte) 56
                    , new byte[] {}, new byte[] {}));
        }
        else {
            editText.setVisibility(View.GONE);
            // The text is captured at the moment focus is lost, so the commit task gets the value
            // as it was when editing ended, even though the task runs later on the worker.
            String s = new String(editText.getText().toString());
            macroIco.activity.runOnWorker(new CommitTextRunnable(this, s));
            macroIco.activity.applyImmersiveMode();
            macroIco.host.setPostLayoutEnabled(false);
            FileLogger.debug(macroIco.logTag, StringDecryptor.decodeWithSeedLast(new byte[] {}
                    , new byte[] {}, (byte) 56));
        }
    }
}
