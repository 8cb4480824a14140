/*
 * When run, puts a plain-text clip with a null label on the system clipboard, using the clipboard
 * service of the given activity.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import codec.StringDecoder;

class CopyToClipboardRunnable implements Runnable {

    final Activity activity;
    final String text;

    CopyToClipboardRunnable(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // getSystemService(Class) needs API 23 or later, and nothing here catches an exception
        // from these two calls.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
