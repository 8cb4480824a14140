package obteVex.intChe.coInlineImmu.serializationRuntime;

/**
 * Callback with a single no-argument method signalling an orientation change.
 */
public interface OrientationCallback {
    void onOrientationChanged();
}
