package obteVex.intChe.coInlineImmu;

/**
 * Keeps the value the game gives for the dialog; the buttons report it back with their index.
 */
class DelayRunnable implements Runnable {
    final int value;

    DelayRunnable(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        defineDead.count = value;
    }
}
