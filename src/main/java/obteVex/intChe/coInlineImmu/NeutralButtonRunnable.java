/*
 * Adds a neutral button with the stored label to the dialog builder held by defineDead, after
 * first making sure that dialog is set up.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class NeutralButtonRunnable implements Runnable {
    final String text;

    NeutralButtonRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // initDialog runs first so that dialogBuilder is ready before the button is set on it.
        defineDead.initDialog();
        FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeSeedFirst((byte) 0xf4, new byte[]{}, new byte[]{}) + text);
        // The listener is handed this runnable, which carries the label.
        defineDead.dialogBuilder.setNeutralButton(text, new NeutralButtonListener(this));
    }
}
