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
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decodeSeedFirst((byte) 0x3c, new byte[]{}, new byte[]{}));
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
