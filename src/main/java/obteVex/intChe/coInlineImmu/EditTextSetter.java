/*
 * Runnable that attaches a single-line text input to the shared dialog builder, at most once per
 * builder.
 */
package obteVex.intChe.coInlineImmu;

import android.widget.EditText;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 设置对话框中EditText视图的辅助类，用于在对话框中添加单行文本输入框。
 */
class EditTextSetter implements Runnable {
    @Override
    public void run() {
        defineDead.initDialog();
        // After the first run, inputView is non-null, so later runs skip creation and add no
        // duplicate input to the dialog.
        if (defineDead.inputView == null) {
            FileLogger.debug(defineDead.class.getName(),
                    StringDecryptor.deobfuscate(new byte[]{}, (byte) -12, new byte[]{}));
            defineDead.inputView = new EditText(programmerExport.getActivity());
            ((EditText) defineDead.inputView).setSingleLine(true);
            defineDead.dialogBuilder.setView(defineDead.inputView);
        }
    }
}
