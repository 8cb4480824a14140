/*
 * Runnable that sets the shared dialog's negative button label and registers a cancel listener.
 * Both listeners are built from this setter instance.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 设置对话框负按钮的辅助类，同时设置对话框的取消监听。
 */
class NegativeButtonSetter implements Runnable {
    final String buttonText;

    NegativeButtonSetter(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        defineDead.initDialog();
        FileLogger.debug(defineDead.class.getName(),
                StringDecryptor.deobfuscate(new byte[]{}, (byte) -12, new byte[]{})
                + buttonText);
        defineDead.dialogBuilder.setNegativeButton(buttonText, new NegativeButtonClickListener(this));
        // The cancel listener is registered together with the button, so cancelling the dialog,
        // and not only tapping the button, also reaches a listener built from this setter.
        defineDead.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}
