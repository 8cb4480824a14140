package obteVex.intChe.coInlineImmu;

/**
 * Told when the loading overlay is up (or could not be shown), so the start can go on.
 */
public interface LoadingCallback {
    void onLoaded();
}
