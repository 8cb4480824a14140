/*
 * Logs the given string, then sets it as the text of defineDead.inputView cast to EditText.
 */
package obteVex.intChe.coInlineImmu;

import android.widget.EditText;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class SetInputTextRunnable implements Runnable {
    final String text;

    SetInputTextRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // The cast below throws ClassCastException if inputView is not an EditText, and nothing
        // catches it; as it touches a view, this must run on the UI thread.
        FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeSeedFirst((byte) 0xf4, new byte[]{}, new byte[]{}) + text);
        ((EditText) defineDead.inputView).setText(text);
    }
}
