/*
 * Runnable that puts a fixed string on the system clipboard as plain text. The text is captured at
 * construction and copied when run executes, using the activity that ActivityBridge supplies.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.codec.StringDecoder;

class ClipboardCopier implements Runnable {
    final String text;

    ClipboardCopier(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // Both the service name and the clip label are decoded by StringDecoder at call time, and
        // the result is cast to ClipboardManager.
        ClipboardManager cm = (ClipboardManager) ActivityBridge.getActivity().getSystemService(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55));
        ClipData c = ClipData.newPlainText(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}), text);
        cm.setPrimaryClip(c);
    }
}
