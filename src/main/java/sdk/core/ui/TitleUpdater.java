/*
 * Runnable that logs a title at debug level and then sets it on the dialog builder held by
 * defineDead.
 */
package sdk.core.ui;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoders;

class TitleUpdater implements Runnable {
    final String title;

    TitleUpdater(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        // Runs first so that dialogBuilder is used only after ensureDialog has run.
        defineDead.ensureDialog();
        FileLogger.logDebug(defineDead.class.getName(), StringDecoders.decodeReordered((byte) 0x0d, new byte[]{}, new byte[]{}) + title);
        defineDead.dialogBuilder.setTitle(title);
    }
}
