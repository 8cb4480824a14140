package evreLix.popIllinois.deleInitialization;

/**
 * Hands the final text to the game when the input closes.
 */
class SubmitTextTask implements Runnable {
    final bestPoPlat owner;
    final String text;

    SubmitTextTask(bestPoPlat owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        bestPoPlat.micrDeProf(text);
    }
}
