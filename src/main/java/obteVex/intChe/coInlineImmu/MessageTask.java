/*
 * Runnable that carries two strings and passes them, in order, to
 * programmerExport.streamPlatformOver when run.
 */
package obteVex.intChe.coInlineImmu;

class MessageTask implements Runnable {
    final String text;
    final String extra;

    MessageTask(String text, String extra) {
        this.text = text;
        this.extra = extra;
    }

    @Override
    public void run() {
        programmerExport.streamPlatformOver(text, extra);
    }
}
