/*
 * Runnable that puts a fixed string on the system clipboard as plain text when run, getting the
 * clipboard service through the app host's context.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.codec.StringDecoders;

class ClipboardCopyTask implements Runnable {
    final String text;

    ClipboardCopyTask(String str) {
        this.text = str;
    }

    @Override
    public void run() {
        ((ClipboardManager) AppHost.getContext().getSystemService(StringDecoders.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) 86))).setPrimaryClip(ClipData.newPlainText(StringDecoders.decodeReordered((byte) 86,
                new byte[]{}, new byte[]{}), this.text));
    }
}
