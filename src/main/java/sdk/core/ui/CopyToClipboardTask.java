/*
 * Runnable that puts the stored text on the system clipboard of the given activity as a plain-text
 * primary clip.
 */
package sdk.core.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import app.codec.StringDecoders;

class CopyToClipboardTask implements Runnable
{
    final Activity activity;
    final String text;

    CopyToClipboardTask(Activity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        // The service name is decoded at run time and the result is cast straight to
        // ClipboardManager, so any other service type throws ClassCastException here.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoders.decodeReordered((byte) -71, new byte[]{}, new byte[]{}));
        // With a null label, the clip carries only the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
