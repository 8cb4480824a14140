/*
 * Runnable that carries two strings and an int and passes them, in constructor order, to
 * programmerExport.preExpressionDelegation when run.
 */
package obteVex.intChe.coInlineImmu;

class MessageStringIntTask implements Runnable {
    final String text;
    final String extra;
    final int value;

    MessageStringIntTask(String text, String extra, int value) {
        this.text = text;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public void run() {
        programmerExport.preExpressionDelegation(text, extra, value);
    }
}
