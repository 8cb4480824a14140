package obteVex.intChe.coInlineImmu;

/**
 * Runs the messages for the game on the game's thread.
 */
public interface MessageExecutor {
    void post(Runnable runnable);
}
