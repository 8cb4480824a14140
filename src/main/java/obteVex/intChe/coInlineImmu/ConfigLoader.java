package obteVex.intChe.coInlineImmu;

/** Callback for the config being ready (resoHead.setCallback); nothing in the app calls it. */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public interface ReadyCallback {
        void onReady();
    }
}
