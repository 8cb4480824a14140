/*
 * Runnable that calls defineDead.initDialog before dialogBuilder is touched, logs the title, and
 * then sets it as the dialog's title.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.logcache.FileLogger;

/**
 * Sets the dialog's title.
 */
class DialogTextSetter implements Runnable {
    final String title;

    DialogTextSetter(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        defineDead.initDialog();
        FileLogger.debug(defineDead.class.getName(), title);
        defineDead.dialogBuilder.setTitle(title);
    }
}
