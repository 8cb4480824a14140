/*
 * Reads the text of the activity's first primary-clip item and passes it, or an empty string, to
 * programmerExport.post inside a ClipboardPostTask.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.content.ClipboardManager;

import codec.StringDecoder;

class ClipboardReader implements Runnable {

    final Activity mActivity;
    ClipboardReader(final Activity activity) {
        mActivity = activity;
    }

    @Override public void run() {
        String clipText = "";
        ClipboardManager clipboardManager = mActivity.getSystemService(ClipboardManager.class);
        // With no primary clip, or a clip without text, the empty default is posted, so the
        // receiver always gets a non-null string.
        if (clipboardManager.hasPrimaryClip()) {
            // non-text clips (e.g. images) have no text
            CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            if (text != null) {
                clipText = text.toString();
            }
        }
        final String result = (clipText != null) ? clipText : "";
        programmerExport.post(new ClipboardPostTask(this, result));
    }
}
