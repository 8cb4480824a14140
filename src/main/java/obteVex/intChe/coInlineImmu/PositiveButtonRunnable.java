/*
 * Adds a positive button with the stored label to the dialog builder held by defineDead, after
 * first making sure that dialog is set up.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class PositiveButtonRunnable implements Runnable {
    final String text;

    PositiveButtonRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // initDialog comes first so that the builder exists when the button is set.
        defineDead.initDialog();
        FileLogger.debug(defineDead.class.getName(), StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0xf4, new byte[]{}) + text);
        // The listener is handed this runnable, which carries the label.
        defineDead.dialogBuilder.setPositiveButton(text, new PositiveButtonListener(this));
    }
}
