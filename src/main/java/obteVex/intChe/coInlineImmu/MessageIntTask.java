/*
 * Runnable that carries a string and an int and passes both to programmerExport.binaScheduler when
 * run.
 */
package obteVex.intChe.coInlineImmu;

class MessageIntTask implements Runnable {
    final String text;
    final int value;

    MessageIntTask(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public void run() {
        programmerExport.binaScheduler(text, value);
    }
}
