/*
 * Reads the text of the first item of the primary clip from the given activity's clipboard and
 * posts it to programmerExport as an ArgumentTask, passing an empty string when there is no clip
 * or the item has no text.
 */
package sdk.core.ui;

import android.app.Activity;
import android.content.ClipboardManager;

import app.codec.StringDecoders;

class ClipboardReadTask implements Runnable {
    final Activity activity;

    ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        String txt = "";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoders.decodeString((byte) -71, new byte[]{}, new byte[]{}));
        if (clipboard.hasPrimaryClip()) {
            CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
            if (clipText != null) {
                txt = clipText.toString();
            }
        }
        if (null == txt) {
            txt = "";
        }
        programmerExport.postTask(new ArgumentTask(this, txt));
    }
};
