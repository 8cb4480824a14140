/*
 * Runnable that makes sure the shared dialog builder exists, logs the message, and sets it as the
 * dialog text. Each run replaces any earlier message.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 设置对话框消息的辅助类，用于配置对话框中显示的文本消息。
 */
class MessageSetter implements Runnable {
    final String messageText;

    MessageSetter(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void run() {
        defineDead.initDialog();
        FileLogger.debug(defineDead.class.getName(),
                StringDecryptor.deobfuscate(new byte[]{}, (byte) -12, new byte[]{}) + messageText);
        defineDead.dialogBuilder.setMessage(messageText);
    }
}
