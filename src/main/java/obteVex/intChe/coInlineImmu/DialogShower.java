/*
 * Runnable that has defineDead build its shared dialog lazily, shows it, and marks firstShow.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 显示对话框的辅助类。
 */
class DialogShower implements Runnable {
    @Override
    public void run() {
        defineDead.initDialog();
        // If dialogBuilder is still null after initDialog, nothing is shown and firstShow is left
        // unchanged.
        if (defineDead.dialogBuilder != null) {
            FileLogger.debug(defineDead.class.getName(),
                    StringDecryptor.deobfuscate(new byte[]{},
                    (byte) -12, new byte[]{}));
            defineDead.dialogBuilder.show();
            defineDead.firstShow = true;
        }
    }
}
