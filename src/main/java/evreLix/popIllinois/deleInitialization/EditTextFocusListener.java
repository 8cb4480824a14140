package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class EditTextFocusListener
        implements View.OnFocusChangeListener {
    final InputViewCreator owner;
    final InlineEditText editText;

    EditTextFocusListener(InputViewCreator owner, InlineEditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        editText.setTag(true);
        editText.setEditMode(false);
        if (hasFocus) {
            TextInputBridge.activity.runOnActivity(new SelectTextRunnable(this));
            editText.setSelection(editText.getText().length());
            TextInputBridge.host.setEditing(true);
            TextInputBridge.activity.getInputState().setTouchEnabled(true);
            FileLogger.debug(TextInputBridge.logTag, StringDecryptor.decodeWithSeedLead((byte) 56
                    , new byte[] {}, new byte[] {}));
        }
        else {
            editText.setVisibility(View.GONE);
            String s = new String(editText.getText().toString());
            TextInputBridge.activity.runOnActivity(new CommitTextRunnable(this, s));
            TextInputBridge.activity.flushPendingEdits();
            TextInputBridge.host.setEditing(false);
            FileLogger.debug(TextInputBridge.logTag, StringDecryptor.decodeWithSeedLast(new byte[] {}
                    , new byte[] {}, (byte) 56));
        }
    }
}
