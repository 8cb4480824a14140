package evreLix.popIllinois.deleInitialization;

/**
 * Hands the text typed so far to the game.
 */
class PostTextTask implements Runnable {
    final bestPoPlat owner;
    final String text;

    PostTextTask(bestPoPlat owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        bestPoPlat.lvalueLocal(text);
    }
}
