/*
 * Runnable that passes its stored text to programmerExport.argumentServOrdinary on whichever
 * thread runs it.
 */
package obteVex.intChe.coInlineImmu;

class ClipboardPostTask implements Runnable {
    final ClipboardReader reader;
    final String text;

    ClipboardPostTask(ClipboardReader reader, String text) {
        this.reader = reader;
        this.text = text;
    }

    @Override
    public void run() {
        programmerExport.argumentServOrdinary(text);
    }
}
